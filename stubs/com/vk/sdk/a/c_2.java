/** Stand-in for VK SDK's VKError under its shrunk name. */
package com.vk.sdk.a;

import com.vk.sdk.api.VKError;

public class c_2 extends VKError {
    public c_2(String message) {
        super(message);
    }
}
