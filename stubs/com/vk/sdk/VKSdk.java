/**
 * Stand-in for VK SDK's VKSdk: login opens the VK screen for a result; it answers with the account set by setAccount, or a cancel error.
 * email(accessToken) answers as VK does a server that checks an access token: the email of the account it was given for.
 */
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VKSdk {
    private static final int REQUEST_CODE = 0x4B56;
    private static VKAccessToken account;
    public static VKAccessToken token;
    private static final Map<String, String> emails = new ConcurrentHashMap<>();

    /** Sets the VK account the next logins return (the start example or a test calls it); a null token clears it, and logins fail as cancelled. */
    public static void setAccount(String email, String userId, String accessToken) {
        account = accessToken == null ? null : new VKAccessToken(email, userId, accessToken);
        if (accessToken != null && email != null) emails.put(accessToken, email);
    }

    /** The email of the account this access token was given for; null for a token never given. */
    public static String email(String accessToken) {
        return emails.get(accessToken);
    }

    public static boolean isLoggedIn() {
        return token != null;
    }

    public static void login(Activity activity, String... scope) {
        activity.startActivityForResult(new Intent("com.vk.sdk.LOGIN").putExtra("scope", scope), REQUEST_CODE);
    }

    /** False for results of other screens; else the token (now logged in) or a cancel error goes to the callback. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != REQUEST_CODE) return false;
        if (resultCode == Activity.RESULT_OK && account != null) {
            token = account;
            callback.onResult(token);
        } else {
            callback.onError(new com.vk.sdk.api.VKError("login cancelled"));
        }
        return true;
    }
}
