/** Stand-in for VK SDK's VKParameters under its shrunk name: request parameters by name. */
package com.vk.sdk.a;

import java.util.LinkedHashMap;

public class d_2 extends LinkedHashMap<String, Object> {
    /** Shrunk from(key, value, key, value, ...). */
    public static d_2 a(Object... keysAndValues) {
        d_2 parameters = new d_2();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            parameters.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        return parameters;
    }
}
