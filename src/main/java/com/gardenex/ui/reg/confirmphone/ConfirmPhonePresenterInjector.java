/*
 * Assigns a RemoteLog to a ConfirmPhonePresenter's package-private remoteLog field, which the
 * presenter's log calls read.
 */
package com.gardenex.ui.reg.confirmphone;

import com.gardenex.utils.RemoteLog;

/**
 * Инжекция {@link RemoteLog} в {@link ConfirmPhonePresenter}
 */
public final class ConfirmPhonePresenterInjector {
    public static void injectRemoteLog(ConfirmPhonePresenter presenter, RemoteLog remoteLog) {
        presenter.remoteLog = remoteLog;
    }
}
