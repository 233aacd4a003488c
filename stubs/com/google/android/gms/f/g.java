/** Stand-in for Play services' OnSuccessListener under its shrunk name: receives a task's result. */
package com.google.android.gms.f;

public interface g<T> {
    void a(T result);
}
