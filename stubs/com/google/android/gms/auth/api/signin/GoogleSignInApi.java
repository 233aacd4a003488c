/**
 * Stand-in for Play services' GoogleSignInApi: the sign-in screen answers with the account set by setAccount, or cancel.
 * email(idToken) answers as Google does a server that checks an id token: the email of the account it was given for.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleSignInApi {
    private static GoogleSignInAccount account;
    private static final Map<String, String> emails = new ConcurrentHashMap<>();

    /** Sets the Google account the next sign-ins return (the start example or a test calls it); a null token clears it, and sign-ins cancel. */
    public static void setAccount(String email, String idToken) {
        account = idToken == null ? null : new GoogleSignInAccount(email, idToken);
        if (idToken != null && email != null) emails.put(idToken, email);
    }

    /** The email of the account this id token was given for; null for a token never given. */
    public static String email(String idToken) {
        return emails.get(idToken);
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** A result with no data (the user backed out) or with no account set is a cancel. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(data == null ? null : account);
    }
}
