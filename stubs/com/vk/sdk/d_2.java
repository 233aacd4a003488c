/** Stand-in for VK SDK's VKCallback under its shrunk name: a(result) onResult, a(error) onError. */
package com.vk.sdk;

public abstract class d_2<RESULT> {
    public abstract void a(RESULT result);

    public abstract void a(com.vk.sdk.a.c_2 error);
}
