/*
 * Declares the calls the presenter makes on the confirmation screen; the fragment implements them
 * and ConfirmPhoneViewDispatcher records and forwards them.
 */
package com.gardenex.ui.reg.confirmphone;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.google.firebase.auth.PhoneAuthCredential;

interface ConfirmPhoneView extends MvpView {

    void showPhoneConfirmMessage();

    void disableResend();

    void showTimerProgress(long millis);

    void showResendButton();

    void onConfirmSuccess(PhoneAuthCredential credential, String token);

    void showVerificationError(@StringRes int resId);

    void showConfirmFailure();
}
