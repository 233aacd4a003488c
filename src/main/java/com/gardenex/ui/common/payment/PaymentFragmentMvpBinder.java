/*
 * Describes PaymentFragment's single presenter field to the MVP library: a LOCAL PaymentPresenter
 * registered under "paymentPresenter". providePresenter creates it fresh, and bind writes it into
 * the fragment's presenter field.
 */
package com.gardenex.ui.common.payment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class PaymentFragmentMvpBinder extends PresenterBinder<PaymentFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PaymentFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<PaymentFragment>> list = new ArrayList<>();
        list.add(new PaymentFragmentMvpBinder.PaymentPresenterBinder());
        return list;
    }

    public class PaymentPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField<PaymentFragment> {

        public PaymentPresenterBinder() {
            super("paymentPresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, PaymentPresenter.class);
        }

        @Override
        public void bind(PaymentFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing the instance that providePresenter returned.
            target.presenter = (PaymentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PaymentFragment target) {
            return new PaymentPresenter();
        }
    }
}
