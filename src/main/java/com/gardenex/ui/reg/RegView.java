/*
 * Results that a registration presenter sends to its activity, in addition to the BaseView
 * methods.
 */
package com.gardenex.ui.reg;

import com.google.firebase.auth.AuthResult;
import com.gardenex.ui.BaseView;

public interface RegView extends BaseView {

    void onSuccessRegistration(AuthResult authResult);
    void exitWhenError(Throwable e);
}
