/** Stand-in for Play services' GoogleApiClient: connects (at once when auto-managed), j() isConnected, e() connect, g() disconnect. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    private boolean connected;

    /** Shrunk isConnected(). */
    public boolean j() {
        return connected;
    }

    /** Shrunk connect(). */
    public void e() {
        connected = true;
    }

    /** Shrunk disconnect(). */
    public void g() {
        connected = false;
    }

    public void stopAutoManage(FragmentActivity activity) {
        g();
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static class Builder {
        private boolean autoManage;

        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManage = true;
            return this;
        }

        /** Shrunk addApi(api, options). */
        public <O> Builder a(Api<O> api, O options) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient();
            if (autoManage) client.e();
            return client;
        }
    }
}
