/*
 * Runs user registration for a RegView, either through a social network or by phone, and reports
 * each outcome to the view and to a remote log. Both flows pass the auth result through the same
 * steps: an access-token check, sending the device token and Espresso idling. Progress is shown on
 * subscribe and hidden in doFinally, so it is hidden on success, error or disposal. The social
 * flow reads the login and network stored by setCredentials, so that call must come first.
 */
package com.gardenex.ui.reg;

import com.gardenex.App;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.service.api.UserService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.RemoteLog;
import com.gardenex.utils.rx.RxAuth;
import com.gardenex.utils.rx.RxFirestore;
import com.gardenex.utils.rx.RxUtils;

import javax.inject.Inject;

public class RegPresenter extends SubscriptionPresenter<RegView> {

    @Inject
    UserService loginService;
    @Inject
    AppPreferences baseManager;
    @Inject
    RemoteLog remoteLog;

    private String userLogin;
    private String socialNetwork;

    RegPresenter() {
        // Fields marked @Inject are filled here from the app component, so they are ready before
        // any registration starts.
        App.getAppComponent().inject(this);
    }

    public void setCredentials(String userLogin, String socialNetwork) {
        this.userLogin = userLogin;
        this.socialNetwork = socialNetwork;
    }

    /**
     * signOut must complete before the settings are fetched. The andThen argument is built
     * immediately, so the credentials are read when this method is called, not when sign-out ends.
     */
    void registerSocialNetwork(String accessToken) {
        addSubscription(loginService.signOut()
                .doOnComplete(() -> addSubscription(remoteLog.send("registration", "loginService.createProfile",
                        "профиль пользователя через соц сеть: " + socialNetwork + " создался").subscribe()))
                .andThen(loginService.getUserSettings(getUserLogin(), getSocialNetwork()))
                .compose(RxFirestore.checkAccessToken())
                .compose(RxAuth.sendDeviceToken())
                .compose(RxUtils.applyEspressoIdling())
                .doOnSubscribe(aBoolean -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(result -> {
                    // The view is told before the log entry is sent, and the log call is tracked
                    // with addSubscription like the main chain.
                    getViewState().onSuccessRegistration(result);

                    addSubscription(remoteLog.send("registration", "loginService.linkSocialNetwork",
                            "пользователь успешно зарегистрировался через соц сеть: "
                                    + socialNetwork + ","
                                    + " его uid: " + result.getUser().getUid()).subscribe());
                }, e -> {
                    // Any failure in the chain, including one from the sign-out, ends here, and
                    // the view decides how to exit.
                    getViewState().exitWhenError(e);

                    addSubscription(remoteLog.send("registration", "loginService.linkSocialNetwork",
                            "ошибка регистрации пользователя через соц сеть: " + this.socialNetwork
                                    + "," + " ошибка: " + e.getLocalizedMessage()).subscribe());
                }));
    }

    void registerWithPhone(String phoneNumber, String password) {

        // The phone number is saved only from doOnNext, so a chain that fails before emitting
        // leaves the stored number unchanged.
        addSubscription(loginService.getUserById(password)
                .compose(RxFirestore.checkAccessToken())
                .compose(RxAuth.sendDeviceToken())
                .compose(RxUtils.applyEspressoIdling())
                .doOnNext((com.google.firebase.auth.AuthResult result) -> baseManager.savePhoneNumber(phoneNumber))
                .doOnSubscribe(aBoolean -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(result -> {

                    getViewState().onSuccessRegistration(result);

                    addSubscription(remoteLog.send("registration", "loginService.registrationWithPhoneAndPassword",
                            "пользователь успешно зарегистрировался  через телефон: "
                                    + phoneNumber + "," + " его uid: " + result.getUser().getUid()).subscribe());
                }, e -> {
                    // The failure log records the phone number and the error's localized message.
                    getViewState().exitWhenError(e);

                    addSubscription(remoteLog.send("registration", "loginService.registrationWithPhoneAndPassword",
                            "ошибка регистрации пользователя через телефон: " + phoneNumber
                                    + ", ошибка: " + e.getLocalizedMessage()).subscribe());
                }));
    }

    private String getUserLogin() {
        return userLogin;
    }

    public String getSocialNetwork() {
        return socialNetwork;
    }

    /**
     * Reports the stored rules-agreement flag, which UserAgreementDialog sets when the user
     * agrees.
     */
    public boolean isLoggedIn() {
        return baseManager.isAgreeRules();
    }
}
