/** Stand-in for Cicerone's Command: one step the Router hands to the navigator. */
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public final class Command {
    public static final int FORWARD = 0, BACK = 1, REPLACE = 2, ROOT = 3;

    public final int type;
    /** The screen to show; null for BACK. */
    public final Screen screen;

    public Command(int type, Screen screen) {
        this.type = type;
        this.screen = screen;
    }
}
