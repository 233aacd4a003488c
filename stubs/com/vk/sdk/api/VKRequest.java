/** Stand-in for VK SDK's VKRequest: executeWithListener runs it and answers its model, setModelClass sets the model class. */
package com.vk.sdk.api;

import java.util.function.Supplier;

public class VKRequest {
    private final Supplier<Object> call;
    private Class<?> modelClass = Object.class;

    public VKRequest(Supplier<Object> call) {
        this.call = call;
    }

    public void setModelClass(Class<?> modelClass) {
        this.modelClass = modelClass;
    }

    public void executeWithListener(VKRequestListener listener) {
        listener.onComplete(new VKResponse(modelClass.cast(call.get())));
    }

    /** Stand-in for VKRequest.VKRequestListener. */
    public abstract static class VKRequestListener {
        public abstract void onComplete(VKResponse response);

        public abstract void onError(VKError error);
    }
}
