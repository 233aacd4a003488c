/** Stand-in for Moxy's ViewCommand under its shrunk name: one call on a view, kept as its strategy says. */
package com.c.a.b;

import com.c.a.b.a.f;
import com.c.a.h;

public abstract class b_2<V extends h> {
    private final String tag;
    final f strategy;

    protected b_2(String tag, Class<? extends f> strategyType) {
        this.tag = tag;
        try {
            strategy = strategyType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(strategyType.getName(), e);
        }
    }

    public String getTag() {
        return tag;
    }

    /** apply(view) */
    public abstract void a(V view);
}
