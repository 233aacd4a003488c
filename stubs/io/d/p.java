/** Stand-in for RxJava's ObservableOnSubscribe under its shrunk name. */
package io.d;

public interface p<T> {
    void a(o<T> emitter) throws Exception;
}
