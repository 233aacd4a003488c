/** Stand-in for VK SDK's VKResponse under its shrunk name: d the parsed model. */
package com.vk.sdk.a;

public class g {
    public final Object d;

    public g(Object d) {
        this.d = d;
    }
}
