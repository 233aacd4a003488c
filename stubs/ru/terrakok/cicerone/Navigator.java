/** Stand-in for Cicerone's Navigator. */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    /** Carries out one navigation command. */
    void applyCommand(Command command);
}
