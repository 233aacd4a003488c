/*
 * Gives Moxy a new ChatViewState each time a view state for ChatView is requested.
 */
package com.gardenex.ui.chat;

import com.arellomobile.mvp.MvpView;

public class ChatViewStateFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new ChatViewState();
    }
}
