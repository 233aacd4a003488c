/*
 * Shows a 24-hour time dialog whose minutes move in quarter-hour steps, and reports the chosen
 * time to a listener as epoch milliseconds. setupTimePicker preselects the current time rounded up
 * to the next quarter hour. When it can find the platform's minute spinner, it shrinks that
 * spinner to four values labelled 00 to 45. The positive button reads the picker back and
 * multiplies the minute value by minuteStep, which setup leaves at 15 or drops to 1. setListener
 * has to be called before the dialog is confirmed, because the button calls the listener directly.
 */
package com.gardenex.ui.trips;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.gardenex.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerDialogFragment extends DialogFragment {

    private OnTimeSelectedListener listener;
    // Minutes per step of the minute picker: 15 once it shows quarter hours, 1 while it keeps its
    // stock range.
    private int minuteStep = 15;

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle saveInstance) {
        TimePicker view = (TimePicker) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_time, null);
        view.setIs24HourView(true);
        setupTimePicker(view);
        return new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                .setTitle(getString(R.string.time))
                .setView(view)
                .setPositiveButton(R.string.text_textview_select, (dialog, which) -> {
                    // Starts from the moment of the click, so the date, seconds and milliseconds
                    // stay current and only the hour and minute are replaced.
                    Calendar instance = Calendar.getInstance();
                    instance.set(Calendar.HOUR_OF_DAY, view.getCurrentHour());
                    // The minute picker holds quarter-hour steps, or whole minutes without them.
                    instance.set(Calendar.MINUTE, view.getCurrentMinute() * minuteStep);
                    listener.onTimeSelected(instance.getTimeInMillis());
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void setupTimePicker(TimePicker timePicker) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinutes = calendar.get(Calendar.MINUTE);
        // Minutes past the last quarter hour; for example, 52 gives 7.
        int minuteDivision = currentMinutes % 15;

        // Round up to the next quarter hour.
        int minutesToRound = currentMinutes;
        if (minuteDivision != 0) {
            minutesToRound = currentMinutes + 15 - minuteDivision;
            minutesToRound = minutesToRound + (currentMinutes == (minutesToRound + 1) ? 15 : 0);
        }
        // A round-up can reach 60: 52 + 15 - 7 = 60, which wraps to minute 0 of the next hour.
        if (minutesToRound >= 60) {
            minutesToRound = minutesToRound % 60;
            currentHour = currentHour + 1;
        }

        timePicker.setCurrentHour(currentHour);
        // Set as a quarter index (45 / 15 = 3), which matches the 0 to 3 range set below.
        timePicker.setCurrentMinute(minutesToRound / 15);

        try {
            // Looks up the platform's own "minute" picker by id. On any failure the picker keeps
            // its stock range and is set to the rounded minutes themselves.
            NumberPicker minutePicker = (NumberPicker) timePicker.findViewById(Resources.getSystem()
                    .getIdentifier("minute", "id", "android"));
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(3);
            List<String> list = new ArrayList<>();
            // Four labels, 00, 15, 30 and 45, one for each value from 0 to 3.
            for (int i = 0; i < 60; i += 15) {
                list.add(String.format("%02d", i));
            }
            minutePicker.setDisplayedValues(list.toArray(new String[0]));
        } catch (Exception ignored) {
            minuteStep = 1;
            timePicker.setCurrentMinute(minutesToRound);
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(long timeMillis);
    }
}
