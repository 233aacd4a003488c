/** Stand-in for RxJava's Completable under its shrunk name: each shrunk operator hands on to the real one. */
package io.d;

import io.d.d.a_2;
import io.d.d.f_2;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public class b_2 extends Completable {
    private final CompletableSource source;

    b_2(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    static b_2 of(CompletableSource source) {
        return source instanceof b_2 ? (b_2) source : new b_2(source);
    }

    public static b_2 a() {
        return of(complete());
    }

    public static b_2 a(b_2 first, b_2 second) {
        return of(concatArray(first, second));
    }

    public b_2 a(f_2<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    public <T> n<T> a(n<T> next) {
        return n.of(andThen(next));
    }

    public io.d.b.b_2 a(a_2 onComplete, f_2<? super Throwable> onError) {
        return n.of(subscribe(onComplete, onError));
    }

    public b_2 b(a_2 onComplete) {
        return of(doOnComplete(onComplete));
    }

    public b_2 b(f_2<? super io.d.b.b_2> onSubscribe) {
        return of(doOnSubscribe(disposable -> onSubscribe.accept(n.of(disposable))));
    }

    public b_2 b(b_2 next) {
        return of(andThen(next));
    }

    public b_2 b() {
        return of(onErrorComplete());
    }

    public io.d.b.b_2 c() {
        return n.of(subscribe());
    }

    public b_2 c(a_2 onFinally) {
        return of(doFinally(onFinally));
    }

    public b_2 d(b_2 next) {
        return of(concatWith(next));
    }

    public io.d.b.b_2 e(a_2 onComplete) {
        return n.of(subscribe(onComplete));
    }
}
