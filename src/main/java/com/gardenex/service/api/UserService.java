package com.gardenex.service.api;

import com.google.firebase.auth.AuthResult;
import com.gardenex.model.auth.CustomToken;
import com.gardenex.model.auth.PaymentResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * User sign-in, lookup, update, deletion and sign-out calls. The result types are Observable or Completable, and
 * any behaviour is set by the implementer.
 */
public interface UserService {

    Observable<AuthResult> signIn(String email,
                          String password);

    Observable<PaymentResponse> updateUser(String emailaddress,
                                   String password,
                                   String subscriptions);

    Observable<PaymentResponse> getUser(String uid);

    Observable<CustomToken> getUserById(String uid);

    Observable<CustomToken> getUserInfo(String param,
                                    String expr);

    Observable<CustomToken> getUserSettings(String uid,
                                       String token);

    Completable deleteUser(String expr);

    Completable signOut();
}
