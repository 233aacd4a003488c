/** Stand-in for Moxy's ViewStateProvider under its shrunk name. */
package com.c.a;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.c.a.b.a_2;

public abstract class l extends ViewStateProvider {
    /** getViewState() */
    public abstract a_2<? extends h> a();

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return a();
    }
}
