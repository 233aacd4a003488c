/*
 * Sets RegPresenter's injected fields directly from outside the class, one static setter per
 * dependency, bypassing the app component. This depends on those fields being package-visible.
 */
package com.gardenex.ui.reg;

import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.service.api.UserService;
import com.gardenex.utils.RemoteLog;

public final class RegPresenterInjector {
    public static void setRemoteLog(RegPresenter presenter, RemoteLog remoteLog) {
        presenter.remoteLog = remoteLog;
    }

    public static void setBaseManager(RegPresenter presenter, AppPreferences baseManager) {
        presenter.baseManager = baseManager;
    }

    public static void setLoginService(RegPresenter presenter, UserService loginService) {
        presenter.loginService = loginService;
    }
}
