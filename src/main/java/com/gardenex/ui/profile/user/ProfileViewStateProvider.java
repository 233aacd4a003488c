/*
 * Gives the framework a new ProfileViewState on each getViewState call.
 */
package com.gardenex.ui.profile.user;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ProfileViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new ProfileViewState();
    }
}
