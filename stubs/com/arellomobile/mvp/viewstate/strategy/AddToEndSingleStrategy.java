/** Stand-in for Moxy's AddToEndSingleStrategy: keeps only the last command of a tag. */
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class AddToEndSingleStrategy implements StateStrategy {
    @Override
    public <V extends MvpView> void beforeApply(List<ViewCommand<V>> commands, ViewCommand<V> incoming) {
        commands.removeIf(command -> command.getTag().equals(incoming.getTag()));
        commands.add(incoming);
    }

    @Override
    public <V extends MvpView> void afterApply(List<ViewCommand<V>> commands, ViewCommand<V> applied) {
    }
}
