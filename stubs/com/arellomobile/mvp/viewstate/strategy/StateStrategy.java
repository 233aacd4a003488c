/** Stand-in for Moxy's StateStrategy: how a view state keeps a command. */
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public interface StateStrategy {
    /** Puts the incoming command among the kept ones. */
    <V extends MvpView> void beforeApply(List<ViewCommand<V>> commands, ViewCommand<V> incoming);

    /** The command has reached the views. */
    <V extends MvpView> void afterApply(List<ViewCommand<V>> commands, ViewCommand<V> applied);
}
