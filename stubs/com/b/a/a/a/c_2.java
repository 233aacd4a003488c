/**
 * Stand-in for anjlab billing's BillingProcessor under its shrunk name. It answers unpaid: a purchase is cancelled unless a test's own markPurchased call paid for it.
 * A completed purchase gets a new purchase token, which the store keeps with the product and the developer payload for the backend's check (completed).
 */
package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class c_2 {
    /** The error code of a purchase the user did not pay. */
    public static final int USER_CANCELED = 1;
    private static final Set<String> paid = new HashSet<>();
    private static final Set<String> owned = new HashSet<>();
    /** Purchase token to the product and developer payload of the purchase it completed. */
    private static final Map<String, List<String>> tokens = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private b_2 handler;

    /** For tests only: the next purchase of productId is paid for. */
    public static void markPurchased(String productId) {
        paid.add(productId);
    }

    /** As the store answers a server's check: this token completed a purchase of productId with this developer payload. */
    public static boolean completed(String token, String productId, String developerPayload) {
        return token != null && Arrays.asList(productId, developerPayload).equals(tokens.get(token));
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

    /** Shrunk purchase(): a paid product is then owned and the handler hears a(productId, details) with a new purchase token; else a(USER_CANCELED, error). */
    public boolean a(Activity activity, String productId, String developerPayload) {
        boolean bought = paid.remove(productId);
        String token = UUID.randomUUID().toString();
        if (bought) {
            owned.add(productId);
            tokens.put(token, Arrays.asList(productId, developerPayload));
        }
        main.post(() -> {
            if (handler == null) return;
            if (bought) handler.a(productId, new h(productId, new Date(), token));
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
