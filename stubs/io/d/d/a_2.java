/** Stand-in for RxJava's Action under its shrunk name. */
package io.d.d;

public interface a_2 extends io.reactivex.functions.Action {
}
