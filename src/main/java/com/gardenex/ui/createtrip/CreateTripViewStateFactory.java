/*
 * Supplies Moxy with a new CreateTripViewState each time one is requested.
 */
package com.gardenex.ui.createtrip;

import com.arellomobile.mvp.ViewStateProvider;

public class CreateTripViewStateFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new CreateTripViewState();
    }
}
