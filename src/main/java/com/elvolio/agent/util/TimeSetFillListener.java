/*
 * Bridges a TimePickerDialog to PickerType.updateTimeDisplay: the four values captured through
 * create are passed along with the picker and the chosen hour and minute. The private constructor
 * leaves create as the only way to get one.
 */
package com.elvolio.agent.util;

import android.app.TimePickerDialog;
import android.text.format.Time;
import android.widget.TextView;
import android.widget.TimePicker;

/**
 * Holds createDialog's TIME_DIALOG arguments and hands them to PickerType.updateTimeDisplay once a time is set.
 */
final class TimeSetFillListener implements TimePickerDialog.OnTimeSetListener {
    private final StringBuilder builder;
    private final TextView view;
    private final Time time;
    private final PickerCallback callback;

    private TimeSetFillListener(StringBuilder builder, TextView view, Time time, PickerCallback callback) {
        this.builder = builder;
        this.view = view;
        this.time = time;
        this.callback = callback;
    }

    public static TimePickerDialog.OnTimeSetListener create(StringBuilder builder, TextView view, Time time, PickerCallback callback) {
        return new TimeSetFillListener(builder, view, time, callback);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // this.view is the captured TextView, while the bare view is the TimePicker; both are
        // passed.
        PickerType.updateTimeDisplay(builder, this.view, time, callback, view, hourOfDay, minute);
    }
}
