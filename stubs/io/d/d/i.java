/** Stand-in for RxJava's Predicate under its shrunk name. */
package io.d.d;

public interface i<T> extends io.reactivex.functions.Predicate<T> {
}
