/** Stand-in for RxJava's Single (what io.d.n.h() returns) under a shrunk name. */
package io.d;

import io.d.d.f_2;
import io.reactivex.Single;

public final class u<T> {
    private final Single<T> single;

    u(Single<T> single) {
        this.single = single;
    }

    public n<T> b() {
        return n.of(single.toObservable());
    }

    public io.d.b.b_2 a(f_2<? super T> onSuccess) {
        return n.of(single.subscribe(onSuccess));
    }

    public T a() {
        return single.blockingGet();
    }
}
