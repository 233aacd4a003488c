package com.gardenex.test;

import com.c.a.h;
import com.c.a.l;

public class PresenterFactory extends l {

    @Override
    public com.c.a.b.a_2<? extends h> a() {
        // Returns a new ProfilePresenterImpl on every call to a().
        return new ProfilePresenterImpl();
    }
}
