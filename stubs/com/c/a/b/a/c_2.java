/** Stand-in for Moxy's OneExecutionStateStrategy under its shrunk name: keeps a command until it has run once. */
package com.c.a.b.a;

import com.c.a.h;

import java.util.List;

public class c_2 implements f {
    @Override
    public <V extends h> void a(List<com.c.a.b.b_2<V>> commands, com.c.a.b.b_2<V> incoming) {
        commands.add(incoming);
    }

    @Override
    public <V extends h> void b(List<com.c.a.b.b_2<V>> commands, com.c.a.b.b_2<V> applied) {
        commands.remove(applied);
    }
}
