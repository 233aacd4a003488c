package com.gardenex.ui.chat;

import android.support.annotation.StringRes;

import com.c.a.h;

import java.util.List;

/**
 * Calls the presenter makes. ChatViewState implements the same interface to relay them.
 */
public interface ChatView extends h {
    void showError(Throwable t);

    void showMessages(List<com.d.a.l> items);

    void showEmptyMessage(@StringRes int messageId);
}
