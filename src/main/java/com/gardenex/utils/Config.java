package com.gardenex.utils;

import java.util.Locale;

/**
 * Settings of the app: the bounds of the map camera, the language key of area names, and the base
 * URL of the backend, which the system property "gardenex.baseUrl" overrides.
 */
public class Config {
    public static final double MIN_LAT = 7.75;
    public static final double MIN_LNG = 98.25;
    public static final double MAX_LAT = 8.2;
    public static final double MAX_LNG = 98.45;

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getBaseUrl() {
        return System.getProperty("gardenex.baseUrl", "https://functions.example");
    }
}
