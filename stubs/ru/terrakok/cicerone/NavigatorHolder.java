/** Stand-in for Cicerone's NavigatorHolder under its real name; the work is in the shrunk e_2 the app calls. */
package ru.terrakok.cicerone;

import f.a.a.e_2;

public class NavigatorHolder extends e_2 {
}
