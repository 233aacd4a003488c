/*
 * Writes the user service straight into RestoreActivity's package-private field, with no null
 * check.
 */
package com.gardenex.ui.restore;

import com.gardenex.service.api.UserService;

public final class RestoreActivityInjector {
    public static void injectService(RestoreActivity target,
            UserService service) {
        target.service = service;
    }
}
