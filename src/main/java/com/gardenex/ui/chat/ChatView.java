/*
 * Callbacks that ChatPresenter drives: report an error, replace the message list, or show a toast
 * by string resource id.
 */
package com.gardenex.ui.chat;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface ChatView extends MvpView {
    void showError(Throwable t);

    void showMessages(List<com.mikepenz.fastadapter.IItem> items);

    void showEmptyMessage(@StringRes int messageId);
}
