package com.gardenex.ui.common.view.extendedImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The messages icon of the my-trips toolbar: selected while its popup is open, and with a badge
 * showing the number of unread messages when there are any.
 */
public class ExtendedImageView extends AppCompatImageView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicator;

    public ExtendedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSelectable(boolean selectable) {
        setSelected(selectable);
    }

    public boolean isSelectable() {
        return isSelected();
    }

    /**
     * The number shown in the badge; 0 or less hides it.
     */
    public void setIndicator(int count) {
        indicator = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator <= 0) return;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        float x = getWidth() - radius;
        textPaint.setTextSize(radius * 1.2f);
        canvas.drawCircle(x, radius, radius, badgePaint);
        canvas.drawText(String.valueOf(indicator), x, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
