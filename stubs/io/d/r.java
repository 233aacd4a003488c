/** Stand-in for RxJava's ObservableTransformer under its shrunk name. */
package io.d;

import io.reactivex.ObservableSource;

public interface r<U, D> {
    ObservableSource<D> a(n<U> upstream);
}
