/*
 * Drives the sign-in screen in one of two ways: phone and password, or a social network. For a
 * social network it looks up the phone and network pair, then either signs in with the returned
 * custom token or sends the view to registration. Each Rx chain is registered through
 * addSubscription, shows progress when subscribed and hides it when it ends. Each outcome is
 * reported both to the view state and to remoteLog. Dependencies are filled by the app component
 * in the constructor, so they exist before any other method runs. onFirstAttach puts the saved
 * phone number into the view.
 */
package com.gardenex.ui.auth;

import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.service.api.UserService;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Log;
import com.gardenex.utils.RemoteLog;
import com.gardenex.utils.rx.RxAuth;

import javax.inject.Inject;

public class AuthPresenter extends SubscriptionPresenter<AuthView> {

    /**
     * Fields are package-private so AuthPresenterInjector, in the same package, can assign them.
     */
    @Inject
    UserService authService;

    @Inject
    RemoteLog remoteLog;

    @Inject
    AppPreferences preferences;

    /**
     * Package-private, so presenters are built from inside com.gardenex.ui.auth, as
     * AuthActivityBinder does. The inject call must run here, before any public method reads the
     * injected fields.
     */
    AuthPresenter() {
        App.getAppComponent().inject(this);
    }

    public void signInWithPassword(String phoneNumber, String password) {
        // doFinally hides progress after success, error or disposal alike. doOnNext saves the
        // phone number only when an AuthResult is emitted, so a failed sign-in leaves the saved
        // number unchanged.
        addSubscription(authService.signIn(phoneNumber, password)
                .doOnSubscribe(disposable -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .doOnNext((com.google.firebase.auth.AuthResult auth) -> preferences.savePhoneNumber(phoneNumber))
                .subscribe(res -> {
                    // The remote log call gets its own subscription, tracked through
                    // addSubscription like the sign-in itself.
                    getViewState().setStatusBarPrimary();
                    addSubscription(
                            remoteLog.send("authorization",
                                    "loginService.login",
                                    "пользователь (" + res.getUser().getUid() + ") успешно авторизирован через номер: " + phoneNumber)
                            .subscribe());
                }, throwable -> {
                    // String.valueOf turns a null message into the text "null", so the switch
                    // never receives null, since switching on a null String throws
                    // NullPointerException. Messages other than the two listed show no toast but
                    // are still logged remotely.
                    String message = throwable.getLocalizedMessage();
                    switch (String.valueOf(message)) {
                        case "wrong_password":
                            getViewState().showToast(R.string.toast_error_auth_password);
                            break;
                        case "failed":
                            getViewState().showToast(R.string.toast_error_server);
                            break;
                    }

                    addSubscription(
                            remoteLog.send("authorization",
                                    "loginService.login",
                                    "ошибка авторизации пользователя: " + phoneNumber + ", ошибка: " + throwable.getLocalizedMessage())
                            .subscribe());
                }));
    }

    /**
     * A status of "ok" signs in with the returned custom token. "not_found" opens registration
     * with the same phone and network. Any other status does nothing.
     */
    public void checkProvider(String phone, String socialNetwork) {
        addSubscription(
                authService.getUserInfo(phone, socialNetwork)
                        .doOnSubscribe(disposable -> getViewState().showProgress())
                        .doFinally(() -> getViewState().hideProgress())
                        .subscribe(response -> {
                            switch (response.getStatus()) {
                                case "ok":
                                    // The log entry is sent once the token sign-in has been
                                    // started, not after it finishes.
                                    signInWithToken(response.getCustomToken(), socialNetwork);
                                    addSubscription(
                                            remoteLog.send("authorization",
                                                    "loginService.checkProvider",
                                                    "пользователь есть с данной соц сетью: " + socialNetwork)
                                            .subscribe());
                                    break;

                                case "not_found":
                                    addSubscription(
                                            remoteLog.send("authorization",
                                                    "loginService.checkProvider",
                                                    "пользователя нет с данной соц сетью: " + socialNetwork)
                                            .subscribe());
                                    getViewState().startRegistration(phone, socialNetwork);
                                    break;
                            }
                        }, throwable -> {
                            addSubscription(
                                    remoteLog.send("authorization",
                                            "loginService.checkProvider",
                                            "ошибка проверки соц сети: " + socialNetwork + ", ошибка: " + throwable.getLocalizedMessage())
                                    .subscribe());
                            // Every failure here, whatever its message, shows the same
                            // error_server toast.
                            getViewState().showToast(R.string.error_server);
                        }));
    }

    /**
     * Signs in with a custom token from checkProvider and passes the result through
     * RxAuth.sendDeviceToken before subscribing. Progress covers the whole combined chain.
     */
    private void signInWithToken(String customToken, String socialNetwork) {
        addSubscription(
                RxAuth.signInWithCustomToken(customToken)
                        .compose(RxAuth.sendDeviceToken())
                        .doOnSubscribe(disposable -> getViewState().showProgress())
                        .doFinally(() -> getViewState().hideProgress())
                        .subscribe(res -> {
                            getViewState().setStatusBarPrimary();
                            addSubscription(
                                    remoteLog.send("authorization",
                                            "RxAuth.signInWithCustomToken",
                                            "пользователь (" + res.getUser().getUid() + ") успешно авторизирован через соц сеть: " + socialNetwork)
                                    .subscribe());
                        }, throwable -> {
                            // Unlike password sign-in, every failure here shows the same
                            // error_auth toast, after a local verbose log and a remote log.
                            Log.v("authorizeUser:error " + throwable.getMessage());
                            addSubscription(
                                    remoteLog.send("authorization",
                                            "RxAuth.signInWithCustomToken",
                                            "ошибка авторизации пользователя через соц сеть: " + socialNetwork + ", ошибка: " + throwable.getLocalizedMessage())
                                    .subscribe());
                            getViewState().showToast(R.string.error_auth);
                        }));
    }

    /**
     * Pushes into the view the phone number saved by an earlier successful password sign-in.
     */
    public void onFirstAttach() {
        getViewState().showSavedPhoneNumber(preferences.getPhoneNumber());
    }
}
