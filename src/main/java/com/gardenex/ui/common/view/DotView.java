package com.gardenex.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under a pager; the pager's page listener tells it the selected page. A placeholder:
 * it draws no dots.
 */
public class DotView extends View {

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelected(int position) {
    }
}
