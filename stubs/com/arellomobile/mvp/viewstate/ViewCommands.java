/** Stand-in for Moxy's ViewCommands: the commands a view state keeps for views that attach later. */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ViewCommands<V extends MvpView> {
    private final List<ViewCommand<V>> commands = new ArrayList<>();
    // The kept commands each view has had, so a view that only stopped gets just the new ones.
    private final Map<V, Set<ViewCommand<V>>> applied = new HashMap<>();
    private final Set<V> views;

    ViewCommands(Set<V> views) {
        this.views = views;
    }

    /** Keeps the command as its strategy says. */
    public void beforeApply(ViewCommand<V> command) {
        command.strategy.beforeApply(commands, command);
    }

    /** The command has reached every attached view. */
    public void afterApply(ViewCommand<V> command) {
        command.strategy.afterApply(commands, command);
        if (commands.contains(command)) {
            for (V view : views) {
                applied(view).add(command);
            }
        }
    }

    void reapply(V view) {
        Set<ViewCommand<V>> had = applied(view);
        had.retainAll(commands);
        for (ViewCommand<V> command : new ArrayList<>(commands)) {
            if (had.add(command)) {
                command.apply(view);
                command.strategy.afterApply(commands, command);
            }
        }
    }

    void forget(V view) {
        applied.remove(view);
    }

    private Set<ViewCommand<V>> applied(V view) {
        return applied.computeIfAbsent(view, v -> new HashSet<>());
    }
}
