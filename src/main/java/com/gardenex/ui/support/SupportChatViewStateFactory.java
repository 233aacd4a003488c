/*
 * Hands Moxy a new SupportChatViewState each time a view state is requested for this screen.
 */
package com.gardenex.ui.support;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SupportChatViewStateFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SupportChatViewState();
    }
}
