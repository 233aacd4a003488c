/*
 * Moxy binder for RegV2Activity. It lists one presenter field, tagged "regPresenter" with LOCAL
 * type, which builds a RegPresenter on request and writes it into the activity's public
 * regPresenter field that onCreate reads.
 */
package com.gardenex.ui.reg;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class RegPresenterBinder extends PresenterBinder<RegV2Activity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RegV2Activity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RegV2Activity>> presenterBinders = new ArrayList<com.arellomobile.mvp.presenter.PresenterField<RegV2Activity>>();
        // Exactly one field is listed, so RegPresenter is the only presenter bound to the
        // activity.
        presenterBinders.add(new RegPresenterBinder.RegPresenterField());
        return presenterBinders;
    }

    public class RegPresenterField extends com.arellomobile.mvp.presenter.PresenterField<RegV2Activity> {

        public RegPresenterField() {
            // Tag "regPresenter", type PresenterType.LOCAL, class RegPresenter.
            super("regPresenter", PresenterType.LOCAL, null, RegPresenter.class);
        }

        @Override
        public void bind(RegV2Activity target, MvpPresenter presenter) {
            target.regPresenter = (RegPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RegV2Activity target) {
            // Each call builds a new presenter; the framework decides from the tag and the type
            // when to call this.
            return new RegPresenter();
        }

    }
}
