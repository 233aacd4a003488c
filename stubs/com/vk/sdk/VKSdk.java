/** Stand-in for VK SDK's VKSdk: login opens the VK screen for a result; it answers with the account set by setAccount, or a cancel error. */
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

public class VKSdk {
    private static final int REQUEST_CODE = 0x4B56;
    private static b_2 account;
    public static b_2 token;

    /** Sets the VK account the next logins return (the start example or a test calls it); a null token clears it, and logins fail as cancelled. */
    public static void setAccount(String email, String userId, String accessToken) {
        account = accessToken == null ? null : new b_2(email, userId, accessToken);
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
            callback.onError(new com.vk.sdk.a.c_2("login cancelled"));
        }
        return true;
    }
}
