/*
 * Static setters that assign each of AuthPresenter's three package-private injected fields. They
 * must stay in com.gardenex.ui.auth to reach those fields, and each overwrites its field with the
 * given value.
 */
package com.gardenex.ui.auth;

import com.gardenex.service.api.UserService;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.utils.RemoteLog;

public final class AuthPresenterInjector {

  public static void injectAuthService(AuthPresenter target, UserService value) {
    target.authService = value;
  }

  public static void injectRemoteLog(AuthPresenter target, RemoteLog value) {
    target.remoteLog = value;
  }

  public static void injectPreferences(AuthPresenter target, AppPreferences preferences) {
    target.preferences = preferences;
  }
}
