/*
 * Returns a new AuthViewState on every call, and nothing is cached here.
 */
package com.gardenex.ui.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class AuthViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthViewState();
    }
}
