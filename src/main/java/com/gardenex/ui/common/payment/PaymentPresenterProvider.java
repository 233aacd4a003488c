package com.gardenex.ui.common.payment;

import com.c.a.h;
import com.c.a.l;

public class PaymentPresenterProvider extends l {

    /**
     * Each call returns a new PaymentViewState, so no instance is shared between calls.
     */
    @Override
    public com.c.a.b.a_2<? extends h> a() {
        return new PaymentViewState();
    }
}
