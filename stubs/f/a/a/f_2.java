/** Stand-in for Cicerone's Router under its shrunk name: turns navigation calls into commands for the holder's navigator. */
package f.a.a;

import f.a.a.b.c_2;

public class f_2 {
    private final e_2 holder;

    public f_2(e_2 holder) {
        this.holder = holder;
    }

    /** Opens screen on top of the current one. */
    public void a(g screen) {
        holder.execute(new c_2(c_2.FORWARD, screen));
    }

    /** Opens the screens one after another. */
    public void a(g... screens) {
        for (g screen : screens) {
            a(screen);
        }
    }

    /** Clears the history and shows screen as the first one. */
    public void b(g screen) {
        holder.execute(new c_2(c_2.ROOT, screen));
    }

    /** Goes back one screen; at the first one closes the activity. */
    public void b() {
        holder.execute(new c_2(c_2.BACK, null));
    }

    /** Shows screen in place of the current one. */
    public void c(g screen) {
        holder.execute(new c_2(c_2.REPLACE, screen));
    }
}
