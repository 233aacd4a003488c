/*
 * Gson request body carrying a phone number, a secret code and a new password under snake_case
 * keys. The fields are filled by chained methods that each return this, and any field whose method
 * is not called stays null.
 */
package com.gardenex.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @Expose
    @SerializedName(value = "phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName(value = "secret_code")
    private String secretCode;

    @Expose
    @SerializedName(value = "new_password")
    private String newPassword;

    public ResetPasswordRequest phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public ResetPasswordRequest secretCode(String secretCode) {
        this.secretCode = secretCode;
        return this;
    }

    public ResetPasswordRequest newPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }
}
