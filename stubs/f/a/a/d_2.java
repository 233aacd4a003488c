/** Stand-in for Cicerone's Navigator under its shrunk name. */
package f.a.a;

import f.a.a.b.c_2;

public interface d_2 {
    /** Carries out one navigation command. */
    void a(c_2 command);
}
