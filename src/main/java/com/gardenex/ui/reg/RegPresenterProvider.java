/*
 * Tells the MVP library how to create a RegPresenter for a RegActivity and how to place it into
 * the activity's presenter field.
 */
package com.gardenex.ui.reg;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares one presenter field, presenter on RegActivity, through a single binder.
 */
public class RegPresenterProvider extends PresenterBinder<RegActivity> {

    public List<PresenterField<RegActivity>> getPresenterFields() {
        List<PresenterField<RegActivity>> result = new ArrayList<>();
        // The list holds exactly one field, so this binder supplies exactly one presenter to
        // RegActivity.
        result.add(new RegPresenterProvider.RegPresenterBinder());
        return result;
    }

    public class RegPresenterBinder extends PresenterField<RegActivity> {
        public RegPresenterBinder() {
            // The tag "regPresenter" names this field, and LOCAL marks the presenter as held per
            // view rather than globally.
            super("regPresenter", PresenterType.LOCAL, (String)null, RegPresenter.class);
        }

        public void bind(RegActivity activity, MvpPresenter presenter) {
            activity.presenter = (RegPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(RegActivity activity) {
            // Returns a fresh presenter on each call; the library decides when to call this and
            // when to reuse a presenter it already holds.
            return new RegPresenter();
        }
    }
}
