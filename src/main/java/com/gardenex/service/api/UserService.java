package com.gardenex.service.api;

import com.google.firebase.auth.c_2;
import com.gardenex.model.auth.CustomToken;
import com.gardenex.model.auth.PaymentResponse;

import io.d.b_2;
import io.d.n;

/**
 * User sign-in, lookup, update, deletion and sign-out calls. The result types are n or b_2, and
 * any behaviour is set by the implementer.
 */
public interface UserService {

    n<c_2> signIn(String email,
                          String password);

    n<PaymentResponse> updateUser(String emailaddress,
                                   String password,
                                   String subscriptions);

    n<PaymentResponse> getUser(String uid);

    n<CustomToken> getUserById(String uid);

    n<CustomToken> getUserInfo(String param,
                                    String expr);

    n<CustomToken> getUserSettings(String uid,
                                       String token);

    b_2 deleteUser(String expr);

    b_2 signOut();
}
