/** Stand-in for Kotlin's Intrinsics under a shrunk name: a(value, expression) throws if the value is null. */
package app.util.collections;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    private d_2() {
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
