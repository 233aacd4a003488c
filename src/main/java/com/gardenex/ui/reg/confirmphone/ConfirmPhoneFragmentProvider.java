/*
 * Builds the MVP binding for ConfirmPhoneFragment. getPresenterFields returns a list with one
 * field binder, which the library uses to create a ConfirmPhonePresenter through providePresenter
 * and to store it in the fragment's presenter field through bind.
 */
package com.gardenex.ui.reg.confirmphone;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPhoneFragmentProvider extends PresenterBinder<ConfirmPhoneFragment> {

    @Override public List<PresenterField<ConfirmPhoneFragment>> getPresenterFields() {
        List<PresenterField<ConfirmPhoneFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new ConfirmPhonePresenterBinder());
        return presenterBinders;
    }

    public class ConfirmPhonePresenterBinder extends PresenterField<ConfirmPhoneFragment> {

        public ConfirmPhonePresenterBinder() {
            // Registers a LOCAL presenter of class ConfirmPhonePresenter under the tag
            // confirmPhonePresenter, with no presenter id.
            super("confirmPhonePresenter", PresenterType.LOCAL, null, ConfirmPhonePresenter.class);
        }

        @Override public void bind(ConfirmPhoneFragment confirmPhoneFragment, MvpPresenter presenter) {
            confirmPhoneFragment.presenter = (ConfirmPhonePresenter) presenter;
        }

        @Override public MvpPresenter<?> providePresenter(ConfirmPhoneFragment confirmPhoneFragment) {
            return new ConfirmPhonePresenter();
        }
    }
}
