/*
 * Logs a warning with the error's localized message when fetching the policy file fails; as a
 * doOnError hook it neither handles nor stops the error.
 */
package com.gardenex.ui.reg;

import com.gardenex.utils.Log;

import io.reactivex.functions.Consumer;

final class PolicyLoadErrorHandler<T> implements Consumer {

    public static final PolicyLoadErrorHandler INSTANCE = new PolicyLoadErrorHandler();

    @Override
    public void accept(Object o) {
        // The cast assumes only Throwable values arrive, as they do in an error hook.
        logLoadError((Throwable) o);
    }

    public final void logLoadError(Throwable error) {
        Log.w("ошибка получения файла: " + error.getLocalizedMessage());
    }
}
