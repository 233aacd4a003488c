/** Stand-in for RxJava's Cancellable under its shrunk name. */
package io.d.d;

public interface e_2 extends io.reactivex.functions.Cancellable {
}
