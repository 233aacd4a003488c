/*
 * Declares the Retrofit endpoints for sign-in, password reset, social linking, registration and
 * payments. Each method sends its argument as a JSON POST body and returns an RxJava Observable,
 * and the request runs when the caller subscribes. Calls made for a signed-in user take the token
 * first and send it in the x-auth-token header. Login-type calls decode a CustomToken, while
 * password and payment calls decode a PaymentResponse.
 */
package com.gardenex.service.api2;

import com.gardenex.model.auth.CustomToken;
import com.gardenex.model.auth.PaymentResponse;
import com.gardenex.model.request.LoginRequest;
import com.gardenex.model.request.ResetPasswordRequest;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import io.reactivex.Observable;

import java.util.Map;

public interface AuthApi {

    /**
     * The leading slash makes Retrofit resolve each path against the server root, dropping any
     * path part of the base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/login")
    Observable<CustomToken> login(@Body LoginRequest loginRequest);

    @Headers("Content-Type: application/json")
    @POST("/resetPassword")
    Observable<PaymentResponse> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    @Headers("Content-Type: application/json")
    @POST("/linkSocialNetwork")
    Observable<CustomToken> linkSocialNetwork(@Header("x-auth-token") String authToken, @Body LoginRequest loginRequest);

    @Headers("Content-Type: application/json")
    @POST("/payment")
    Observable<PaymentResponse> payment(@Header("x-auth-token") String authToken, @Body Map<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("/generateToken")
    Observable<CustomToken> generateToken(@Body LoginRequest loginRequest);

    @Headers("Content-Type: application/json")
    @POST("/setNewPassword")
    Observable<PaymentResponse> setNewPassword(@Body ResetPasswordRequest resetPasswordRequest);

    @Headers("Content-Type: application/json")
    @POST("/register")
    Observable<CustomToken> register(@Header("x-auth-token") String authToken, @Body LoginRequest loginRequest);

    @Headers("Content-Type: application/json")
    @POST("/repostPayment")
    Observable<PaymentResponse> repostPayment(@Header("x-auth-token") String authToken, @Body Map<String, Object> body);
}
