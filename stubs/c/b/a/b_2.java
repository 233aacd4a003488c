/** Stand-in for Kotlin's Function1 under its shrunk name: a(p1) is invoke(p1). */
package c.b.a;

import kotlin.jvm.functions.Function1;

public interface b_2<P1, R> extends Function1<P1, R> {
    R a(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
