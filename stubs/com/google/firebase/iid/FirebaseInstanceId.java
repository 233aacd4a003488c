/** Stand-in for Firebase's FirebaseInstanceId: a() getInstance, d() getInstanceId; getToken() is this device's push token, one per process. */
package com.google.firebase.iid;

import com.google.android.gms.f.j;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = "device-" + UUID.randomUUID();

    public static FirebaseInstanceId a() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public j<a_2> d() {
        return new j<>(new a_2(token), null);
    }
}
