/** Stand-in for VK SDK's VKError. */
package com.vk.sdk.api;

/**
 * No errorCode field, unlike VK SDK's VKError.
 */
public class VKError {
    private final String message;

    public VKError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "VKError: " + message;
    }
}
