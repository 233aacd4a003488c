/*
 * Wraps asynchronous Firebase Auth and Instance ID tasks as RxJava Observables so that sign-in,
 * linking, unlinking and token fetches can be chained. Each Observable factory starts its Firebase
 * call inside Observable.create, so nothing runs until subscription. A success listener emits one
 * value and then completes, and a failure listener forwards the task's exception to onError.
 * sendDeviceToken combines getDeviceToken with a Firestore write for the signed-in user and then
 * re-emits the original AuthResult.
 */
package com.gardenex.utils.rx;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.gardenex.utils.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

public class RxAuth {
    /**
     * Signs in through the shared FirebaseAuth instance and emits the AuthResult once.
     */
    public static Observable<AuthResult> signInWithCredential(AuthCredential credential) {
        return Observable.create(emitter -> FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnSuccessListener((OnSuccessListener<AuthResult>) result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) emitter::onError));
    }

    /**
     * Uses the same single-emission pattern, but authenticates with a token string supplied by the
     * caller.
     */
    public static Observable<AuthResult> signInWithCustomToken(String token) {
        return Observable.create(e -> FirebaseAuth.getInstance().signInWithCustomToken(token)
                .addOnSuccessListener((OnSuccessListener<AuthResult>) result -> {
                    e.onNext(result);
                    e.onComplete();
                })
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) e::onError));
    }

    /**
     * Links the credential to the user from an earlier sign-in result, so authResult.getUser()
     * must be non-null when subscribed.
     */
    public static Observable<AuthResult> linkWithCredential(AuthResult authResult, AuthCredential credential) {
        return Observable.create(emitter -> authResult.getUser().linkWithCredential(credential)
                .addOnSuccessListener((OnSuccessListener<AuthResult>) result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) emitter::onError));
    }

    /**
     * Overload for when only the FirebaseUser is available.
     */
    public static Observable<AuthResult> linkWithCredential(com.google.firebase.auth.FirebaseUser firebaseUser, AuthCredential credential) {
        return Observable.create(emitter -> firebaseUser.linkWithCredential(credential)
                .addOnSuccessListener((OnSuccessListener<AuthResult>) result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) emitter::onError));
    }

    /**
     * Removes the provider named by providerId from the user's linked providers.
     */
    public static Observable<AuthResult> unlink(com.google.firebase.auth.FirebaseUser firebaseUser, String providerId) {
        return Observable.create(emitter -> firebaseUser.unlink(providerId)
                .addOnSuccessListener((OnSuccessListener<AuthResult>) result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) emitter::onError));
    }

    /**
     * Passing true forces a token refresh instead of a cached token, so each subscription makes a
     * new request.
     */
    public static Observable<String> getToken(AuthResult authResult) {
        return Observable.create(emitter -> authResult.getUser().getIdToken(true)
                .addOnSuccessListener((OnSuccessListener<GetTokenResult>) tokenResult -> {
                    emitter.onNext(tokenResult.getToken());
                    emitter.onComplete();
                })
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) emitter::onError));
    }

    /**
     * Meant for compose: for each upstream AuthResult it fetches the device token, writes it for
     * the user's uid, and then emits the same AuthResult. If the write fails, the error is logged
     * and still propagates, so no AuthResult is emitted.
     */
    public static ObservableTransformer<AuthResult, AuthResult> sendDeviceToken() {
        return upstream -> upstream.flatMap((AuthResult authResult) ->
                getDeviceToken().flatMap(token -> {
                    Map<String, Object> changes = new HashMap<>();
                    changes.put("firebaseToken", token);
                    Log.w("токен устройства: " + token);
                    // The user's uid appears twice among the path arguments; andThen subscribes to
                    // Observable.just(authResult) only after the write completes.
                    return RxFirestore.setDocument(changes, "users", authResult.getUser().getUid(), "firebase_token", authResult.getUser().getUid())
                            .doOnComplete(() -> Log.w("токен устройства обновлен"))
                            .doOnError(throwable -> Log.w("ошибка обновления токена: " + throwable.getLocalizedMessage()))
                            .andThen(Observable.just(authResult));
                }));
    }

    /**
     * Checks isDisposed before each signal, so nothing reaches a subscriber that has already
     * disposed.
     */
    public static Observable<String> getDeviceToken() {
        return Observable.create(emitter -> FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener((OnSuccessListener<InstanceIdResult>) result -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(result.getToken());
                        emitter.onComplete();
                    }
                })
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) throwable -> {
                    if (!emitter.isDisposed()) {
                        emitter.onError(throwable);
                    }
                }));
    }

    /**
     * Performs the same forced-refresh fetch as the AuthResult overload, but takes the
     * FirebaseUser directly.
     */
    public static Observable<String> getToken(com.google.firebase.auth.FirebaseUser firebaseUser) {
        return Observable.create(emitter ->
                firebaseUser.getIdToken(true)
                        .addOnSuccessListener((OnSuccessListener<GetTokenResult>) tokenResult -> {
                            emitter.onNext(tokenResult.getToken());
                            emitter.onComplete();
                        })
                        .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) emitter::onError));
    }
}
