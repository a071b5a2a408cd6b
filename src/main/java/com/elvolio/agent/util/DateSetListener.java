/*
 * Bridges DatePickerDialog's date-set event to PickerType.updateDateDisplay. It carries the
 * StringBuilder, age flag, target TextView, Time and callback that were fixed when
 * PickerType.createDialog built the dialog. The PickerType constant that created the listener
 * handles each selection, so that constant's calendar supplies the current year.
 */
package com.elvolio.agent.util;

import android.app.DatePickerDialog;
import android.text.format.Time;
import android.widget.DatePicker;
import android.widget.TextView;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    private final PickerType type;
    private final StringBuilder builder;
    private final boolean showAge;
    private final TextView view;
    private final Time time;
    private final PickerCallback callback;

    private DateSetListener(PickerType type, StringBuilder builder, boolean showAge, TextView view, Time time, PickerCallback callback) {
        this.type = type;
        this.builder = builder;
        this.showAge = showAge;
        this.view = view;
        this.time = time;
        this.callback = callback;
    }

    public static DatePickerDialog.OnDateSetListener create(PickerType type, StringBuilder builder, boolean showAge, TextView view, Time time, PickerCallback callback) {
        return new DateSetListener(type, builder, showAge, view, time, callback);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // this.view is the target TextView, while the view parameter is the DatePicker. Both are
        // passed through, with the 0-based month from the picker.
        type.updateDateDisplay(builder, showAge, this.view, time, callback, view, year, monthOfYear, dayOfMonth);
    }
}
