/**
 * Stand-in for Facebook's LoginManager: opens the login screen for a result; it answers with the account set by setAccount, or cancel.
 * email(token) answers as Facebook does a server that reads "me" with an access token: the email of the account it was given for.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static final LoginManager instance = new LoginManager();
    private static String email;
    private static String token;
    private static final Map<String, String> emails = new ConcurrentHashMap<>();

    /** Sets the Facebook account the next logins return (the start example or a test calls it); a null token clears it, and logins cancel. */
    public static void setAccount(String email, String token) {
        LoginManager.email = email;
        LoginManager.token = token;
        if (token != null && email != null) emails.put(token, email);
    }

    /** The email of the account this access token was given for; null for a token never given. */
    public static String email(String token) {
        return emails.get(token);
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

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(permissions), REQUEST_CODE);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(permissions), REQUEST_CODE);
    }

    private static Intent loginIntent(Collection<String> permissions) {
        return new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    }
}
