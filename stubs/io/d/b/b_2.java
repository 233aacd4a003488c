/** Stand-in for RxJava's Disposable under its shrunk name: a() is dispose(), b() is isDisposed(). */
package io.d.b;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
    default void a() {
        dispose();
    }

    default boolean b() {
        return isDisposed();
    }
}
