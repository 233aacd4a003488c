/**
 * Stand-in for Play services' Task under its shrunk name: a(g) addOnSuccessListener, a(f_2)
 * addOnFailureListener. The stand-ins do their work before they hand out a task, so a task is made
 * finished; each listener added runs on the main thread. getResult() lets code off the main thread
 * (the backend stand-in) read the result at once.
 */
package com.google.android.gms.f;

import android.os.Handler;
import android.os.Looper;

public class j<T> {
    private final T result;
    private final Exception exception;

    public j(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public j<T> a(g<? super T> listener) {
        return addOnSuccessListener(listener);
    }

    public j<T> a(f_2 listener) {
        return addOnFailureListener(listener);
    }

    public j<T> addOnSuccessListener(g<? super T> listener) {
        if (exception == null) new Handler(Looper.getMainLooper()).post(() -> listener.a(result));
        return this;
    }

    public j<T> addOnFailureListener(f_2 listener) {
        if (exception != null) new Handler(Looper.getMainLooper()).post(() -> listener.a(exception));
        return this;
    }

    public T getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
