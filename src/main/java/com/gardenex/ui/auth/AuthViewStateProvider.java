package com.gardenex.ui.auth;

import com.c.a.b.a_2;
import com.c.a.h;
import com.c.a.l;

/**
 * Supplies a fresh AuthViewState on every call to a().
 */
public class AuthViewStateProvider extends l {
    @Override
    public a_2<? extends h> a() {
        return new AuthViewState();
    }
}
