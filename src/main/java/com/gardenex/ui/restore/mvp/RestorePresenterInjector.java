/*
 * Static setters that write RestorePresenter's package-private service, context and storage fields
 * directly.
 */
package com.gardenex.ui.restore.mvp;

import android.content.Context;

import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.service.api.UserService;

public final class RestorePresenterInjector {
    public static void injectService(RestorePresenter target,
            UserService service) {
        target.service = service;
    }

    public static void injectContext(RestorePresenter target, Context context) {
        target.context = context;
    }

    public static void injectStorage(RestorePresenter target,
            AppPreferences storage) {
        target.storage = storage;
    }
}
