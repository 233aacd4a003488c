/** Stand-in for Cicerone's Command under its shrunk name: one step the Router hands to the navigator. */
package f.a.a.b;

import f.a.a.g;

public final class c_2 {
    public static final int FORWARD = 0, BACK = 1, REPLACE = 2, ROOT = 3;

    public final int type;
    /** The screen to show; null for BACK. */
    public final g screen;

    public c_2(int type, g screen) {
        this.type = type;
        this.screen = screen;
    }
}
