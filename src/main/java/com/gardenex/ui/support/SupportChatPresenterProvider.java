/*
 * Moxy binder for the chat fragment: it declares one local presenter field, creates a new
 * SupportChatPresenter when asked, and writes the presenter into the fragment's presenter field.
 */
package com.gardenex.ui.support;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SupportChatPresenterProvider extends PresenterBinder<SupportChatFragment> {

    @Override
    public List<PresenterField<SupportChatFragment>> getPresenterFields() {

        List<PresenterField<SupportChatFragment>> presenters = new ArrayList<>();

        presenters.add(new SupportChatPresenterBinder());

        return presenters;
    }

    public class SupportChatPresenterBinder extends PresenterField {
        public SupportChatPresenterBinder() {
            super("supportChatPresenter", PresenterType.LOCAL, null, SupportChatPresenter.class);
        }
        public void injectPresenter(SupportChatFragment target, MvpPresenter presenter) {
            target.presenter = (SupportChatPresenter)presenter;
        }
        public MvpPresenter<?> createPresenter(SupportChatFragment target) {
            return new SupportChatPresenter();
        }
        /**
         * bind and providePresenter are the untyped entry points the framework calls; both cast
         * the target to SupportChatFragment and delegate to the typed methods above.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            injectPresenter((SupportChatFragment)target, presenter);
        }
        @Override
        public MvpPresenter providePresenter(Object target) {
            return createPresenter((SupportChatFragment)target);
        }
    }
}
