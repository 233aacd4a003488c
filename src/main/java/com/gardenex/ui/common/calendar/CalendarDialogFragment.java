/*
 * Builds a date-picker dialog around a MaterialCalendarView that picks either one day or a range
 * of days, from today on. Callers set the mode and the matching listener before the dialog is
 * created, because onCreateDialog reads rangeMode only once. In range mode the widget's range
 * callback stores the days and hands them to three day decorators. The Select button passes the
 * result to the listener for the active mode, and Cancel just closes the dialog.
 */
package com.gardenex.ui.common.calendar;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.gardenex.R;
import com.gardenex.databinding.CalendarBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDialogFragment extends DialogFragment
{
    CalendarBinding binding;

    private OnRangeSelectedListener rangeListener;
    /**
     * Days of the last completed range. It stays empty until a range is picked, and the Select
     * handler falls back to the widget's own selection while it is empty.
     */
    private List<CalendarDay> selectedRange = new ArrayList<>();
    private OnDateSelectedListener singleListener;
    private boolean rangeMode;

    public void setRangeMode(final boolean rangeMode) {
        this.rangeMode = rangeMode;
    }

    public void setOnDateSelectedListener(final OnDateSelectedListener listener) {
        this.singleListener = listener;
    }

    public void setOnRangeSelectedListener(final OnRangeSelectedListener listener) {
        this.rangeListener = listener;
    }

    @SuppressWarnings("all")
    @NonNull
    @Override public Dialog onCreateDialog(final Bundle savedInstanceState) {
        binding = CalendarBinding.inflate(LayoutInflater.from(getActivity()));
        binding.calendarView.setWeekDayTextAppearance(R.style.weekDay);
        binding.calendarView.setHeaderTextAppearance(R.style.header);
        // Today becomes the earliest selectable day, and it is preselected next so Select returns
        // a value even when the user taps nothing.
        binding.calendarView.state().edit().setMinimumDate(Calendar.getInstance()).commit();
        binding.calendarView.setDateSelected(Calendar.getInstance(), true);
        if (rangeMode) {
            binding.calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
            // Tapping a single day starts a new range, so the previous range's decorations are
            // dropped until the next range callback adds them back.
            binding.calendarView.setOnDateChangedListener(
                    (widget, date, selected) -> binding.calendarView.removeDecorators());

            final FirstDayDecorator first = new FirstDayDecorator(getContext());
            final LastDayDecorator last = new LastDayDecorator(getContext());
            final MiddleRangeDecorator middle = new MiddleRangeDecorator(getContext());
            // Stores the range and gives the same list to all three decorators. For three picked
            // days, the first gets the left drawable, the middle one the rect drawable and the
            // third the right drawable.
            binding.calendarView.setOnRangeSelectedListener((widget, dates) -> {
                selectedRange = dates;
                middle.setDates(dates);
                first.setDates(dates);
                last.setDates(dates);
                binding.calendarView.addDecorator(first);
                binding.calendarView.addDecorator(middle);
                binding.calendarView.addDecorator(last);
            });
        }
        else {
            binding.calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        }

        final AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setView(binding.getRoot());
        builder.setTitle(getString(R.string.date));
        builder.setPositiveButton(R.string.text_textview_select, (dialog, which) -> {
            if (rangeMode) {
                // With no range picked, falls back to the widget's selected dates, for example the
                // preselected today as a one-item list. The stored range is cleared afterwards.
                rangeListener.onRangeSelected(
                        selectedRange.size() == 0
                                ? binding.calendarView.getSelectedDates()
                                : selectedRange);
                selectedRange.clear();
            }
            else {
                singleListener.onDateSelected(binding.calendarView.getSelectedDate());
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }

    public interface OnRangeSelectedListener
    {
        void onRangeSelected(List<CalendarDay> dates);
    }

    public interface OnDateSelectedListener
    {
        void onDateSelected(CalendarDay date);
    }
}
