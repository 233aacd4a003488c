/** Stand-in for Moxy's MvpViewState: stands in for a presenter's views and replays to those that attach. */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

public abstract class MvpViewState<V extends MvpView> {
    /** The view shows again: it gets the commands it has not had yet. */
    public abstract void attachView(V view);

    public abstract void detachView(V view);

    /** The view's widgets are gone: the next attach replays everything kept. */
    public abstract void destroyView(V view);
}
