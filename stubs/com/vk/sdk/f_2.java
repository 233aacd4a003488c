/** Stand-in for VK SDK's VKSdk under its shrunk name: c() isLoggedIn, a(..) login and onActivityResult. */
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.api.VKError;

public class f_2 extends VKSdk {
    public static boolean c() {
        return token != null;
    }

    public static void a(Activity activity, String... scope) {
        login(activity, scope);
    }

    public static boolean a(int requestCode, int resultCode, Intent data, d_2<b_2> callback) {
        return onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override public void onResult(VKAccessToken result) {
                callback.a((b_2) result);
            }

            @Override public void onError(VKError error) {
                callback.a((com.vk.sdk.a.c_2) error);
            }
        });
    }
}
