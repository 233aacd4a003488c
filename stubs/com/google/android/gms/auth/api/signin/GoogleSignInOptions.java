/** Stand-in for Play services' GoogleSignInOptions; the stand-in sign-in returns the set account's email and id token whatever is requested. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
    /** Shrunk DEFAULT_SIGN_IN. */
    public static final GoogleSignInOptions f = DEFAULT_SIGN_IN;

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        /** Shrunk requestIdToken(serverClientId). */
        public Builder a(String serverClientId) {
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            return this;
        }

        /** Shrunk requestEmail(). */
        public Builder b() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
