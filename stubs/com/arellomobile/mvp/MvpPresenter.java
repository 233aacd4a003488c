/** Stand-in for Moxy's MvpPresenter: holds the view state its registry entry provides. */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.gardenex.MoxyReflector;

public abstract class MvpPresenter<V extends MvpView> {
    // Made while the subclass constructor has not run yet, so it can already send commands.
    private final MvpViewState<V> viewState = newViewState();

    @SuppressWarnings("unchecked")
    private MvpViewState<V> newViewState() {
        ViewStateProvider provider = MoxyReflector.getViewStateProvider(getClass());
        return provider == null ? null : (MvpViewState<V>) provider.getViewState();
    }

    /** The view state, standing in for every view of this presenter. */
    @SuppressWarnings("unchecked")
    public V getViewState() {
        return (V) viewState;
    }

    public void attachView(V view) {
        viewState.attachView(view);
    }

    public void detachView(V view) {
        viewState.detachView(view);
    }

    public void destroyView(V view) {
        viewState.destroyView(view);
    }

    /** Runs once, when the last view holding this presenter is finally destroyed. */
    public void onDestroy() {
    }
}
