package com.gardenex.service.api2;

import com.gardenex.model.auth.CustomToken;
import com.gardenex.model.auth.PaymentResponse;
import com.gardenex.model.request.LoginRequest;
import com.gardenex.model.request.ResetPasswordRequest;

import e.c.i;
import e.c.k;
import e.c.o;

import io.d.n;

import java.util.Map;

/**
 * Every endpoint declares a JSON Content-Type header. login, resetPassword, generateToken and
 * setNewPassword send no x-auth-token header; the others take it as their first argument.
 */
public interface AuthApi {

    @k(a = "Content-Type: application/json")
    @o(a = "/login")
    n<CustomToken> login(@e.c.a_2 LoginRequest loginRequest);

    @k(a = "Content-Type: application/json")
    @o(a = "/resetPassword")
    n<PaymentResponse> resetPassword(@e.c.a_2 ResetPasswordRequest resetPasswordRequest);

    @k(a = "Content-Type: application/json")
    @o(a = "/linkSocialNetwork")
    n<CustomToken> linkSocialNetwork(@i(a = "x-auth-token") String authToken, @e.c.a_2 LoginRequest loginRequest);

    /**
     * payment and repostPayment send an untyped map as the body, so its keys are not checked at
     * compile time.
     */
    @k(a = "Content-Type: application/json")
    @o(a = "/payment")
    n<PaymentResponse> payment(@i(a = "x-auth-token") String authToken, @e.c.a_2 Map<String, Object> body);

    @k(a = "Content-Type: application/json")
    @o(a = "/generateToken")
    n<CustomToken> generateToken(@e.c.a_2 LoginRequest loginRequest);

    @k(a = "Content-Type: application/json")
    @o(a = "/setNewPassword")
    n<PaymentResponse> setNewPassword(@e.c.a_2 ResetPasswordRequest resetPasswordRequest);

    /**
     * register needs an x-auth-token header as well as the login body.
     */
    @k(a = "Content-Type: application/json")
    @o(a = "/register")
    n<CustomToken> register(@i(a = "x-auth-token") String authToken, @e.c.a_2 LoginRequest loginRequest);

    @k(a = "Content-Type: application/json")
    @o(a = "/repostPayment")
    n<PaymentResponse> repostPayment(@i(a = "x-auth-token") String authToken, @e.c.a_2 Map<String, Object> body);
}
