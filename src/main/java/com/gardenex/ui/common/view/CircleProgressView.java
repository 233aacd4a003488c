package com.gardenex.ui.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gardenex.utils.ViewUtils;

/**
 * A counter in a ring: the number counts up to its value, with the word form that fits it under it
 * (e.g. "1 day", "5 days" from the forms given), while the ring fills as the count goes up.
 */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private String[] endings;
    private float speed = 1f;
    private int value;
    private int shown;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The word forms for 1, 2 and 5 of the counted thing, as ViewUtils.getNumEnding takes them. */
    public void setArraysTextForEnding(String[] endings) {
        this.endings = endings;
        invalidate();
    }

    /** How fast the count runs: the count takes one second divided by the speed. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setValue(int value) {
        this.value = value;
        ValueAnimator animator = ValueAnimator.ofInt(0, value);
        animator.setDuration((long) (1000 / speed));
        animator.addUpdateListener(a -> {
            shown = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private String text() {
        return endings == null ? String.valueOf(shown) : shown + " " + ViewUtils.getNumEnding(shown, endings);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        ringPaint.setStrokeWidth(stroke);
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(ring, -90, value == 0 ? 0 : 360f * shown / value, false, ringPaint);
        textPaint.setTextSize(getHeight() / 6f);
        canvas.drawText(text(), getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
