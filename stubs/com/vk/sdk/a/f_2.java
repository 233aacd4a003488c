/** Stand-in for VK SDK's VKRequest under its shrunk name: a(listener) runs it and answers its model, a(Class) sets the model class. */
package com.vk.sdk.a;

import java.util.function.Supplier;

public class f_2 {
    private final Supplier<Object> call;
    private Class<?> modelClass = Object.class;

    public f_2(Supplier<Object> call) {
        this.call = call;
    }

    /** Shrunk setModelClass(). */
    public void a(Class<?> modelClass) {
        this.modelClass = modelClass;
    }

    /** Shrunk executeWithListener(). */
    public void a(a_2 listener) {
        listener.a(new g(modelClass.cast(call.get())));
    }

    /** Stand-in for VKRequest.VKRequestListener: a(response) onComplete, a(error) onError. */
    public abstract static class a_2 {
        public abstract void a(g response);

        public abstract void a(c_2 error);
    }
}
