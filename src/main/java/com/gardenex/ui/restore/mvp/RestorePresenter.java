/*
 * Loads the saved phone number and checks a number against the user service. Results go through
 * getViewState(), so commands issued while no view is attached are queued by RestoreViewState.
 */
package com.gardenex.ui.restore.mvp;

import android.content.Context;

import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.service.api.UserService;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;

public class RestorePresenter extends SubscriptionPresenter<RestoreView> {

    UserService service;
    Context context;
    AppPreferences storage;

    public RestorePresenter() {
        // Injection runs in the constructor, so service, context and storage are set before any
        // method can use them.
        App.getAppComponent().inject(this);
    }

    public void loadSavedPhone() {
        getViewState().showSavedPhoneNumber(storage.getPhoneNumber());
    }

    public void requestRestore(final String phoneNumber) {
        // Progress shows on subscribe and doFinally hides it after both success and error. Status
        // "ok" reports success to the view, "failed" and any thrown error show the restore error
        // toast, and any other status does nothing.
        addSubscription(service.getUser(phoneNumber)
                .doOnSubscribe(disposable -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(response -> {
                    switch (response.getStatus()) {
                        case "ok":
                            getViewState().onRestoreSuccess();
                            break;
                        case "failed":
                            getViewState().showToast(R.string.toast_message_error_restore);
                            break;
                    }
                }, throwable ->
                        getViewState().showToast(R.string.toast_message_error_restore))
        );
    }
}
