/** Stand-in for Cicerone's Screen. */
package ru.terrakok.cicerone;

public abstract class Screen {
}
