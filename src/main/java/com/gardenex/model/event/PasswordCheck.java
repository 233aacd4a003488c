/*
 * Pairs a password string with a flag saying whether it passed validation; both are fixed at
 * construction and only read afterwards.
 */
package com.gardenex.model.event;

public class PasswordCheck {
    private boolean isValid;
    private String password;

    public PasswordCheck(boolean isValid, String password) {
        this.isValid = isValid;
        this.password = password;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getPassword() {
        return password;
    }
}
