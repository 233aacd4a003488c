/** Stand-in for Firebase Auth's PhoneAuthCredential (an AuthCredential); its instances are auth.t. */
package com.google.firebase.auth;

public abstract class PhoneAuthCredential extends b_2 {
}
