package com.gardenex.service.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Base of the services that act for the signed-in user.
 */
public abstract class AuthenticatedService {

    /**
     * Null when no one is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }
}
