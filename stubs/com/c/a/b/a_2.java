/** Stand-in for Moxy's MvpViewState under its shrunk name: the attached views (b) and the kept commands (a). */
package com.c.a.b;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.c.a.h;

import java.util.HashSet;
import java.util.Set;

public abstract class a_2<V extends h> extends MvpViewState<V> {
    protected Set<V> b = new HashSet<>();
    protected c<V> a = new c<>(b);

    @Override
    public void attachView(V view) {
        if (b.add(view)) {
            a.reapply(view);
        }
    }

    @Override
    public void detachView(V view) {
        b.remove(view);
    }

    @Override
    public void destroyView(V view) {
        a.forget(view);
    }
}
