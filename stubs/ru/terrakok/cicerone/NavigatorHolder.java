/** Stand-in for Cicerone's NavigatorHolder: commands wait here while no navigator is set. */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

import java.util.ArrayList;
import java.util.List;

public class NavigatorHolder {
    private Navigator navigator;
    private final List<Command> pending = new ArrayList<>();

    /** Sets the navigator and runs the commands that waited for one. */
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            this.navigator.applyCommand(pending.remove(0));
        }
    }

    /** Removes the navigator; commands wait until the next one is set. */
    public void removeNavigator() {
        navigator = null;
    }

    void execute(Command command) {
        if (navigator != null) {
            navigator.applyCommand(command);
        } else {
            pending.add(command);
        }
    }
}
