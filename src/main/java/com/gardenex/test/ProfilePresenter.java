/*
 * Presenter that, when constructed, subscribes to the signed-in user's profile document and pushes
 * each decoded UserProfile, or an error, to its view state. It also logs the number of entries
 * returned by the data service.
 */
package com.gardenex.test;

import com.google.firebase.auth.FirebaseAuth;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.service.auth.UserService;
import com.gardenex.service.api.DataService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;
import com.gardenex.utils.Log;
import com.gardenex.utils.rx.RxFirestore;


public class ProfilePresenter extends SubscriptionPresenter<ProfileView> {

    private DataService chatRepository = new UserService();
    /**
     * Read once at creation; it is null when nobody is signed in, and the constructor's getUid
     * call then throws.
     */
    private com.google.firebase.auth.FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

    public ProfilePresenter() {
        addSubscription(RxFirestore.snapDocument("users", currentUser.getUid(), "profile", currentUser.getUid())
                .map(doc -> doc.toObject(UserProfile.class))
                .doOnError(error -> Log.w("ошибка получения профиля: ", error))
                .doOnNext((UserProfile profile) -> Log.v("профиль пользователя: " + profile))
                .subscribe(profile -> getViewState().showProfile(profile),
                        error -> getViewState().showError()));

        addSubscription(chatRepository.getAllEntries()
                .doOnError(error -> Log.w("ошибка получения ТП сообщений: ", error))
                .subscribe((java.util.List<?> entries) -> Log.v("ТП сообщений: " + entries.size())));
    }
}
