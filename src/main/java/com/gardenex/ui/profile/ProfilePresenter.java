/*
 * Links and unlinks social networks for the current user through UserService and reports each
 * outcome to the SocNetView view state. Each Rx chain is registered with addSubscription. Progress
 * shows on subscribe and hides in doFinally, so it hides after success, error or disposal. The
 * fields are filled by the app component in the constructor.
 */
package com.gardenex.ui.profile;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.request.SocialUser;
import com.gardenex.service.api.DataService;
import com.gardenex.service.api.UserService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;

public class ProfilePresenter extends SubscriptionPresenter<SocNetView> {

    SharedPreferences preferences;

    UserService userService;

    DataService socialService;

    /**
     * Read once at construction; FirebaseAuth returns null here when nobody is signed in.
     */
    private FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

    public ProfilePresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Sends the provider token with net's provider to getUserSettings. Only a status of "ok" gives
     * the link-success message; any other status, such as "error", or a failed request gives
     * toast_fail_link with the network's name.
     */
    public void linkSocialNetwork(final SocialUser.SocialNetworkType net, String accessToken) {
        addSubscription(
                userService.getUserSettings(accessToken, net.getProvider())
                        .doOnSubscribe(s -> getViewState().showProgress())
                        .doFinally(() -> getViewState().hideProgress())
                        .subscribe(
                                response -> {
                                    switch (response.getStatus()) {
                                        case "ok":
                                            getViewState().onSuccessSocNet(R.string.toast_success_link, net.getResName());
                                            break;
                                        default:
                                            getViewState().onErrorSocNet(R.string.toast_fail_link, net.getResName());
                                    }
                                },
                                error -> getViewState().onErrorSocNet(R.string.toast_fail_link, net.getResName())
                        )
        );
    }

    /**
     * deleteUser completes with no value, so success is just completion; any error gives
     * toast_fail_unlink with the network's name.
     */
    public void unlinkSocialNetwork(SocialUser.SocialNetworkType net) {
        addSubscription(
                userService.deleteUser(net.getProvider())
                        .doOnSubscribe(s -> getViewState().showProgress()
                        )
                        .doFinally(() -> getViewState().hideProgress())

                        .subscribe(
                                () -> getViewState().onSuccessSocNet(R.string.toast_success_unlink, net.getResName()),
                                error -> getViewState().onErrorSocNet(R.string.toast_fail_unlink, net.getResName())
                        )
        );
    }
}
