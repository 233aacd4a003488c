package com.gardenex.ui.reg.confirmphone;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a single binder that creates a ConfirmPhonePresenter and stores it in the fragment's
 * package-private presenter field.
 */
public class ConfirmPhoneFragmentProvider extends i<ConfirmPhoneFragment> {

    @Override public List<a_2<ConfirmPhoneFragment>> a() {
        List<a_2<ConfirmPhoneFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new ConfirmPhonePresenterBinder());
        return presenterBinders;
    }

    public class ConfirmPhonePresenterBinder extends a_2<ConfirmPhoneFragment> {

        public ConfirmPhonePresenterBinder() {
            // ConfirmPhoneLegacyProvider uses the same tag and presenter class for
            // ConfirmRegistrationFragment.
            super("confirmPhonePresenter", b_2.LOCAL, null, ConfirmPhonePresenter.class);
        }

        @Override public void a(ConfirmPhoneFragment confirmPhoneFragment, f_2 presenter) {
            confirmPhoneFragment.presenter = (ConfirmPhonePresenter) presenter;
        }

        @Override public f_2<?> b(ConfirmPhoneFragment confirmPhoneFragment) {
            return new ConfirmPhonePresenter();
        }
    }
}
