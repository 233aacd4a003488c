package com.gardenex.service.api2;

import com.gardenex.model.auth.CustomToken;
import com.gardenex.model.auth.PaymentResponse;
import com.gardenex.model.request.LoginRequest;
import com.gardenex.model.request.ResetPasswordRequest;

import e.c.i;
import e.c.k;
import e.c.o;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Every endpoint declares a JSON Content-Type header. login, resetPassword, generateToken and
 * setNewPassword send no x-auth-token header; the others take it as their first argument.
 */
public interface AuthApi {

    @k(a = "Content-Type: application/json")
    @o(a = "/login")
    Observable<CustomToken> login(@e.c.a_2 LoginRequest loginRequest);

    @k(a = "Content-Type: application/json")
    @o(a = "/resetPassword")
    Observable<PaymentResponse> resetPassword(@e.c.a_2 ResetPasswordRequest resetPasswordRequest);

    @k(a = "Content-Type: application/json")
    @o(a = "/linkSocialNetwork")
    Observable<CustomToken> linkSocialNetwork(@i(a = "x-auth-token") String authToken, @e.c.a_2 LoginRequest loginRequest);

    /**
     * payment and repostPayment send an untyped map as the body, so its keys are not checked at
     * compile time.
     */
    @k(a = "Content-Type: application/json")
    @o(a = "/payment")
    Observable<PaymentResponse> payment(@i(a = "x-auth-token") String authToken, @e.c.a_2 Map<String, Object> body);

    @k(a = "Content-Type: application/json")
    @o(a = "/generateToken")
    Observable<CustomToken> generateToken(@e.c.a_2 LoginRequest loginRequest);

    @k(a = "Content-Type: application/json")
    @o(a = "/setNewPassword")
    Observable<PaymentResponse> setNewPassword(@e.c.a_2 ResetPasswordRequest resetPasswordRequest);

    /**
     * register needs an x-auth-token header as well as the login body.
     */
    @k(a = "Content-Type: application/json")
    @o(a = "/register")
    Observable<CustomToken> register(@i(a = "x-auth-token") String authToken, @e.c.a_2 LoginRequest loginRequest);

    @k(a = "Content-Type: application/json")
    @o(a = "/repostPayment")
    Observable<PaymentResponse> repostPayment(@i(a = "x-auth-token") String authToken, @e.c.a_2 Map<String, Object> body);
}
