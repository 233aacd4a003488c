/** Stand-in for Firebase Auth's AuthResult (used as a type only; its instances are auth.c_2). */
package com.google.firebase.auth;

public interface AuthResult {
}
