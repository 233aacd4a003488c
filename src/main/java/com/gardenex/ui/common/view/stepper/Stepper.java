/*
 * Draws a vertical timeline. For each StepperItem it draws a filled circle, the item's time, its
 * description and an optional second description, with a grey line joining the circles. setItems
 * stores the list and posts a new layout and a redraw. onMeasure sizes the view to the screen
 * width and 100 pixels per item. onDraw draws the lines first and then the items from the same
 * start point, so the circles are painted over the line. The 100-pixel row height is repeated in
 * onMeasure, drawItems and drawLines, and all three must stay equal.
 */
package com.gardenex.ui.common.view.stepper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.gardenex.R;

import java.util.ArrayList;
import java.util.List;

public class Stepper extends View {

    private Paint circlePaint;
    private Paint titlePaint;
    private Paint descPaint;
    private Paint secondDescPaint;
    private Paint linePaint;

    private List<StepperItem> items = new ArrayList<>();

    /**
     * Radius in pixels. Circle centres start at circleRadius + 10 from the top-left corner, which
     * is 25 with this value.
     */
    private int circleRadius = 15;

    private WindowManager windowManager;
    private Point screenSize;

    public Stepper(Context context) {
        super(context);

        initPaints();
    }


    public Stepper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }


    public void setItems(List<StepperItem> list) {
        items = list;

        // The height follows the item count, so the view is measured again (posted, like the
        // redraw, so that this may be called off the UI thread).
        post(this::requestLayout);
        postInvalidate();
    }


    public void setTypefaceTime(Typeface typeface) {
        titlePaint.setTypeface(typeface);

        postInvalidate();
    }


    public void setTypefaceDesc(Typeface typeface) {
        descPaint.setTypeface(typeface);

        postInvalidate();
    }


    public void setTypefaceSecondDesc(Typeface typeface) {
        secondDescPaint.setTypeface(typeface);

        postInvalidate();
    }


    private void initPaints() {

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        screenSize = new Point();

        circlePaint = createPaint(ContextCompat.getColor(getContext(), R.color.red_500), Paint.Style.FILL, 0);
        titlePaint = createPaint(ContextCompat.getColor(getContext(), R.color.red_500), Paint.Style.FILL, 18);
        descPaint = createPaint(ContextCompat.getColor(getContext(), android.R.color.black), Paint.Style.FILL, 18);
        secondDescPaint = createPaint(ContextCompat.getColor(getContext(), R.color.grey_400), Paint.Style.FILL, 18);
        linePaint = createPaint(ContextCompat.getColor(getContext(), R.color.grey_300), Paint.Style.FILL, 0);
        linePaint.setStrokeWidth(4);
    }


    /**
     * Text sizes are in sp. A size of 0 keeps the paint's default text size, which suits the
     * circle and line paints since they draw no text.
     */
    private Paint createPaint(int color, Paint.Style style, int textSize) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        if (textSize != 0) {
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        }

        paint.setStyle(style);

        return paint;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // An empty list, as before setItems is called, draws nothing.
        if (items.size() == 0) {
            return;
        }

        int x = circleRadius + 10;
        int y = circleRadius + 10;

        //draw lines
        drawLines(x, y, canvas);

        //draw items
        drawItems(x, y, canvas);
    }


    /**
     * The measure specs are overridden: width becomes the screen width and height 100 px per item,
     * so 3 items give 300 px and an empty list gives 0. windowManager must already have been set
     * by initPaints.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        windowManager.getDefaultDisplay().getSize(screenSize);

        int desiredHeight = 0;
        for (StepperItem item : items) {
            desiredHeight += 100;
        }

        int measuredWidth, measuredHeight;
        measuredWidth = screenSize.x;
        measuredHeight = desiredHeight;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }



    private void drawItems(int x, int y, Canvas canvas) {

        int itemHeight = 100;
        int secondDescOffset = 220;

        for (StepperItem item : items) {
            canvas.drawCircle(x, y, circleRadius, circlePaint);

            int itemX = x + 50;
            // circleRadius/3 is integer division, 5 here. With y = 25, ascent -40 and descent 10,
            // itemY = 25 + 5 - (10 - 20) = 40, which lines the text up with the circle.
            float itemY = y + circleRadius/3 - (titlePaint.descent() + titlePaint.ascent() / 2f);

            //draw time
            canvas.drawText(item.getTime(), itemX, itemY, titlePaint);

            //draw title
            canvas.drawText(item.getDesc(), itemX + itemX + 40, itemY, descPaint);

            Rect rect = new Rect();
            descPaint.getTextBounds(item.getDesc(), 0, item.getDesc().length(), rect);

            //draw second desc
            if (item.getSecondDesc() != null) {

                // rect is measured as if the text were drawn at the origin, so this x depends only
                // on the description's own bounds, not on where it was drawn. Bounds from 2 to 100
                // give 2 + 100 + 220 = 322.
                itemX = (rect.right + rect.left) + secondDescOffset;
                canvas.drawText(item.getSecondDesc(), itemX, itemY, secondDescPaint);
            }
            y += itemHeight;
        }
    }


    private void drawLines(int x, int y, Canvas canvas) {

        int itemHeight = 100;

        for (int i=0; i < items.size(); i++) {

            // Each pass draws from the first circle's centre down to the current one, so the lines
            // overlap. The last pass, which ends at y 225 for 3 items, spans the whole column.
            canvas.drawLine(x, circleRadius + 10, x, y, linePaint);

            y += itemHeight;
        }
    }
}
