package com.gardenex.utils.rx;

import com.google.android.gms.f.g;
import com.google.android.gms.f.j;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.b_2;
import com.google.firebase.auth.c_2;
import com.google.firebase.auth.q;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.a_2;
import com.gardenex.utils.Log;

import io.d.d.f_2;
import io.d.n;
import io.d.p;
import io.d.r;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method wraps one listener-based call so that its success listener emits the result and then
 * calls s_(), and its failure listener passes the Throwable to the emitter.
 */
public class RxAuth {
    public static n<c_2> signInWithCredential(b_2 credential) {
        return n.a((p<c_2>) emitter -> FirebaseAuth.getInstance().a(credential)
                .a((g<c_2>) result -> {
                    emitter.a(result);
                    emitter.s_();
                })
                .a((com.google.android.gms.f.f_2) emitter::a));
    }

    public static n<c_2> signInWithCustomToken(String token) {
        return n.a((p<c_2>) e -> FirebaseAuth.getInstance().a(token)
                .a((g<c_2>) result -> {
                    e.a(result);
                    e.s_();
                })
                .a((com.google.android.gms.f.f_2) e::a));
    }

    /**
     * Uses authResult.a() as the account to link; the overload below takes that account directly.
     */
    public static n<c_2> linkWithCredential(c_2 authResult, b_2 credential) {
        return n.a((p<c_2>) emitter -> authResult.a().b(credential)
                .a((g<c_2>) result -> {
                    emitter.a(result);
                    emitter.s_();
                })
                .a((com.google.android.gms.f.f_2) emitter::a));
    }

    public static n<c_2> linkWithCredential(com.google.firebase.auth.o firebaseUser, b_2 credential) {
        return n.a((p<c_2>) emitter -> firebaseUser.b(credential)
                .a((g<c_2>) result -> {
                    emitter.a(result);
                    emitter.s_();
                })
                .a((com.google.android.gms.f.f_2) emitter::a));
    }

    public static n<c_2> unlink(com.google.firebase.auth.o firebaseUser, String providerId) {
        return n.a((p<c_2>) emitter -> firebaseUser.a(providerId)
                .a((g<c_2>) result -> {
                    emitter.a(result);
                    emitter.s_();
                })
                .a((com.google.android.gms.f.f_2) emitter::a));
    }

    public static n<String> getToken(c_2 authResult) {
        return n.a((p<String>) emitter -> authResult.a().a(true)
                .a((g<q>) tokenResult -> {
                    emitter.a(tokenResult.a());
                    emitter.s_();
                })
                .a((com.google.android.gms.f.f_2) emitter::a));
    }

    public static r<c_2, c_2> sendDeviceToken() {
        return upstream -> upstream.d((c_2 authResult) ->
                getDeviceToken().d(token -> {
                    Map<String, Object> changes = new HashMap<>();
                    changes.put("firebaseToken", token);
                    Log.w("токен устройства: " + token);
                    // The same authResult.a().a() value names both the "users" document and the
                    // "firebase_token" document under it.
                    return RxFirestore.setDocument(changes, "users", authResult.a().a(), "firebase_token", authResult.a().a())
                            .b(() -> Log.w("токен устройства обновлен"))
                            .a((f_2<Throwable>) throwable -> Log.w("ошибка обновления токена: " + throwable.getLocalizedMessage()))
                            .a(n.a(authResult));
                }));
    }

    public static n<String> getDeviceToken() {
        return n.a((p<String>) emitter -> FirebaseInstanceId.a().d()
                .a((g<a_2>) result -> {
                    // Only this wrapper checks emitter.b() before emitting or failing; the others
                    // call the emitter without a check.
                    if (!emitter.b()) {
                        emitter.a(result.a());
                        emitter.s_();
                    }
                })
                .a((com.google.android.gms.f.f_2) throwable -> {
                    if (!emitter.b()) {
                        emitter.a(throwable);
                    }
                }));
    }

    public static n<String> getToken(com.google.firebase.auth.o firebaseUser) {
        return n.a((p<String>) emitter ->
                firebaseUser.a(true)
                        .a((g<q>) tokenResult -> {
                            emitter.a(tokenResult.a());
                            emitter.s_();
                        })
                        .a((com.google.android.gms.f.f_2) emitter::a));
    }
}
