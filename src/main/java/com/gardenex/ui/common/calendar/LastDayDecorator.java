/*
 * Marks the last day of a picked range with the right selection drawable, using the list the
 * dialog passes to setDates.
 */
package com.gardenex.ui.common.calendar;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.gardenex.R;

import java.util.ArrayList;
import java.util.List;

public class LastDayDecorator implements DayViewDecorator
{
    private Context context;
    private List<CalendarDay> dates = new ArrayList<>();

    public LastDayDecorator(final Context context) {
        this.context = context;
    }

    public void setDates(final List<CalendarDay> dates) {
        this.dates = dates;
    }

    @Override public boolean shouldDecorate(final CalendarDay day) {
        // Compares with the final element, so for days [5, 6, 7] only day 7 matches. With a
        // one-day range it matches the same day as FirstDayDecorator.
        return day.equals(dates.get(dates.size() - 1)) && dates.contains(day);
    }

    @Override public void decorate(final DayViewFacade view) {
        view.setSelectionDrawable(context.getResources().getDrawable(R.drawable.right));
    }
}
