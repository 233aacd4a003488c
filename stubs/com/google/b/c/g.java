/** Stand-in for Guava's Files under its shrunk name: b(File, Charset) reads the whole file as text. */
package com.google.b.c;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class g {
    private g() {
    }

    public static String b(File file, Charset charset) throws IOException {
        return Files.asCharSource(file, charset).read();
    }
}
