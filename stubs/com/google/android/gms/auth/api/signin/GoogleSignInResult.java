/** Stand-in for Play services' GoogleSignInResult: success with an account, or cancelled. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    /**
     * Status has only a message here; Play services' carries a status code.
     */
    public Status getStatus() {
        return new Status(isSuccess() ? "SUCCESS" : "SIGN_IN_CANCELLED");
    }
}
