/** Stand-in for Moxy's MvpPresenter under its shrunk name. */
package com.c.a;

import com.arellomobile.mvp.MvpPresenter;

public abstract class f_2<V extends h> extends MvpPresenter<V> {
    private boolean destroyed;

    /** getViewState() */
    public V c() {
        return getViewState();
    }

    /** onDestroy(): either name runs the overrides of both, once. */
    public void f() {
        if (!destroyed) {
            destroyed = true;
            onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        if (!destroyed) {
            destroyed = true;
            f();
        }
    }
}
