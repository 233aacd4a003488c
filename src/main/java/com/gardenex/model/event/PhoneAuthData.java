/*
 * Groups a Firebase PhoneAuthCredential with a phone number, a uid and a password string. All four
 * values are set in the constructor and are exposed only through getters, so an instance never
 * changes after creation.
 */
package com.gardenex.model.event;

import com.google.firebase.auth.PhoneAuthCredential;

public class PhoneAuthData {
    private PhoneAuthCredential phoneAuthCredential;
    private String phone;
    private String uid;
    private String password;

    public PhoneAuthData(PhoneAuthCredential phoneAuthCredential, String phone, String uid, String password) {
        this.phoneAuthCredential = phoneAuthCredential;
        this.phone = phone;
        this.uid = uid;
        this.password = password;
    }

    public PhoneAuthCredential getPhoneAuthCredential() {
        return phoneAuthCredential;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public String getPassword() {
        return password;
    }
}
