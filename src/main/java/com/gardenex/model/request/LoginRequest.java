/*
 * Gson request body for logging in. When Gson is built to honour @Expose, it writes only these
 * fields, under the snake_case names from @SerializedName. Each method returns this, so a request
 * is assembled by chaining calls. Fields that are never set stay null, and Gson omits null fields
 * by default.
 */
package com.gardenex.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Запрос на вход в приложение
 */
public class LoginRequest {

    @Expose
    @SerializedName(value = "access_token")
    private String accessToken;

    @Expose
    @SerializedName(value = "provider")
    private String provider;

    @Expose
    @SerializedName(value = "phone_number")
    private String phone;

    /**
     * Пароль для входа в приложение
     */
    @Expose
    @SerializedName(value = "password")
    private String password;

    public LoginRequest accessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public LoginRequest provider(String provider) {
        this.provider = provider;
        return this;
    }

    public LoginRequest phone(String phone) {
        this.phone = phone;
        return this;
    }

    public LoginRequest password(String password) {
        this.password = password;
        return this;
    }
}
