/*
 * Turns a downloaded policy file into its text so it can serve as a map step in an RxJava chain.
 * The shared raw INSTANCE holds no state.
 */
package com.gardenex.ui.reg;

import com.google.common.base.Charsets;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

final class PolicyFileReader<T, R> implements Function<T, R> {

    public static final PolicyFileReader INSTANCE = new PolicyFileReader();

    @Override
    public Object apply(Object o) throws Exception {
        // The cast assumes the stream carries File items; any other item fails here with
        // ClassCastException.
        return readPolicyText((File) o);
    }

    public final String readPolicyText(File file) throws IOException {
        // Reads the whole file into memory as UTF-8 in one call; an I/O failure is thrown and
        // surfaces as an error in the calling stream.
        return com.google.common.io.Files.toString(file, Charsets.UTF_8);
    }
}
