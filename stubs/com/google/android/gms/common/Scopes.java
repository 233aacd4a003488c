/** Stand-in for Play services' Scopes constants. */
package com.google.android.gms.common;

public class Scopes {
    public static final String PROFILE = "profile";
    public static final String PLUS_ME = "https://www.googleapis.com/auth/plus.me";
}
