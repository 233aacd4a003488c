/*
 * Draws a filled oval with a centred text label and switches between a selected and an unselected
 * pair of circle and text colours. A touch-down flips the selected flag, redraws and fires the
 * view's click listener, so a parent reacts through setOnClickListener. select() takes the same
 * path without a touch, while deselect() only clears the flag and redraws. Each setter stores its
 * value and calls invalidate, and onDraw reads colours, size and text at draw time, so every
 * change shows on the next frame.
 */
package com.gardenex.ui.common.view.circles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.gardenex.AppResources;

public class NikoCircle extends View {

    /**
     * circleRect keeps the bounds from the last size change; textRect is refilled from the current
     * size on every draw.
     */
    private RectF circleRect, textRect;
    private Paint fillPaint, textPaint;

    private int width, height;

    private int circleUnselectedColor = Color.GRAY;
    private int circleSelectedColor = Color.BLACK;

    private int textUnselectedColor = Color.BLACK;
    private int textSelectedColor = Color.GRAY;

    /**
     * Starts at 0 and is pushed into the text paint on each draw.
     */
    private float textSize;
    private String text = "1";

    private boolean selected;

    public NikoCircle(Context context) {
        super(context);
        initAttributes(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        // The oval spans the whole view, so a square view gives a circle and a 70 by 50 view gives
        // an ellipse.
        circleRect.set(0, 0, width, height);
    }

    public void setCircleSelectedColor(int circleSelectedColor) {
        this.circleSelectedColor = circleSelectedColor;
        invalidate();
    }

    public void setCircleUnselectedColor(int circleUnselectedColor) {
        this.circleUnselectedColor = circleUnselectedColor;
        invalidate();
    }

    public void setTextSelectedColor(int textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
        invalidate();
    }

    public void setTextUnselectedColor(int textUnselectedColor) {
        this.textUnselectedColor = textUnselectedColor;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    /**
     * Builds the rects and paints that onSizeChanged and onDraw depend on; only a non-null
     * attribute set is read, by index, with defaults for each value and "1" when the text
     * attribute is missing.
     */
    private void initAttributes(AttributeSet attrs) {
        circleRect = new RectF();
        textRect = new RectF();

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppResources.Styleables.NikoCircle);

            this.circleUnselectedColor = typedArray.getColor(1, Color.GRAY);
            this.circleSelectedColor = typedArray.getColor(0, Color.BLACK);
            this.textUnselectedColor = typedArray.getColor(5, Color.BLACK);
            this.textSelectedColor = typedArray.getColor(3, Color.GRAY);

            // The fallback text size is 20sp converted to pixels with the current display metrics.
            this.textSize = typedArray.getDimension(4, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    20,
                    getResources().getDisplayMetrics())
            );
            this.text = typedArray.getString(2);

            this.text = this.text == null ? "1" : this.text;

            typedArray.recycle();
        }

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTextSize(textSize);

        fillPaint.setColor(selected ? circleSelectedColor : circleUnselectedColor);
        textPaint.setColor(selected ? textSelectedColor : textUnselectedColor);

        canvas.drawOval(circleRect, fillPaint);

        float descent = textPaint.descent();
        // ascent is negative, so this moves the baseline so that the glyph box is centred
        // vertically; with ascent -20 and descent 5 the offset is 12.5 - 5 = 7.5, and the glyphs
        // span centre-12.5 to centre+12.5.
        float baselineOffset = (descent - textPaint.ascent()) / 2 - descent;

        textRect.set(0, 0, getWidth(), getHeight());
        canvas.drawText(text, textRect.centerX(), textRect.centerY() + baselineOffset, textPaint);
    }

    public boolean isCircleSelected() {
        return selected;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The XOR toggles the flag before performClick, so a click listener already sees
                // the new state.
                selected ^= true;
                invalidate();
                return this.performClick();
        }

        // Every action other than a touch-down is reported as handled.
        return true;
    }

    public void select() {
        selected = true;
        invalidate();
        // Firing the click here runs the same listener path as a tap, so a parent cannot tell the
        // two apart; deselect does not fire it.
        this.performClick();
    }

    public void deselect() {
        selected = false;
        invalidate();
    }

}
