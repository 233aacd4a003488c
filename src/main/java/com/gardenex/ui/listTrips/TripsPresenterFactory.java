/*
 * Supplies a new TripsViewProxy as the view state for the trips presenter.
 */
package com.gardenex.ui.listTrips;

import com.arellomobile.mvp.ViewStateProvider;

public class TripsPresenterFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new TripsViewProxy();
    }
}
