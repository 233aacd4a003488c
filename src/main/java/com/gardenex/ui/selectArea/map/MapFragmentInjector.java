package com.gardenex.ui.selectArea.map;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of MapFragment that get injected; currently only mMapPresenter.
 */
public class MapFragmentInjector extends i<MapFragment> {

    @Override
    public List<a_2<MapFragment>> a() {
        List<a_2<MapFragment>> presenterAnnotatedFields = new ArrayList<>();

        presenterAnnotatedFields.add(new MapPresenterBinding());

        return presenterAnnotatedFields;
    }

    public class MapPresenterBinding extends a_2<MapFragment> {

        public MapPresenterBinding() {
            // The name must match the mMapPresenter field, which must stay package-private so
            // method a can assign it.
            super("mMapPresenter", b_2.LOCAL, null, MapPresenter.class);
        }

        @Override
        public void a(MapFragment target, f_2 presenter) {
            target.mMapPresenter = (MapPresenter) presenter;
        }

        @Override
        public f_2<?> b(MapFragment delegate) {
            // Every call builds a fresh MapPresenter.
            return new MapPresenter();
        }
    }
}
