/** Stand-in for VK SDK's VKCallback. */
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public abstract class VKCallback<RESULT> {
    public abstract void onResult(RESULT result);

    public abstract void onError(VKError error);
}
