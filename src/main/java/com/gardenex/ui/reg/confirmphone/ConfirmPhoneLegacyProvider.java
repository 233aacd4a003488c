/*
 * Does the same binding as ConfirmPhoneFragmentProvider, but for ConfirmRegistrationFragment: its
 * single field binder creates a ConfirmPhonePresenter and stores it in that fragment's
 * confirmPhonePresenter field.
 */
package com.gardenex.ui.reg.confirmphone;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Предоставляет, связывает, подключает в виде PresenterBinder {@link ConfirmPhonePresenter}
 */

public class ConfirmPhoneLegacyProvider extends PresenterBinder<ConfirmRegistrationFragment> {

    @Override
    public List<PresenterField<ConfirmRegistrationFragment>> getPresenterFields() {
        final List<PresenterField<ConfirmRegistrationFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new ConfirmPhoneLegacyPresenterBinder());
        return presenterBinders;
    }

    public class ConfirmPhoneLegacyPresenterBinder extends PresenterField<ConfirmRegistrationFragment> {

        public ConfirmPhoneLegacyPresenterBinder() {
            // Uses the same tag, type and class as the fragment provider's binder, so both
            // fragments get a LOCAL ConfirmPhonePresenter under the tag confirmPhonePresenter.
            super("confirmPhonePresenter", PresenterType.LOCAL, null, ConfirmPhonePresenter.class);
        }

        @Override
        public void bind(ConfirmRegistrationFragment fragment, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns only a ConfirmPhonePresenter.
            fragment.confirmPhonePresenter = (ConfirmPhonePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ConfirmRegistrationFragment fragment) {
            return new ConfirmPhonePresenter();
        }
    }
}
