/** Stand-in for Moxy's ViewCommands under its shrunk name: the commands a view state keeps for views that attach later. */
package com.c.a.b;

import com.c.a.h;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class c<V extends h> {
    private final List<b_2<V>> commands = new ArrayList<>();
    // The kept commands each view has had, so a view that only stopped gets just the new ones.
    private final Map<V, Set<b_2<V>>> applied = new HashMap<>();
    private final Set<V> views;

    c(Set<V> views) {
        this.views = views;
    }

    /** beforeApply: keeps the command as its strategy says. */
    public void a(b_2<V> command) {
        command.strategy.a(commands, command);
    }

    /** afterApply: the command has reached every attached view. */
    public void b(b_2<V> command) {
        command.strategy.b(commands, command);
        if (commands.contains(command)) {
            for (V view : views) {
                applied(view).add(command);
            }
        }
    }

    void reapply(V view) {
        Set<b_2<V>> had = applied(view);
        had.retainAll(commands);
        for (b_2<V> command : new ArrayList<>(commands)) {
            if (had.add(command)) {
                command.a(view);
                command.strategy.b(commands, command);
            }
        }
    }

    void forget(V view) {
        applied.remove(view);
    }

    private Set<b_2<V>> applied(V view) {
        return applied.computeIfAbsent(view, v -> new HashSet<>());
    }
}
