/*
 * Draws one calendar cell: a two-digit day number centred in the view, the full month name below
 * it, and a rectangular frame. setDate formats the text and setSelectedItem flips the selection
 * flag. Both only store state and post a redraw. onDraw then picks the colours from the flag on
 * every pass, so the paints built once in initPaints need no other update. A selected cell draws
 * its frame and text in red; an unselected one draws a transparent frame with grey text.
 */
package com.gardenex.ui.common.view.nikoCalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.gardenex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ItemCalendarView extends View {

    private Paint backgroundPaint;
    private Paint monthPaint;
    private Paint dayPaint;

    private boolean selected = false;

    /**
     * Both values are in sp. initPaints reads dayTextSize once into dayPaint, but onDraw reads it
     * again for the month offset. Changing it after construction therefore moves the month line
     * without resizing the day.
     */
    int dayTextSize = 45;
    int monthOffset = 10;

    private String dayText = "-";
    private String monthText = "-";

    public ItemCalendarView(Context context) {
        super(context);

        initPaints();
    }



    public ItemCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }


    /**
     * Both strings use the default locale at call time, so the 5th of a month gives "05" as the
     * day. postInvalidate lets this be called off the UI thread.
     */
    public void setDate(Date data) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);

        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        dayText = dayFormat.format(data);

        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        monthText = monthFormat.format(data);

        postInvalidate();
    }


    public void setSelectedItem(boolean isSelected) {

        selected = isSelected;
        postInvalidate();
   }


    public boolean isItemSelected() {
        return selected;
    }


    /**
     * Called from both constructors after super, once getResources can reach the context's display
     * metrics. The frame's STROKE style draws only its outline, 5 px wide, and its colour is left
     * to onDraw.
     */
    private void initPaints()
    {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        monthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(5);

        monthPaint.setStyle(Paint.Style.FILL);
        monthPaint.setTextAlign(Paint.Align.CENTER);
        monthPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));

        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dayPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dayTextSize, getResources().getDisplayMetrics()));
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Colours are set on every draw rather than in setSelectedItem, so the paints always
        // follow the current flag, however many times it changed between draws.
        if(isItemSelected()){
            backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.red_500));
            monthPaint.setColor(ContextCompat.getColor(getContext(), R.color.red_500));
            dayPaint.setColor(ContextCompat.getColor(getContext(), R.color.red_500));
        }else {
            backgroundPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            monthPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_400));
            dayPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_400));
        }

        canvas.drawRect(0, 0,
                        canvas.getWidth(), canvas.getHeight(),
                        backgroundPaint);

        // With CENTER alignment the x is the middle of the text and the y is its baseline, so the
        // day digits sit just above the vertical centre.
        canvas.drawText(dayText, canvas.getWidth()/2, canvas.getHeight() / 2, dayPaint);
        // The month baseline sits dayTextSize + monthOffset below the day baseline in sp, like the
        // text sizes: 45 + 10 = 55 sp, so the sp-sized month text clears the day at any density.
        canvas.drawText(monthText, canvas.getWidth()/2, canvas.getHeight() /2
                + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dayTextSize + monthOffset, getResources().getDisplayMetrics()), monthPaint);
    }
}
