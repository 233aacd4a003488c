/*
 * Marks the inner days of a picked range with the rect selection drawable, filling in between the
 * days FirstDayDecorator and LastDayDecorator cover.
 */
package com.gardenex.ui.common.calendar;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.gardenex.R;

import java.util.ArrayList;
import java.util.List;

public class MiddleRangeDecorator implements DayViewDecorator
{
    private Context context;
    private List<CalendarDay> dates = new ArrayList<>();

    public MiddleRangeDecorator(final Context context) {
        this.context = context;
    }

    public void setDates(final List<CalendarDay> dates) {
        this.dates = dates;
    }

    @Override public boolean shouldDecorate(final CalendarDay day) {
        // Both ends are excluded, so [5, 6, 7] decorates only day 6, and ranges of one or two days
        // decorate nothing.
        return !day.equals(dates.get(0)) && !day.equals(dates.get(dates.size() - 1))
                && dates.contains(day);
    }

    @Override public void decorate(final DayViewFacade view) {
        view.setSelectionDrawable(context.getResources().getDrawable(R.drawable.rect));
    }
}
