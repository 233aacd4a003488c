/*
 * Contract the presenter uses to push a rendered message list or an error to the chat screen.
 */
package com.gardenex.ui.support;

import com.arellomobile.mvp.MvpView;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

public interface SupportChatView extends MvpView {

    void showError(Throwable throwable);
    void showMessages(List<IItem> messages);
}
