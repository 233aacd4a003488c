package com.gardenex.ui.reg;

import com.c.a.b.a_2;
import com.c.a.h;
import com.c.a.l;

/**
 * Returns a new RegViewState on every call; nothing is shared.
 */
public class RegViewStateFactory extends l {
    public a_2<? extends h> a() {
        return new RegViewState();
    }
}
