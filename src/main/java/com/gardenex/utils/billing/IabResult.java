package com.gardenex.utils.billing;

/**
 * The outcome of a billing call; the message is what callers read.
 */
public class IabResult {
    private final String message;

    public IabResult(int response, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
