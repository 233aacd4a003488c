/*
 * Gson fills status from the JSON key status; the class has no setter for it.
 */
package com.gardenex.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server reply holding only a status, "ok" or "failed".
 */
public class PaymentResponse {
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // A null status prints as status='null'.
        return "PaymentResponse{" +
                "status='" + status + '\'' +
                '}';
    }
}
