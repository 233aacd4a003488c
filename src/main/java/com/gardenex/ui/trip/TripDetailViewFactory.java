/*
 * Gives Moxy the view state for TripDetailView: a new TripDetailViewDispatcher on every
 * getViewState call.
 */
package com.gardenex.ui.trip;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class TripDetailViewFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TripDetailViewDispatcher();
    }
}
