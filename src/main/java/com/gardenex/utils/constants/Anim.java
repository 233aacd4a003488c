/*
 * Holds the shared standard animation duration value, 600.
 */
package com.gardenex.utils.constants;

public class Anim {
    public static final int STANDARD_DURATION = 600;
}
