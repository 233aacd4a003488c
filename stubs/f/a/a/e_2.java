/** Stand-in for Cicerone's NavigatorHolder under its shrunk name: commands wait here while no navigator is set. */
package f.a.a;

import f.a.a.b.c_2;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    private d_2 navigator;
    private final List<c_2> pending = new ArrayList<>();

    /** Sets the navigator and runs the commands that waited for one. */
    public void a(d_2 navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            this.navigator.a(pending.remove(0));
        }
    }

    /** Removes the navigator; commands wait until the next one is set. */
    public void a() {
        navigator = null;
    }

    void execute(c_2 command) {
        if (navigator != null) {
            navigator.a(command);
        } else {
            pending.add(command);
        }
    }
}
