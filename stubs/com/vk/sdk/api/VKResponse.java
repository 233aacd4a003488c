/** Stand-in for VK SDK's VKResponse: parsedModel the parsed model. */
package com.vk.sdk.api;

public class VKResponse {
    public final Object parsedModel;

    public VKResponse(Object parsedModel) {
        this.parsedModel = parsedModel;
    }
}
