package com.gardenex.ui.chat;

import com.c.a.h;

/**
 * Builds the ChatViewState that relays ChatPresenter calls to attached views.
 */
public class ChatViewStateFactory extends com.c.a.l {

    @Override
    public com.c.a.b.a_2<? extends h> a() {
        return new ChatViewState();
    }
}
