package com.gardenex.ui.main;

import com.c.a.h;
import com.c.a.l;

public class MainActivityPresenterFactory extends l {
    @Override
    public com.c.a.b.a_2<? extends h> a() {
        return new MainViewDispatcher();
    }
}
