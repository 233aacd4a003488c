/** Stand-in for Moxy's OneExecutionStateStrategy: keeps a command until it has run once. */
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class OneExecutionStateStrategy implements StateStrategy {
    @Override
    public <V extends MvpView> void beforeApply(List<ViewCommand<V>> commands, ViewCommand<V> incoming) {
        commands.add(incoming);
    }

    @Override
    public <V extends MvpView> void afterApply(List<ViewCommand<V>> commands, ViewCommand<V> applied) {
        commands.remove(applied);
    }
}
