/*
 * Each getViewState call returns a new MapViewPresenter, the view state that relays showToast to
 * views.
 */
package com.gardenex.ui.selectArea.map;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class MapPresenterProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new MapViewPresenter();
    }
}
