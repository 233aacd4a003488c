package com.gardenex.ui.selectArea.map;

import com.c.a.h;
import com.c.a.l;

/**
 * Supplies a new MapViewPresenter on every call.
 */
public class MapPresenterProvider extends l {

    @Override
    public com.c.a.b.a_2<? extends h> a() {
        return new MapViewPresenter();
    }
}
