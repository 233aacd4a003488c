/** Stand-in for Facebook's AccessToken: getToken() the token; it also keeps its account's email for the Graph "me" request. */
package com.facebook;

public class AccessToken {
    private final String token;
    final String email;

    public AccessToken(String token, String email) {
        this.token = token;
        this.email = email;
    }

    public String getToken() {
        return token;
    }
}
