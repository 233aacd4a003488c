/*
 * Tells the Moxy library how to give MapFragment its presenter. getPresenterFields lists one
 * binding, for the mMapPresenter field, with a local presenter type and no tag. providePresenter
 * builds a fresh MapPresenter, and bind stores the given presenter in the fragment's
 * package-visible field.
 */
package com.gardenex.ui.selectArea.map;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class MapFragmentInjector extends PresenterBinder<MapFragment> {

    @Override
    public List<PresenterField<MapFragment>> getPresenterFields() {
        List<PresenterField<MapFragment>> presenterAnnotatedFields = new ArrayList<>();

        presenterAnnotatedFields.add(new MapPresenterBinding());

        return presenterAnnotatedFields;
    }

    public class MapPresenterBinding extends PresenterField<MapFragment> {

        public MapPresenterBinding() {
            super("mMapPresenter", PresenterType.LOCAL, null, MapPresenter.class);
        }

        @Override
        public void bind(MapFragment target, MvpPresenter presenter) {
            target.mMapPresenter = (MapPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MapFragment delegate) {
            // Each call builds a new MapPresenter, whose constructor starts it with an empty area
            // list.
            return new MapPresenter();
        }
    }
}
