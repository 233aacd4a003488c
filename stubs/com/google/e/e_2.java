/** Stand-in for Gson under its shrunk name: a(Object) is toJson, a(String, Class) fromJson. */
package com.google.e;

import com.google.gson.Gson;

public class e_2 {
    private final Gson gson = new Gson();

    public String a(Object src) {
        return gson.toJson(src);
    }

    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
