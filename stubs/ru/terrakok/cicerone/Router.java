/** Stand-in for Cicerone's Router under its real name; the work is in the shrunk f_2 the app calls. */
package ru.terrakok.cicerone;

import f.a.a.e_2;
import f.a.a.f_2;

public class Router extends f_2 {
    public Router(e_2 holder) {
        super(holder);
    }
}
