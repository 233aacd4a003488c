package com.gardenex.ui.reg.confirmphone;

import com.c.a.b.a_2;
import com.c.a.h;
import com.c.a.l;

/**
 * Supplies ConfirmPhoneViewDispatcher for ConfirmPhoneView.
 */
public class ConfirmPhoneModule extends l{
    @Override
    public a_2<? extends h> a() {
        return new ConfirmPhoneViewDispatcher();
    }
}
