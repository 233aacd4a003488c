/** Stand-in for Play services' GoogleSignInAccount: b() id token, c() email. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    /** Shrunk getIdToken(). */
    public String b() {
        return idToken;
    }

    /** Shrunk getEmail(). */
    public String c() {
        return email;
    }
}
