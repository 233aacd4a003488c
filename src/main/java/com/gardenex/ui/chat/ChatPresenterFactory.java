/*
 * Tells the Moxy library how to fill the presenter field of ChatFragment. A single binder declares
 * a LOCAL presenter of class ChatPresenter under the tag chatPresenter, creates it with the
 * no-argument constructor and assigns it to the fragment.
 */
package com.gardenex.ui.chat;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenterFactory extends PresenterBinder<ChatFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ChatFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<ChatFragment>> presenterBinders = new ArrayList<>();

        presenterBinders.add(new ChatPresenterBinder());

        return presenterBinders;
    }

    public class ChatPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField<ChatFragment> {

        public ChatPresenterBinder() {
            super("chatPresenter", PresenterType.LOCAL, null, ChatPresenter.class);
        }

        @Override
        public void bind(ChatFragment instance, MvpPresenter presenter) {
            // The declared presenter class is ChatPresenter, so the cast matches what
            // providePresenter creates.
            instance.presenter = (ChatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatFragment delegateView) {
            return new ChatPresenter();
        }
    }
}
