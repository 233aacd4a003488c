/*
 * Gives the MVP library a new RegViewState each time it asks for the registration view state.
 */
package com.gardenex.ui.reg;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class RegViewStateFactory extends ViewStateProvider {
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegViewState();
    }
}
