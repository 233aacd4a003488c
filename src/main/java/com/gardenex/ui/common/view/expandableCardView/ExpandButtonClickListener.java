/*
 * Adapts a Kotlin one-argument function to a View click listener: each click passes the clicked
 * view to the function and requires a non-null result.
 */
package com.gardenex.ui.common.view.expandableCardView;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandButtonClickListener implements View.OnClickListener {

    private final kotlin.jvm.functions.Function1 handler;

    public ExpandButtonClickListener(kotlin.jvm.functions.Function1 handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // invokes the handler and checks that its result is not null
        Intrinsics.checkNotNullExpressionValue(handler.invoke(view), "invoke(...)");
    }
}
