/*
 * Screen contract that AuthPresenter drives, adding registration start, saved phone display and a
 * status bar change to the base view.
 */
package com.gardenex.ui.auth;

import com.gardenex.ui.BaseView;

public interface AuthView extends BaseView {

    void startRegistration(String userId, String socialNetwork);

    void showSavedPhoneNumber(String phoneNumber);

    void setStatusBarPrimary();
}
