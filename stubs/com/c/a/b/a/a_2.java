/** Stand-in for Moxy's AddToEndSingleStrategy under its shrunk name: keeps only the last command of a tag. */
package com.c.a.b.a;

import com.c.a.h;

import java.util.List;

public class a_2 implements f {
    @Override
    public <V extends h> void a(List<com.c.a.b.b_2<V>> commands, com.c.a.b.b_2<V> incoming) {
        commands.removeIf(command -> command.getTag().equals(incoming.getTag()));
        commands.add(incoming);
    }

    @Override
    public <V extends h> void b(List<com.c.a.b.b_2<V>> commands, com.c.a.b.b_2<V> applied) {
    }
}
