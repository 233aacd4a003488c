/*
 * Gson model of a server reply that holds a status string and a custom token string. When Gson is
 * set to skip fields without @Expose, only these two fields are read and written, under the JSON
 * names shown.
 */
package com.gardenex.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomToken {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("custom_token")
    private String customToken;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomToken() {
        return customToken;
    }

    public void setCustomToken(String customToken) {
        this.customToken = customToken;
    }

    @Override
    public String toString() {
        return "CustomToken{" +
                "status='" + status + '\'' +
                ", customToken='" + customToken + '\'' +
                '}';
    }
}
