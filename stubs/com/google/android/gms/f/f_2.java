/** Stand-in for Play services' OnFailureListener under its shrunk name: receives a task's failure. */
package com.google.android.gms.f;

public interface f_2 {
    void a(Exception e);
}
