/** Stand-in for Guava's Charsets under its shrunk name: c is UTF_8. */
package com.google.b.a;

import com.google.common.base.Charsets;

import java.nio.charset.Charset;

public final class c_2 {
    public static final Charset c = Charsets.UTF_8;

    private c_2() {
    }
}
