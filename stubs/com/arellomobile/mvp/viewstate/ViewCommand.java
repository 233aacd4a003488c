/** Stand-in for Moxy's ViewCommand: one call on a view, kept as its strategy says. */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class ViewCommand<V extends MvpView> {
    private final String tag;
    final StateStrategy strategy;

    protected ViewCommand(String tag, Class<? extends StateStrategy> strategyType) {
        this.tag = tag;
        try {
            strategy = strategyType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(strategyType.getName(), e);
        }
    }

    public String getTag() {
        return tag;
    }

    /** Makes the call on view. */
    public abstract void apply(V view);
}
