/** Stand-in for RxJava's Observable under its shrunk name: each shrunk operator hands on to the real one. */
package io.d;

import io.d.d.a_2;
import io.d.d.f_2;
import io.d.d.g;
import io.d.d.i;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class n<T> extends Observable<T> implements q<T> {
    private final ObservableSource<T> source;

    n(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    static <T> n<T> of(ObservableSource<T> source) {
        return source instanceof n ? (n<T>) source : new n<>(source);
    }

    static io.d.b.b_2 of(Disposable disposable) {
        return new io.d.b.b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }

    public static <R> n<R> a(p<R> source) {
        return of(create(emitter -> source.a(new o<>(emitter))));
    }

    public static <R> n<R> a(R item) {
        return of(just(item));
    }

    public static <R> n<R> a(Throwable e) {
        return of(error(e));
    }

    public static <R> n<R> a(Iterable<? extends R> items) {
        return of(fromIterable(items));
    }

    public static <A, B, R> n<R> a(ObservableSource<? extends A> first, ObservableSource<? extends B> second,
                                   BiFunction<? super A, ? super B, ? extends R> zipper) {
        return of(zip(first, second, zipper));
    }

    public static n<Long> a(long delay, TimeUnit unit, Scheduler scheduler) {
        return of(timer(delay, unit, scheduler));
    }

    public static n<Long> a(long delay, TimeUnit unit) {
        return of(timer(delay, unit));
    }

    public static <R> n<R> b() {
        return of(empty());
    }

    public n<T> a(f_2<Throwable> onError) {
        return of(doOnError(onError));
    }

    public n<T> a(i<? super T> predicate) {
        return of(filter(predicate));
    }

    public n<T> a(Comparator<? super T> comparator) {
        return of(sorted(comparator));
    }

    public n<T> a(long count) {
        return of(take(count));
    }

    public <R> n<R> a(r<T, R> transformer) {
        return of(transformer.a(this));
    }

    public <R> n<R> a(ObservableTransformer<? super T, ? extends R> transformer) {
        return of(compose(transformer));
    }

    public <R> n<R> a(g<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(concatMap(mapper));
    }

    public n<T> a(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    public n<T> a(a_2 onTerminate) {
        return of(doAfterTerminate(onTerminate));
    }

    public io.d.b.b_2 a(f_2<? super T> onNext, f_2<? super Throwable> onError) {
        return of(subscribe(onNext, onError));
    }

    public <U, R> n<R> a(ObservableSource<? extends U> other, BiFunction<? super T, ? super U, ? extends R> zipper) {
        return of(zipWith(other, zipper));
    }

    public n<T> b(f_2<? super T> onNext) {
        return of(doOnNext(onNext));
    }

    public n<T> b(T item) {
        return of(onErrorReturnItem(item));
    }

    public b_2 b(g<? super T, ? extends CompletableSource> mapper) {
        return b_2.of(concatMapCompletable(mapper));
    }

    public n<T> b(long time, TimeUnit unit, Scheduler scheduler) {
        return of(throttleFirst(time, unit, scheduler));
    }

    public b_2 c() {
        return b_2.of(ignoreElements());
    }

    public n<T> c(f_2<? super io.d.b.b_2> onSubscribe) {
        return of(doOnSubscribe(disposable -> onSubscribe.accept(of(disposable))));
    }

    public n<T> c(a_2 onFinally) {
        return of(doFinally(onFinally));
    }

    public <U> n<U> c(g<? super T, ? extends Iterable<? extends U>> mapper) {
        return of(concatMapIterable(mapper));
    }

    public <R> n<R> d(g<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    public io.d.b.b_2 d(f_2<? super T> onNext) {
        return of(subscribe(onNext));
    }

    public b_2 e(g<? super T, ? extends CompletableSource> mapper) {
        return b_2.of(flatMapCompletable(mapper));
    }

    public <U> n<U> f(g<? super T, ? extends Iterable<? extends U>> mapper) {
        return of(flatMapIterable(mapper));
    }

    public <R> n<R> g(g<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    public n<T> g() {
        return of(repeat());
    }

    public u<List<T>> h() {
        return new u<>(toList());
    }

    public n<T> h(g<? super Throwable, ? extends T> valueSupplier) {
        return of(onErrorReturn(valueSupplier));
    }
}
