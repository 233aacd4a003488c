/*
 * Sets a ProfilePresenter's package-visible profileService field to the given DataService.
 */
package com.gardenex.ui.profile.user;

import com.gardenex.service.api.DataService;

public final class ProfilePresenterInjector {

    public static void injectService(ProfilePresenter presenter, DataService service) {
        presenter.profileService = service;
    }
}
