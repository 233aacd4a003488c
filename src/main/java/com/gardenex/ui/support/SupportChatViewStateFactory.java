package com.gardenex.ui.support;

import com.c.a.b.a_2;
import com.c.a.h;
import com.c.a.l;

/**
 * Supplies the SupportChatViewState used for SupportChatView.
 */
public class SupportChatViewStateFactory extends l {

    @Override
    public a_2<? extends h> a() {
        return new SupportChatViewState();
    }
}
