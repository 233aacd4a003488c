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

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method wraps one listener-based call so that its success listener emits the result and then
 * calls s_(), and its failure listener passes the Throwable to the emitter.
 */
public class RxAuth {
    public static Observable<c_2> signInWithCredential(b_2 credential) {
        return Observable.create((ObservableOnSubscribe<c_2>) emitter -> FirebaseAuth.getInstance().a(credential)
                .a((g<c_2>) result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .a((com.google.android.gms.f.f_2) emitter::onError));
    }

    public static Observable<c_2> signInWithCustomToken(String token) {
        return Observable.create((ObservableOnSubscribe<c_2>) e -> FirebaseAuth.getInstance().a(token)
                .a((g<c_2>) result -> {
                    e.onNext(result);
                    e.onComplete();
                })
                .a((com.google.android.gms.f.f_2) e::onError));
    }

    /**
     * Uses authResult.a() as the account to link; the overload below takes that account directly.
     */
    public static Observable<c_2> linkWithCredential(c_2 authResult, b_2 credential) {
        return Observable.create((ObservableOnSubscribe<c_2>) emitter -> authResult.a().b(credential)
                .a((g<c_2>) result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .a((com.google.android.gms.f.f_2) emitter::onError));
    }

    public static Observable<c_2> linkWithCredential(com.google.firebase.auth.o firebaseUser, b_2 credential) {
        return Observable.create((ObservableOnSubscribe<c_2>) emitter -> firebaseUser.b(credential)
                .a((g<c_2>) result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .a((com.google.android.gms.f.f_2) emitter::onError));
    }

    public static Observable<c_2> unlink(com.google.firebase.auth.o firebaseUser, String providerId) {
        return Observable.create((ObservableOnSubscribe<c_2>) emitter -> firebaseUser.a(providerId)
                .a((g<c_2>) result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .a((com.google.android.gms.f.f_2) emitter::onError));
    }

    public static Observable<String> getToken(c_2 authResult) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> authResult.a().a(true)
                .a((g<q>) tokenResult -> {
                    emitter.onNext(tokenResult.a());
                    emitter.onComplete();
                })
                .a((com.google.android.gms.f.f_2) emitter::onError));
    }

    public static ObservableTransformer<c_2, c_2> sendDeviceToken() {
        return upstream -> upstream.flatMap((c_2 authResult) ->
                getDeviceToken().flatMap(token -> {
                    Map<String, Object> changes = new HashMap<>();
                    changes.put("firebaseToken", token);
                    Log.w("токен устройства: " + token);
                    // The same authResult.a().a() value names both the "users" document and the
                    // "firebase_token" document under it.
                    return RxFirestore.setDocument(changes, "users", authResult.a().a(), "firebase_token", authResult.a().a())
                            .doOnComplete(() -> Log.w("токен устройства обновлен"))
                            .doOnError((Consumer<Throwable>) throwable -> Log.w("ошибка обновления токена: " + throwable.getLocalizedMessage()))
                            .andThen(Observable.just(authResult));
                }));
    }

    public static Observable<String> getDeviceToken() {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> FirebaseInstanceId.a().d()
                .a((g<a_2>) result -> {
                    // Only this wrapper checks emitter.b() before emitting or failing; the others
                    // call the emitter without a check.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(result.a());
                        emitter.onComplete();
                    }
                })
                .a((com.google.android.gms.f.f_2) throwable -> {
                    if (!emitter.isDisposed()) {
                        emitter.onError(throwable);
                    }
                }));
    }

    public static Observable<String> getToken(com.google.firebase.auth.o firebaseUser) {
        return Observable.create((ObservableOnSubscribe<String>) emitter ->
                firebaseUser.a(true)
                        .a((g<q>) tokenResult -> {
                            emitter.onNext(tokenResult.a());
                            emitter.onComplete();
                        })
                        .a((com.google.android.gms.f.f_2) emitter::onError));
    }
}
