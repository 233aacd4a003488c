/*
 * Presenter for the profile screen. Each public method starts one DataService request and wraps it
 * with showProgress and hideProgress on the view state. It then reports the outcome as a
 * ProfileView call and registers the subscription through addSubscription.
 */
package com.gardenex.ui.profile.user;

import android.util.Pair;

import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.service.api.DataService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;

import io.reactivex.Observable;

public class ProfilePresenter extends SubscriptionPresenter<ProfileView> {

    /**
     * Assigned by App.getComponent().inject in the constructor; ProfilePresenterInjector can also
     * set it.
     */
    DataService profileService;

    public ProfilePresenter() {
        App.getComponent().inject(this);
    }

    // Loads the profile together with its rating
    public void loadProfile(String userId) {
        // zip waits until both getAdvert and getFloat emit, then pairs their first items. If
        // either source fails, only error_load_user is shown and showProfile is not called. The
        // casts expect a UserProfile first and a Float second.
        addSubscription(Observable.zip(
            profileService.getAdvert(userId),
            profileService.getFloat(userId),
            Pair::create)
            .doOnSubscribe(disposable -> getViewState().showProgress())
            .doFinally(() -> getViewState().hideProgress())
            .subscribe(
                pair -> getViewState().showProfile((UserProfile) pair.first, (Float) pair.second),
                (e) -> getViewState().showToast(R.string.error_load_user)
            ));
    }

    /**
     * putFloat completes with no value; either outcome reaches the view, which unlocks its rating
     * bar in both cases.
     */
    public void updateRating(String userId, float rating) {
        addSubscription(
            profileService.putFloat(userId, rating)
                .doOnSubscribe(disposable -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(
                    () -> getViewState().onRatingSaved(),
                    (e) -> getViewState().onRatingSaveFailed()
                ));
    }

    /**
     * key is the reason string chosen in the report popup.
     */
    public void reportUser(String uid, String key) {
        addSubscription(
            profileService.putString(uid, key)
                .doOnSubscribe(disposable -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(
                    () -> getViewState().showToast(R.string.toast_message_success_report),
                    (e) -> getViewState().showToast(R.string.toast_message_failure_report)
                )
        );
    }
}
