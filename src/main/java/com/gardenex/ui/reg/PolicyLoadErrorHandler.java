package com.gardenex.ui.reg;

import com.gardenex.utils.Log;

import io.d.d.f_2;

final class PolicyLoadErrorHandler<T> implements f_2 {

    public static final PolicyLoadErrorHandler INSTANCE = new PolicyLoadErrorHandler();

    @Override
    public void accept(Object o) {
        logLoadError((Throwable) o);
    }

    /**
     * Only logs a warning; a null localized message is printed as the text null.
     */
    public final void logLoadError(Throwable error) {
        Log.w("ошибка получения файла: " + error.getLocalizedMessage());
    }
}
