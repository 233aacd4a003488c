/** Stand-in for RxJava's Consumer under its shrunk name. */
package io.d.d;

public interface f_2<T> extends io.reactivex.functions.Consumer<T> {
}
