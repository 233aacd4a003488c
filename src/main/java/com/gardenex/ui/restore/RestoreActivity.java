/*
 * Runs the password recovery flow: a phone-entry screen is shown first, and when it reports
 * success a password screen replaces it. The chosen password is sent to the user service together
 * with the phone number and secret code, and an "ok" reply leads on to the check screen. Phone
 * number and secret code come from a sticky NotificationEvent delivered while the activity is
 * started. They are also kept in the saved state bundle so a recreated screen still has them. Back
 * and the toolbar action both leave for the authentication screen.
 */
package com.gardenex.ui.restore;

import android.content.Intent;
import android.os.Bundle;

import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.event.NotificationEvent;
import com.gardenex.service.api.UserService;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.ui.reg.password.PasswordFragment;
import com.gardenex.ui.restore.mvp.RestoreFragment;
import com.gardenex.utils.FragmentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RestoreActivity extends ToolbarActivity {

    /**
     * Package-private so RestoreActivityInjector can write it directly; it must be set before a
     * password is submitted, since the password listener calls it.
     */
    UserService service;

    private String phoneNumber;
    private String secretCode;
    private RestoreFragment restoreFragment;
    private PasswordFragment restoreFlow;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore);
        App.getAppComponent().inject(this);
        // Values saved by onSaveInstanceState are restored here; if a sticky event is still
        // pending, the delivery in onStart runs later and overwrites them.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNumber");
            secretCode = savedInstanceState.getString("secretCode");
        }
        showProgressDialog(R.string.dialog_message_change_password);
        showToolbarWithAction(getString(R.string.textview_text_restore), this::navigateToAuth);
        // Must run before showFragment, which needs restoreFragment to exist; the first screen is
        // shown with FragmentUtils.EMPTY_STACK.
        setupRestoreFlow();
        FragmentUtils.showFragment(this, restoreFragment, FragmentUtils.EMPTY_STACK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNotificationEvent(NotificationEvent notificationEvent) {
        // Removing the sticky event stops it from being delivered again on a later register; from
        // then on the saved state bundle is the only copy of these values.
        EventBus.getDefault().removeStickyEvent(NotificationEvent.class);
        secretCode = notificationEvent.getSecretCode();
        phoneNumber = notificationEvent.getPhoneNumber();
    }

    private void setupRestoreFlow() {
        // The callback reads restoreFlow when it fires, not when the lambda is created, so
        // assigning restoreFlow on the next line is enough.
        restoreFragment = RestoreFragment.newInstance(() -> FragmentUtils.showFragment(this, restoreFlow));
        restoreFlow = PasswordFragment.newInstance("restore_mode");
        // Progress shows on subscribe and doFinally hides it after success or error. Status "ok"
        // shows the success toast and opens the check screen, "failed" shows the error toast, and
        // any other status changes nothing on screen. A thrown error also shows the error toast.
        restoreFlow.setListener(userPassword ->
                addSubscription(service.updateUser(phoneNumber, secretCode, userPassword)
                        .doOnSubscribe(disposable -> showProgress())
                        .doFinally(this::hideProgress)
                        .subscribe(response -> {
                            switch (response.getStatus()) {
                                case "ok":
                                    showToast(R.string.toast_message_success_change_password);
                                    navigateToCheck();
                                    break;
                                case "failed":
                                    showToast(R.string.toast_message_error_change_password);
                                    break;
                            }
                        }, throwable ->
                                showToast(R.string.toast_message_error_change_password))
                ));
    }

    /**
     * The sticky event is removed once delivered, so a screen recreated on rotation keeps its
     * values here.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("secretCode", secretCode);
    }

    @Override protected void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky NotificationEvent at once on the main
        // thread; unregistering in onStop stops events while the screen is hidden.
        EventBus.getDefault().register(this);
    }

    @Override protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back does not pop fragments; it always opens authentication and finishes this activity.
        navigateToAuth();
    }

    public void navigateToAuth() {
        startActivity(new Intent(this, AuthActivity.class));
        finish();
    }

    public void navigateToCheck() {
        startActivity(new Intent(this, CheckActivity.class));
        finish();
    }
}
