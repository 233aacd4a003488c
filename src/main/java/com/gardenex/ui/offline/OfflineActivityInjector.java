/*
 * Lets injection code set the package-visible settings field of OfflineActivity.
 */
package com.gardenex.ui.offline;

import com.gardenex.service.prefs.AppPreferences;

public final class OfflineActivityInjector {
  public static void injectTimeService(OfflineActivity target, AppPreferences timeService) {
    target.timeService = timeService;
  }
}
