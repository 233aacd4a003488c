/** Stand-in for Moxy's MvpViewState: stands in for a presenter's views and replays to those that attach; mViews are the attached views, mViewCommands the kept commands. */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.HashSet;
import java.util.Set;

public abstract class MvpViewState<V extends MvpView> {
    protected Set<V> mViews = new HashSet<>();
    protected ViewCommands<V> mViewCommands = new ViewCommands<>(mViews);

    /** The view shows again: it gets the commands it has not had yet. */
    public void attachView(V view) {
        if (mViews.add(view)) {
            mViewCommands.reapply(view);
        }
    }

    public void detachView(V view) {
        mViews.remove(view);
    }

    /** The view's widgets are gone: the next attach replays everything kept. */
    public void destroyView(V view) {
        mViewCommands.forget(view);
    }
}
