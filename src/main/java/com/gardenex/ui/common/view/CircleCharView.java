package com.gardenex.ui.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gardenex.utils.ViewUtils;

/**
 * A filled circle with the first letter of a text in its middle, as a sender's mark. The circle's
 * colour follows the text, so one sender keeps one colour.
 */
public class CircleCharView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String character = "";

    public CircleCharView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Null or empty shows an empty circle. */
    public void setCharacter(String text) {
        character = text == null || text.isEmpty() ? "" : text.substring(0, 1).toUpperCase();
        circlePaint.setColor(Color.parseColor(ViewUtils.getColorByUsername(text == null ? "" : text)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        textPaint.setTextSize(radius);
        canvas.drawText(character, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
