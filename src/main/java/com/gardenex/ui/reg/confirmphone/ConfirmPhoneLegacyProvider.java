package com.gardenex.ui.reg.confirmphone;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Предоставляет, связывает, подключает в виде PresenterBinder {@link ConfirmPhonePresenter}
 */

public class ConfirmPhoneLegacyProvider extends i<ConfirmRegistrationFragment> {

    @Override
    public List<a_2<ConfirmRegistrationFragment>> a() {
        final List<a_2<ConfirmRegistrationFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new ConfirmPhoneLegacyPresenterBinder());
        return presenterBinders;
    }

    /**
     * Same binding as ConfirmPhonePresenterBinder, but for ConfirmRegistrationFragment. That
     * fragment needs a ConfirmPhonePresenter field that code in this package can access.
     */
    public class ConfirmPhoneLegacyPresenterBinder extends a_2<ConfirmRegistrationFragment> {

        public ConfirmPhoneLegacyPresenterBinder() {
            // Uses the same tag and presenter class as ConfirmPhoneFragmentProvider.
            super("confirmPhonePresenter", b_2.LOCAL, null, ConfirmPhonePresenter.class);
        }

        @Override
        public void a(ConfirmRegistrationFragment fragment, f_2 presenter) {
            fragment.confirmPhonePresenter = (ConfirmPhonePresenter) presenter;
        }

        @Override
        public f_2<?> b(ConfirmRegistrationFragment fragment) {
            // Returns a new presenter on every call.
            return new ConfirmPhonePresenter();
        }
    }
}
