package com.gardenex.ui.reg;

import com.google.firebase.auth.c_2;
import com.gardenex.ui.BaseView;

/**
 * Callbacks from RegPresenter to the registration screens.
 */
public interface RegView extends BaseView {

    /**
     * On success both activities go on to CheckActivity.
     */
    void onSuccessRegistration(c_2 authResult);
    void exitWhenError(Throwable e);
}
