/** Stand-in for RxJava's ObservableSource under its shrunk name. */
package io.d;

public interface q<T> extends io.reactivex.ObservableSource<T> {
}
