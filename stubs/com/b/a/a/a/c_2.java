/** Stand-in for anjlab billing's BillingProcessor under its shrunk name. It answers unpaid: a purchase is cancelled unless a test's own markPurchased call paid for it. */
package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class c_2 {
    /** The error code of a purchase the user did not pay. */
    public static final int USER_CANCELED = 1;
    private static final Set<String> paid = new HashSet<>();
    private static final Set<String> owned = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private b_2 handler;

    /** For tests only: the next purchase of productId is paid for. */
    public static void markPurchased(String productId) {
        paid.add(productId);
    }

    /** The service connects, then the handler hears b() (initialised) on the main thread. */
    public c_2(Context context, String licenseKey, String merchantId, b_2 handler) {
        this.handler = handler;
        main.post(() -> {
            if (this.handler != null) this.handler.b();
        });
    }

    /** Shrunk isIabServiceAvailable(). */
    public static boolean a(Context context) {
        return true;
    }

    /** Shrunk isPurchased(): bought and not yet consumed. */
    public boolean a(String productId) {
        return owned.contains(productId);
    }

    /** Shrunk consumePurchase(). */
    public boolean c(String productId) {
        return owned.remove(productId);
    }

    /** Shrunk purchase(): a paid product is then owned and the handler hears a(productId, details); else a(USER_CANCELED, error). */
    public boolean a(Activity activity, String productId, String developerPayload) {
        boolean bought = paid.remove(productId);
        if (bought) owned.add(productId);
        main.post(() -> {
            if (handler == null) return;
            if (bought) handler.a(productId, new h(productId, new Date()));
            else handler.a(USER_CANCELED, new Throwable("purchase of " + productId + " cancelled"));
        });
        return true;
    }

    /** Shrunk handleActivityResult(): no purchase here goes through another screen, so no result is the billing's. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Shrunk loadOwnedPurchasesFromGoogle(): the owned products are already known here. */
    public boolean e() {
        return true;
    }

    /** Shrunk release(): the handler hears nothing more. */
    public void c() {
        handler = null;
    }

    /** Stand-in for BillingProcessor.IBillingHandler: a(id, details) purchased, a() history restored, a(code, error) error, b() initialised. */
    public interface b_2 {
        void a(String productId, h details);

        void a();

        void a(int errorCode, Throwable error);

        void b();
    }
}
