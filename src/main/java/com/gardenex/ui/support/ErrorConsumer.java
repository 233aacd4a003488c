package com.gardenex.ui.support;

import io.d.d.f_2;

/**
 * Routes stream errors to the view's showError.
 */
final class ErrorConsumer implements f_2 {

    private final SupportChatView view;

    private ErrorConsumer(SupportChatView view) {
        this.view = view;
    }

    static f_2 create(SupportChatView view) {
        return new ErrorConsumer(view);
    }

    @Override
    public void accept(Object error) {
        // Any non-Throwable value throws ClassCastException.
        view.showError((Throwable) error);
    }
}
