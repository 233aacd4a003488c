/** Stand-in for Moxy's PresenterType under its shrunk name. */
package com.c.a.a;

public enum b_2 {
    LOCAL
}
