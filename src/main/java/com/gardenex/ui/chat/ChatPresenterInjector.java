/*
 * Writes the package-visible sessionService and context fields of a ChatPresenter directly; its
 * Firestore and send paths read both.
 */
package com.gardenex.ui.chat;

import android.content.Context;

import com.gardenex.service.api.DataService;

public final class ChatPresenterInjector {

    public static void injectService(ChatPresenter instance, DataService sessionService) {
        instance.sessionService = sessionService;
    }

    public static void injectContext(ChatPresenter instance, Context context) {
        instance.context = context;
    }

}
