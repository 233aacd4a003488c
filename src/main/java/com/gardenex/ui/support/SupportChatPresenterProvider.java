package com.gardenex.ui.support;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter binders for SupportChatFragment. There is only one.
 */
public class SupportChatPresenterProvider extends i<SupportChatFragment> {

    @Override
    public List<a_2<SupportChatFragment>> a() {

        List<a_2<SupportChatFragment>> presenters = new ArrayList<>();

        presenters.add(new SupportChatPresenterBinder());

        return presenters;
    }

    public class SupportChatPresenterBinder extends a_2 {
        public SupportChatPresenterBinder() {
            // Registers under the tag "supportChatPresenter" for SupportChatPresenter.
            super("supportChatPresenter", b_2.LOCAL, null, SupportChatPresenter.class);
        }
        public void injectPresenter(SupportChatFragment target, f_2 presenter) {
            // The cast requires the supplied presenter to be a SupportChatPresenter.
            target.presenter = (SupportChatPresenter)presenter;
        }
        public f_2<?> createPresenter(SupportChatFragment target) {
            // The target is unused. Each call returns a new presenter.
            return new SupportChatPresenter();
        }
        @Override
        public void a(Object target, f_2 presenter) {
            injectPresenter((SupportChatFragment)target, presenter);
        }
        @Override
        public f_2 b(Object target) {
            return createPresenter((SupportChatFragment)target);
        }
    }
}
