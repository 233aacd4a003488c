package com.gardenex.ui.restore.mvp;

import com.c.a.l;

/**
 * Each call to a() returns a new RestoreViewState instance.
 */
public class RestoreViewStateProvider extends l {

    @Override public com.c.a.b.a_2<? extends com.c.a.h> a() {
        return new RestoreViewState();
    }
}
