/** Stand-in for RxJava's ObservableEmitter (the argument of io.d.p) under a shrunk name. */
package io.d;

import io.d.d.e_2;
import io.reactivex.ObservableEmitter;

public final class o<T> {
    private final ObservableEmitter<T> emitter;

    o(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a(T value) {
        emitter.onNext(value);
    }

    public void a(Throwable error) {
        emitter.onError(error);
    }

    public void s_() {
        emitter.onComplete();
    }

    public boolean b() {
        return emitter.isDisposed();
    }

    public void a(e_2 cancellable) {
        emitter.setCancellable(cancellable);
    }
}
