/*
 * Supplies a new ProfilePresenterImpl as the view state each time getViewState is called.
 */
package com.gardenex.test;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class PresenterFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new ProfilePresenterImpl();
    }
}
