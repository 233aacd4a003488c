/** Stand-in for RxJava's CompositeDisposable under its shrunk name. */
package io.d.b;

import io.reactivex.disposables.CompositeDisposable;

public class a_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean a(b_2 disposable) {
        return disposables.add(disposable);
    }

    public boolean b() {
        return disposables.isDisposed();
    }

    public void c() {
        disposables.dispose();
    }

    public int d() {
        return disposables.size();
    }
}
