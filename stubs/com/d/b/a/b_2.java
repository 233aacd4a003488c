/** Stand-in under a shrunk name for a FastAdapter scroll listener that extends the endless one (a_2). */
package com.d.b.a;

public abstract class b_2 extends a_2 {
}
