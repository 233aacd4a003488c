/** Stand-in for Moxy's SingleStateStrategy: keeps only the latest command. */
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class SingleStateStrategy implements StateStrategy {
    @Override
    public <V extends MvpView> void beforeApply(List<ViewCommand<V>> commands, ViewCommand<V> incoming) {
        commands.clear();
        commands.add(incoming);
    }

    @Override
    public <V extends MvpView> void afterApply(List<ViewCommand<V>> commands, ViewCommand<V> applied) {
    }
}
