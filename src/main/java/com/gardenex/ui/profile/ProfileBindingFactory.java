/*
 * Gives the MVP library a view-state provider whose getViewState builds a new SocNetViewState on
 * every call.
 */
package com.gardenex.ui.profile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileBindingFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SocNetViewState();
    }
}
