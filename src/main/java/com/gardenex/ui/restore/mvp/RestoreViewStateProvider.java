/*
 * Gives the MVP library a fresh RestoreViewState each time one is asked for.
 */
package com.gardenex.ui.restore.mvp;

import com.arellomobile.mvp.ViewStateProvider;

public class RestoreViewStateProvider extends ViewStateProvider {

    @Override public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new RestoreViewState();
    }
}
