package com.gardenex.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under a pager; the pager's page listener tells it the selected page.
 */
public class DotView extends View {

    private int selectedPosition;

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelected(int position) {
        selectedPosition = position;
        invalidate();
    }
}
