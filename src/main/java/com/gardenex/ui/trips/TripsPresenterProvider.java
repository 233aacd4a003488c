package com.gardenex.ui.trips;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Supplies the view state used by {@link TripsPresenter}.
 */
public class TripsPresenterProvider extends ViewStateProvider {
    /**
     * Returns a new TripsViewImpl on every call.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TripsViewImpl();
    }
}
