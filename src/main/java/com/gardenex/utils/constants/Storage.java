/*
 * Storage folder and file names, plus the mode used for database paths.
 */
package com.gardenex.utils.constants;

public class Storage {
    public static final String ADV = "adv";
    public static final String USERS = "users";
    public static final String BIG_IMAGE = "big.png";
    public static final String SMALL_IMAGE = "small.png";
    public static final String POLICY = "policy.html";
    public static final String DOC = "doc";
    public static final String DEBUG = "debug";
    public static final String RELEASE = "release";
    public static final String IMAGES = "images";

    /**
     * Fixed to RELEASE as a compile-time constant, so other classes inline it and must be
     * recompiled if it changes.
     */
    public static final String DB_MODE = RELEASE;
}
