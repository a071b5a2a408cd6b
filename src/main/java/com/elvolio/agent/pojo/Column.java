/*
 * Holds a column's identifiers, lecturer details and its newest update, and getNewestDate turns
 * the update time into a month-and-day label.
 */
package com.elvolio.agent.pojo;

import android.text.TextUtils;

import java.util.Calendar;

public class Column {
    private String column_id;
    private String content_id;
    private String lecturer_appellation;
    private String photo;
    private String lecturer_name;
    private String title;
    private String newest_at;
    private String newest_title;
    private String newest_type;

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public String getLecturer_appellation() {
        return lecturer_appellation;
    }

    public void setLecturer_appellation(String lecturer_appellation) {
        this.lecturer_appellation = lecturer_appellation;
    }

    public String getNewest_at() {
        return newest_at;
    }

    public void setNewest_at(String newest_at) {
        this.newest_at = newest_at;
    }

    /**
     * Treats a 10-character newest_at as Unix seconds: appending "000" scales it to milliseconds,
     * and Calendar reads it in the default time zone. Calendar's MONTH is zero-based, which is why
     * 1 is added. Any other length, null or empty returns newest_at unchanged. A 10-character
     * value that is not a number makes Long.valueOf throw NumberFormatException, and this method
     * does not catch it.
     */
    public String getNewestDate() {
        if (!TextUtils.isEmpty(newest_at) && newest_at.length() == 10) {
            Calendar calendar =Calendar.getInstance();
            calendar.setTimeInMillis(Long.valueOf(newest_at + "000"));
            return ((calendar.get(Calendar.MONTH)+1) + "月" + calendar.get(Calendar.DAY_OF_MONTH)) + "日更新";
        }
        return newest_at;
    }

    public String getNewest_title() {
        return newest_title;
    }

    public void setNewest_title(String newest_title) {
        this.newest_title = newest_title;
    }

    public String getNewest_type() {
        return newest_type;
    }

    public void setNewest_type(String newest_type) {
        this.newest_type = newest_type;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }
}
