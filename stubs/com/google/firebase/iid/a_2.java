/** Stand-in for Firebase's InstanceIdResult under its shrunk name: a() is getToken(). */
package com.google.firebase.iid;

public class a_2 {
    private final String token;

    a_2(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
