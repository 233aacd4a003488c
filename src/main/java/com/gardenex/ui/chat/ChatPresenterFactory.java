package com.gardenex.ui.chat;

import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for ChatFragment.
 */
public class ChatPresenterFactory extends i<ChatFragment> {

    @Override
    public List<com.c.a.a.a_2<ChatFragment>> a() {
        List<com.c.a.a.a_2<ChatFragment>> presenterBinders = new ArrayList<>();

        presenterBinders.add(new ChatPresenterBinder());

        return presenterBinders;
    }

    public class ChatPresenterBinder extends com.c.a.a.a_2<ChatFragment> {

        public ChatPresenterBinder() {
            // Each call to b() builds a new ChatPresenter. a() stores it in the fragment's
            // package-private field.
            super("chatPresenter", b_2.LOCAL, null, ChatPresenter.class);
        }

        @Override
        public void a(ChatFragment instance, f_2 presenter) {
            // The cast holds because b() only ever returns ChatPresenter.
            instance.presenter = (ChatPresenter) presenter;
        }

        @Override
        public f_2<?> b(ChatFragment delegateView) {
            return new ChatPresenter();
        }
    }
}
