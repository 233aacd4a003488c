package com.gardenex.utils;

import java.util.UUID;

/**
 * A random id of 12 hex characters, short enough for a folder name.
 */
public class ShortUUID {
    public static String next() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }
}
