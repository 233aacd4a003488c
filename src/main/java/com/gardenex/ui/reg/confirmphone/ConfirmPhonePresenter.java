/*
 * Drives Firebase phone verification for the confirmation screen and reports each outcome to the
 * view state. verifyPhoneNumber stores the number and activity and asks PhoneAuthProvider to send
 * a code. The shared callbacks then either sign in at once with an auto-verified credential or, on
 * onCodeSent, keep the verification id and resend token and start a 60-second countdown. checkPin
 * turns that id and a typed code into a credential, and resendCode reuses the stored number,
 * activity and token, so both depend on verifyPhoneNumber and onCodeSent having run. Progress and
 * errors are also sent through remoteLog.
 */
package com.gardenex.ui.reg.confirmphone;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Log;
import com.gardenex.utils.RemoteLog;
import com.gardenex.utils.rx.RxAuth;
import com.gardenex.utils.rx.RxUtils;

import java.util.concurrent.TimeUnit;

public class ConfirmPhonePresenter extends SubscriptionPresenter<ConfirmPhoneView> {

    RemoteLog remoteLog;

    private String phoneNumber;
    private FragmentActivity activity;
    private CountDownTimer countDownTimer;
    /**
     * Null until onCodeSent; checkPin does nothing while it is null.
     */
    private String verificationId;
    /**
     * Comes from the latest onCodeSent; resendCode passes it so Firebase resends to the same
     * number.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    ConfirmPhonePresenter() {
        App.getAppComponent().inject(this);
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                addSubscription(remoteLog.send("registration", "onVerificationCompleted", "номер: " + phoneNumber + " успешно получил смс код")
                        .subscribe());
                Log.v("onVerificationCompleted");
                // Firebase verified the number without typed input, so sign-in goes ahead without
                // checkPin.
                signInWithCredential(credential);
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String e) {
                addSubscription(remoteLog.send("registration", "onCodeAutoRetrievalTimeOut", "Пин код не ввёлся автоматически с номера: " + phoneNumber).subscribe());
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                addSubscription(remoteLog.send("registration", "onVerificationFailed", "Ошибка верификации номера: " + phoneNumber + " - " + e.getLocalizedMessage())
                        .subscribe());
                Log.w("onVerificationFailed", e);
                // Only invalid credentials get the invalid-number message; an exceeded SMS quota
                // and any other exception get the generic failure message.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    Log.w("Invalid phone number.");
                    ConfirmPhonePresenter.this.getViewState().showVerificationError(R.string.toast_message_number_varification_invalid);
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    Log.w("Quota exceeded.");
                    // The SMS quota for the project has been exceeded
                    ConfirmPhonePresenter.this.getViewState().showVerificationError(R.string.toast_message_number_varification_filed);
                } else {
                    ConfirmPhonePresenter.this.getViewState().showVerificationError(R.string.toast_message_number_varification_filed);
                }
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                Log.v("onCodeSent: " + verificationId);
                addSubscription(remoteLog.send("registration", "onCodeSent", "на номер: " + phoneNumber + " ушло смс сообщение с пин-кодом").subscribe());
                startTimer(60);
                // Each onCodeSent, including one after a resend, replaces the id and token used by
                // checkPin and resendCode.
                ConfirmPhonePresenter.this.verificationId = verificationId;
                ConfirmPhonePresenter.this.resendToken = token;
            }
        };
    }

    public void verifyPhoneNumber(String phoneNumber, FragmentActivity activity) {
        Log.v("verifyPhoneNumber");
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        getViewState().showPhoneConfirmMessage();
        // 60 seconds is the auto-retrieval timeout; results arrive later through callbacks.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, activity, callbacks);
    }

    public void checkPin(String code) {
        Log.v("checkPin");
        addSubscription(remoteLog.send("registration", "checkPin", "Попытка ввести пин код вручную").subscribe());
        if (verificationId != null) {
            // A wrong code is reported later by signInWithCredential's error branch.
            signInWithCredential((PhoneAuthProvider.getCredential(verificationId, code)));
        }
    }

    /**
     * Both the auto-verified path and checkPin end here: success passes the credential and the
     * signed-in user's UID to onConfirmSuccess, and any error is logged and becomes
     * showConfirmFailure.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        addSubscription(RxAuth.signInWithCredential(credential)
                .doOnNext(result -> {
                    Log.w("Проверка прошла успешно");
                    addSubscription(remoteLog.send("registration", "checkCredential", "номер: " + phoneNumber + " успешно прошел проверку пин-кода").subscribe());
                })
                .doOnError((Throwable error) -> {
                    Log.w("Ошибка проверки пин-кода: " + error);
                    addSubscription(remoteLog.send("registration", "checkCredential", "Ошибка проверки пин-кода: " + error + " для номера: " + phoneNumber).subscribe());
                })
                .compose(RxUtils.applyEspressoIdling())
                .subscribe(result -> {
                    getViewState().onConfirmSuccess(credential, result.getUser().getUid());
                }, error -> {
                    getViewState().showConfirmFailure();
                }));
    }

    public void resendCode() {
        Log.v("resendToServerPhoneForPin");
        // Uses the number and activity from verifyPhoneNumber and the token from the latest
        // onCodeSent.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, activity, callbacks, resendToken);
    }

    private void startTimer(long seconds) {
        Log.v("onStartTimer");
        // Resend is disabled first so it cannot be tapped during the countdown.
        getViewState().disableResend();
        // For seconds = 60 this gives 60 × 1000 = 60000 ms counted in 1000 ms steps; onTick gets
        // the remaining milliseconds about once a second, and onFinish makes resend available
        // again.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            public void onTick(long millis) {
                Log.v("onProgressTimer: " + millis);
                getViewState().showTimerProgress(millis);
            }

            public void onFinish() {
                Log.v("onFinishTimer");
                getViewState().showResendButton();
            }
        };
        countDownTimer.start();
    }

    public void stopTimer() {
        Log.v("onStopTimer: ");
        // Null before the first onCodeSent, so the fragment may call this at any time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
