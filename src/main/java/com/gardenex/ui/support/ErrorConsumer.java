/*
 * Adapts an RxJava error callback to SupportChatView.showError, casting the raw error object to
 * Throwable.
 */
package com.gardenex.ui.support;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {

    private final SupportChatView view;

    private ErrorConsumer(SupportChatView view) {
        this.view = view;
    }

    static Consumer create(SupportChatView view) {
        return new ErrorConsumer(view);
    }

    @Override
    public void accept(Object error) {
        view.showError((Throwable) error);
    }
}
