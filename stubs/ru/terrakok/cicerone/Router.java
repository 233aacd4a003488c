/** Stand-in for Cicerone's Router: turns navigation calls into commands for the holder's navigator. */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public class Router {
    private final NavigatorHolder holder;

    public Router(NavigatorHolder holder) {
        this.holder = holder;
    }

    /** Opens screen on top of the current one. */
    public void navigateTo(Screen screen) {
        holder.execute(new Command(Command.FORWARD, screen));
    }

    /** Opens the screens one after another. */
    public void newChain(Screen... screens) {
        for (Screen screen : screens) {
            navigateTo(screen);
        }
    }

    /** Clears the history and shows screen as the first one. */
    public void newRootScreen(Screen screen) {
        holder.execute(new Command(Command.ROOT, screen));
    }

    /** Goes back one screen; at the first one closes the activity. */
    public void exit() {
        holder.execute(new Command(Command.BACK, null));
    }

    /** Shows screen in place of the current one. */
    public void replaceScreen(Screen screen) {
        holder.execute(new Command(Command.REPLACE, screen));
    }
}
