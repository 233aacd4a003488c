/** Stand-in for Facebook's LoginManager: opens the login screen for a result; it answers with the account set by setAccount, or cancel. */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static final LoginManager instance = new LoginManager();
    private static String email;
    private static String token;

    /** Sets the Facebook account the next logins return (the start example or a test calls it); a null token clears it, and logins cancel. */
    public static void setAccount(String email, String token) {
        LoginManager.email = email;
        LoginManager.token = token;
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLogin(resultCode -> {
            if (resultCode == Activity.RESULT_OK && token != null)
                callback.onSuccess(new LoginResult(new AccessToken(token, email)));
            else
                callback.onCancel();
        });
    }

    /** Shrunk logInWithReadPermissions(activity, permissions). */
    public void a(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(permissions), REQUEST_CODE);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(permissions), REQUEST_CODE);
    }

    private static Intent loginIntent(Collection<String> permissions) {
        return new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    }
}
