/** Stand-in for Moxy's SingleStateStrategy under its shrunk name: keeps only the latest command. */
package com.c.a.b.a;

import com.c.a.h;

import java.util.List;

public class d_2 implements f {
    @Override
    public <V extends h> void a(List<com.c.a.b.b_2<V>> commands, com.c.a.b.b_2<V> incoming) {
        commands.clear();
        commands.add(incoming);
    }

    @Override
    public <V extends h> void b(List<com.c.a.b.b_2<V>> commands, com.c.a.b.b_2<V> applied) {
    }
}
