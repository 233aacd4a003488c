/*
 * Marks the first day of a picked range with the left selection drawable, using the list the
 * dialog passes to setDates before it adds the decorator.
 */
package com.gardenex.ui.common.calendar;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.gardenex.R;

import java.util.ArrayList;
import java.util.List;

public class FirstDayDecorator implements DayViewDecorator
{
    private Context context;
    private List<CalendarDay> dates = new ArrayList<>();

    public FirstDayDecorator(final Context context) {
        this.context = context;
    }

    public void setDates(final List<CalendarDay> dates) {
        this.dates = dates;
    }

    @Override public boolean shouldDecorate(final CalendarDay day) {
        // Needs a non-empty list, because get(0) is read first. A one-day range makes that day
        // both the first and the last.
        return day.equals(dates.get(0)) && dates.contains(day);
    }

    @Override public void decorate(final DayViewFacade view) {
        view.setSelectionDrawable(context.getResources().getDrawable(R.drawable.left));
    }
}
