/*
 * Builds and shows date and time picker dialogs, then writes the user's choice into a TextView, a
 * shared Time and an optional PickerCallback. createDialog picks the dialog by enum constant and
 * wires it to a listener that leads back to updateDateDisplay or the static time updaters. Each
 * constant keeps one calendar, reset to now on every createDialog call and read later by
 * updateDateDisplay for the age. Because of that, createDialog must have run on a constant before
 * its date listener fires. Months stay 0-based in Time and become 1-based only in the callback.
 */
package com.elvolio.agent.util;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

public enum PickerType {
    /**
     * 显示日期选择器
     */
    DATE_DIALOG,

    /**
     * 显示时钟选择器
     */
    TIME_DIALOG,

    /**
     * 以半小时为间隔的时间选择弹窗
     */
    MY_TIME_DIALOG;

    /**
     * 当前时间
     */
    private Calendar calendar = null;

    /**
     * 设置Date属性
     *
     * @param stringBuilder 可变字符串
     * @param showAge       是否显示年龄
     * @param textView      TextView
     * @param time          已选择的日期
     * @param aCallback     回调接口
     */
    final void updateDateDisplay(StringBuilder stringBuilder, boolean showAge, TextView textView, Time time,
                                 PickerCallback aCallback, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // The builder is shared with the listener and reused on every selection, so it is emptied
        // first to hold only the latest date.
        stringBuilder.delete(0, stringBuilder.length());
        //获取选择天数
        if (showAge) {
            // monthOfYear is 0-based, so values of 9 and above are months 10 to 12 and need no
            // zero. monthOfYear 2 with day 5 gives "-03-05".
            stringBuilder
                    .append("(")
                    .append(year)
                    .append("-")
                    .append(monthOfYear >= 9 ? monthOfYear + 1 : "0" + (monthOfYear + 1))
                    .append("-").append(
                    dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth)
                    .append(")");

            // The age is the current calendar year minus the chosen year, ignoring month and day.
            // It needs calendar to have been set by createDialog on this constant.
            String ageStr = "" + (calendar.get(Calendar.YEAR) - year);

            SpannableStringBuilder style = new SpannableStringBuilder(ageStr + stringBuilder.toString());
            // Both spans use gray, so the age and the bracketed date are drawn in the same color.
            style.setSpan(new ForegroundColorSpan(Color.GRAY), 0, ageStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.GRAY), ageStr.length(), (ageStr + stringBuilder.toString()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (textView != null)
                textView.setText(style);
        } else {
            stringBuilder
                    .append(year)
                    .append("-")
                    .append(monthOfYear >= 9 ? monthOfYear + 1 : "0" + (monthOfYear + 1))
                    .append("-").append(
                    dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);

            if (textView != null) {
                textView.setText(stringBuilder.toString());
            }
        }
        // The month is stored 0-based because createDialog passes time.month straight to
        // DatePickerDialog, so reopening starts on this date.
        time.year = year;
        time.month = monthOfYear;
        time.monthDay = dayOfMonth;

        if (aCallback != null) {
            // The callback alone receives a 1-based month.
            aCallback.onDateSelected(year, monthOfYear + 1, dayOfMonth);
        }
    }

    /**
     * Writes the chosen hour and minute into the builder as "hour:minute" with each part run
     * through DateUtil.padTwoDigits. It shows that text after a gray label and stores the values
     * into time. The callback gets no arguments, so listeners must read hour and minute from time.
     */
    static void updateTimeDisplay(StringBuilder builder, TextView textView, Time time,
                                  PickerCallback tpc, TimePicker mTimepicker, int hourOfDay, int minute) {
        // 设置builder,用于显示
        builder.delete(0, builder.length());

        builder.append(DateUtil.padTwoDigits(hourOfDay) + ":" + DateUtil.padTwoDigits(minute));

        SpannableStringBuilder style = new SpannableStringBuilder("活动时间: " + builder.toString());
        style.setSpan(new ForegroundColorSpan(Color.GRAY), 0, "活动时间: ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), "活动时间: ".length(), ("活动时间: " + builder.toString()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null)
            textView.setText(style);
        // 设置全局变量
        time.hour = hourOfDay;
        time.minute = minute;
        // 通知
        if (tpc != null)
            tpc.onTimeSelected();
    }

    /**
     * Runs the same steps as updateTimeDisplay: label, gray/black spans, writing time.hour and
     * time.minute, then onTimeSelected.
     */
    static void updateTimeDisplayTwo(StringBuilder builder, TextView textView, Time time,
                                     PickerCallback tpc, TimePicker mTimepicker, int hourOfDay, int minute) {
        // 设置builder,用于显示
        builder.delete(0, builder.length());

        builder.append(DateUtil.padTwoDigits(hourOfDay) + ":" + DateUtil.padTwoDigits(minute));

        SpannableStringBuilder style = new SpannableStringBuilder("活动时间: " + builder.toString());
        style.setSpan(new ForegroundColorSpan(Color.GRAY), 0, "活动时间: ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), "活动时间: ".length(), ("活动时间: " + builder.toString()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null)
            textView.setText(style);
        // 设置全局变量
        time.hour = hourOfDay;
        time.minute = minute;
        // 通知
        if (tpc != null)
            tpc.onTimeSelected();
    }

    /**
     * 显示选择器
     *
     * @param context     Context
     * @param time        已选择的日期
     * @param setMax      是否允许在当前日期之后
     * @param minTomorrow 不允许当前日期之前时，是否从明天开始可选
     * @param setMin      是否允许在当前日期之前
     * @param showAge     是否显示年龄
     * @param textView    TextView
     * @param aCallback   回调接口
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Dialog createDialog(
            Context context,
            Time time,
            boolean setMax,
            boolean minTomorrow,
            boolean setMin,
            boolean showAge,
            final TextView textView,
            final PickerCallback aCallback) {

        //创建dialog对象
        Dialog o = null;
        // One builder per dialog is handed to its listener and keeps the last formatted selection.
        final StringBuilder builder = new StringBuilder();
        switch (this) {

            case DATE_DIALOG:
                // A fresh "now" bounds the selectable range here and is kept in the field for the
                // age shown later.
                calendar = Calendar.getInstance();
                // The picker opens on the date already held in time, whose month is 0-based.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, DateSetListener.create(this, builder, showAge, textView, time, aCallback), time.year, time.month, time.monthDay);

                //设置Max以后的天数不可选
                if (!setMax) {
                    // With setMax false the latest selectable date is now, so future dates are
                    // blocked; true leaves no upper bound.
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                }
                //设置可选的最早日期
                if (!setMin) {
                    // With setMin false the earliest date is now, or now plus 86,400,000 ms (one
                    // day) when minTomorrow is set.
                    if (minTomorrow) {
                        Log.i("time", "System.currentTimeMillis(): " + System.currentTimeMillis());
                        Log.i("time", "Calendar.getTimeInMillis(): " + calendar.getTimeInMillis());
                        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000);
                    } else {
                        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    }
                }
                // This falls through to default after o is set. For DATE_DIALOG the dialog is
                // shown and returned.
                datePickerDialog.show();
                o = datePickerDialog;
            default:
                break;

            case TIME_DIALOG: {
                calendar = Calendar.getInstance();
                // Opens on the current hour and minute in 12-hour mode, since the last argument is
                // false.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, TimeSetFillListener.create(builder, textView, time, aCallback), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
                timePickerDialog.show();
                o = timePickerDialog;
                break;
            }
            case MY_TIME_DIALOG: {
                calendar = Calendar.getInstance();
                //用当前时间按半小时取整
                int startMinute = calendar.get(Calendar.MINUTE);
                // Minutes 0 to 29 give 1 and 30 to 59 give 2. With 2 the hour moves up and wraps,
                // so 23:45 yields hour 0. The 1 or 2 is passed in the minute position along with
                // the thirty-minute step.
                int startTime_ampm = (startMinute / 30) + 1;
                int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                if (startTime_ampm == 2) {
                    hourOfDay++;
                    hourOfDay = hourOfDay % 24;
                }
                Dialog timePickerDialog = new MinuteStepTimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, TimeSetRenderListener.create(builder, textView, time, aCallback), hourOfDay, startTime_ampm, false, MinuteStepTimePickerDialog.MinuteStep.THIRTY);
                timePickerDialog.show();
                o = timePickerDialog;
                break;
            }
        }
        // Every constant has a case that sets o, so the dialog returned is always the one already
        // shown.
        return o;
    }

}
