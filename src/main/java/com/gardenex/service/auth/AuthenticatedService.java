package com.gardenex.service.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.o;

/**
 * Base of the services that act for the signed-in user.
 */
public abstract class AuthenticatedService {

    /**
     * Null when no one is signed in.
     */
    public o getCurrentUser() {
        return FirebaseAuth.getInstance().a();
    }
}
