/** Stand-in for Firebase Auth's PhoneAuthCredential under its shrunk name: a verification id and the code typed for it. */
package com.google.firebase.auth;

public class t extends PhoneAuthCredential {
    final String verificationId;
    final String code;

    t(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }
}
