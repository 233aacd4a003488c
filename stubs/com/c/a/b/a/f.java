/** Stand-in for Moxy's StateStrategy under its shrunk name: how a view state keeps a command. */
package com.c.a.b.a;

import com.c.a.h;

import java.util.List;

public interface f {
    /** beforeApply: put the incoming command among the kept ones. */
    <V extends h> void a(List<com.c.a.b.b_2<V>> commands, com.c.a.b.b_2<V> incoming);

    /** afterApply: the command has reached the views. */
    <V extends h> void b(List<com.c.a.b.b_2<V>> commands, com.c.a.b.b_2<V> applied);
}
