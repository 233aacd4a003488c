package com.gardenex.ui.main.areas;

import com.c.a.b.a_2;
import com.c.a.h;
import com.c.a.l;

public class MainViewStateProvider extends l {
    
    @Override
    public a_2<? extends h> a() {
        // Returns a new MainViewState on every call, so no state is shared between calls.
        return new MainViewState();
    }
}
