/*
 * Shows a time picker whose minute wheel offers only 00 and 30, by reworking the platform dialog's
 * internal widgets through reflection. onCreate finds the internal TimePicker and its hour and
 * minute NumberPickers. It then turns the minute wheel into four slots shown as 00, 30, 00, 30 and
 * adds a listener that moves the hour whenever the wheel crosses an hour boundary. onClick turns
 * the chosen slot back into minutes for the caller's listener. If any lookup fails, timePicker
 * ends up null and the superclass handles the buttons.
 */
package com.elvolio.agent.util;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MinuteStepTimePickerDialog extends TimePickerDialog
{

    /**
     * Allowed minute steps; only THIRTY exists, and onClick multiplies the slot parity by its
     * value.
     */
    public enum MinuteStep
    {

        THIRTY(30);

        private MinuteStep(
                final int minutes)
        {
            this.minutes = minutes;
        }

        private int minutes;
    }

    /**
     * Kept so that onClick can report the stepped time itself.
     */
    final OnTimeSetListener listener;
    final int minuteStep;
    /**
     * When false, reaching hour 12 or 11 through the minute wheel flips the AM/PM flag.
     */
    private boolean is24Hour;
    /**
     * Set in onCreate and reset to null when setup fails; onClick treats null as the signal to
     * fall back to the superclass.
     */
    TimePicker timePicker;

    @SuppressLint("NewApi")
    public MinuteStepTimePickerDialog(
            final Context context,
            final int themeResId,
            final OnTimeSetListener listener,
            final int hourOfDay,
            final int minute,
            final boolean is24HourView,
            final MinuteStep step)
    {
        // create
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);

        // remember
        this.listener = listener;
        this.minuteStep = step.minutes;
        this.is24Hour = is24HourView;
    }

    // ------------------------------------------------------------------------------------
    // complete override
    // ------------------------------------------------------------------------------------

    @Override
    protected void onStop()
    {
    // No-op
    }

    @Override
    public void onClick(
            final DialogInterface dialog,
            final int which)
    {
        if (timePicker == null) {
            // Without the stepped wheel (its setup failed) the platform dialog handles the button.
            super.onClick(dialog, which);
        } else if (listener != null && which == BUTTON_POSITIVE) {
            // clear focus to update it; only the positive button sets the time
            timePicker.clearFocus();
            // Slots 0 to 3 show 00, 30, 00, 30, so slot % 2 * 30 gives the minute: slot 3 gives 1
            // * 30 = 30, and slot 2 gives 0.
            listener.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute() % 2 * minuteStep);
        }
    }

    /**
     * Each lookup depends on the previous one, so the first failure skips the rest of the setup
     * and is only printed. After a failure timePicker is null and onClick leaves the button to the
     * platform dialog.
     */
    @Override
    protected void onCreate(
            final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            // Ids of the platform's internal widgets are read from com.android.internal.R$id. The
            // fields timePicker, hour and minute must exist there, or setup stops at the first one
            // that is missing.
            final Class<?> activityClass = Class.forName("com.android.internal.R$id");

            // get timePicker
            final Field tpField = activityClass.getField("timePicker");
            timePicker = (TimePicker) findViewById(tpField.getInt(null));
            // catch change event
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener()
            {

                @Override
                public void onTimeChanged(
                        final TimePicker view,
                        final int hourOfDay,
                        final int minute)
                {
                    // Each time change resets the title to the same fixed text set just below.
                    MinuteStepTimePickerDialog.this.setTitle("设置时间");
                }
            });
            this.setTitle("设置时间");

            Field field_hour = activityClass.getField("hour");
            final NumberPicker np3 = timePicker.findViewById(field_hour.getInt(null));

            Field field_minute = activityClass.getField("minute");
            final NumberPicker minuteSpinner = timePicker.findViewById(field_minute.getInt(null));
            // Fires on each minute-wheel move and carries the hour across slot boundaries.
            minuteSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
            {
                @Override
                public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal)
                {
                    try {
                        // The private TimePicker members are looked up again on every change; any
                        // failure is printed and the hour is left as it is.
                        final Method m = TimePicker.class.getDeclaredMethod("onTimeChanged");
                        final Method m2 = TimePicker.class.getDeclaredMethod("updateAmPmControl");
                        final Method m3 = TimePicker.class.getDeclaredMethod("updateInputState");
                        final Field f = TimePicker.class.getDeclaredField("mIsAm");
                        m.setAccessible(true);
                        m2.setAccessible(true);
                        m3.setAccessible(true);
                        f.setAccessible(true);
                        TimePicker t = timePicker;
                        // Input state is refreshed first, the hour is adjusted next, and
                        // onTimeChanged is invoked last so the picker reports the final hour and
                        // minute.
                        m3.invoke(t);
                        final int minValue = minuteSpinner.getMinValue();
                        final int maxValue = minuteSpinner.getMaxValue();

                        // wrapping forward past the last slot advances the hour
                        if((oldVal==maxValue && newVal==minValue)||(oldVal==1&&newVal==2))
                        {
                            // Forward moves from 30 to 00 (slot 3 wrapping to 0, or slot 1 to 2)
                            // add an hour; for example, hour 9 at slot 3 rolled to slot 0 becomes
                            // 10.
                            int newHour = np3.getValue() + 1;
                            // In 12-hour mode, reaching 12 crosses noon or midnight, so the
                            // private mIsAm flag is toggled and the AM/PM control redrawn.
                            if (!is24Hour && newHour == 12) {
                                f.setBoolean(t, !f.getBoolean(t));
                                m2.invoke(t);
                            }
                            np3.setValue(newHour);
                        }
                        else if((oldVal==minValue && newVal==maxValue)||(oldVal==2 && newVal==1))
                        {
                            // Backward moves from 00 to 30 (slot 0 wrapping to 3, or slot 2 to 1)
                            // take an hour away and toggle AM/PM at 11 in 12-hour mode.
                            int newHour = np3.getValue() - 1;
                            if (!is24Hour && newHour == 11) {
                                f.setBoolean(t, !f.getBoolean(t));
                                m2.invoke(t);
                            }
                            np3.setValue(newHour);
                        }

                        m.invoke(t);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Four slots rather than two make the direction of each move clear from the old and
            // new values; with two slots, a move from 0 to 1 could go either way.
            minuteSpinner.setMinValue(0);
            minuteSpinner.setMaxValue(3);
            minuteSpinner.setWrapSelectorWheel(true);
            final List<String> displayedValues = new ArrayList<>();
            displayedValues.add("00");
            displayedValues.add("30");
            displayedValues.add("00");
            displayedValues.add("30");
            minuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));

        } catch (final Exception e) {
            e.printStackTrace();
            timePicker = null;
        }
    }

}
