/** Stand-in for RxJava's Function under its shrunk name. */
package io.d.d;

public interface g<T, R> extends io.reactivex.functions.Function<T, R> {
}
