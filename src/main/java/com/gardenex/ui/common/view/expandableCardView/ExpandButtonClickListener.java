package com.gardenex.ui.common.view.expandableCardView;

import android.view.View;

import app.util.collections.d_2;

/**
 * Public click listener passing the clicked view to its handler.
 */
public final class ExpandButtonClickListener implements View.OnClickListener {

    private final c.b.a.b_2 handler;

    public ExpandButtonClickListener(c.b.a.b_2 handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // invokes the handler and checks that its result is not null
        d_2.a(handler.a(view), "invoke(...)");
    }
}
