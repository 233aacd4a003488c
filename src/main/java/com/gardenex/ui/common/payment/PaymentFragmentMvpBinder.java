package com.gardenex.ui.common.payment;

import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists exactly one binder, the one for the fragment's presenter field.
 */
public class PaymentFragmentMvpBinder extends i<PaymentFragment> {

    @Override
    public List<com.c.a.a.a_2<PaymentFragment>> a() {
        List<com.c.a.a.a_2<PaymentFragment>> list = new ArrayList<>();
        list.add(new PaymentFragmentMvpBinder.PaymentPresenterBinder());
        return list;
    }

    public class PaymentPresenterBinder extends com.c.a.a.a_2<PaymentFragment> {

        public PaymentPresenterBinder() {
            super("paymentPresenter", com.c.a.a.b_2.LOCAL, null, PaymentPresenter.class);
        }

        @Override
        public void a(PaymentFragment target, f_2 presenter) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // PaymentPresenter.
            target.presenter = (PaymentPresenter) presenter;
        }

        @Override
        public f_2<?> b(PaymentFragment target) {
            // A new PaymentPresenter per call. Its constructor runs the app component's inject.
            return new PaymentPresenter();
        }
    }
}
