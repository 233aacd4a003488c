/** Stand-in for Firebase Auth's AuthCredential under its shrunk name. */
package com.google.firebase.auth;

public abstract class b_2 {
}
