package com.gardenex.ui.support;

import com.c.a.h;
import com.d.a.l;

import java.util.List;

/**
 * Screen contract driven by SupportChatPresenter.
 */
public interface SupportChatView extends h {

    void showError(Throwable throwable);
    /**
     * Receives the newest-first list built by the presenter.
     */
    void showMessages(List<l> messages);
}
