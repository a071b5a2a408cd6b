/*
 * Logs analytics calls and builds their JSON values with fastjson. Lifecycle and event methods
 * each write one Log.i line under the tag Analytics and keep nothing between calls; the context is
 * read only for names, or not at all. The *Json helpers each build a fresh JSONObject, and the
 * duration variants reuse the base helpers by parsing their output and adding a duration key.
 */
package com.elvolio.agent.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

/**
 * Usage events for the UMS analytics agent. Each event is a name and a JSON value built by the
 * *Json helpers; here they go to the log, which is all the agent is given to do.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    /**
     * Seven shared type strings; nothing in this class reads them.
     */
    public static final String adType = "ad";
    public static final String audioType = "audio";
    public static final String businessAssistantType = "business_assistant";
    public static final String collegeHomeButtonType = "college_home_button";
    public static final String hotArticleType = "hot_article";
    public static final String lecturerColumnsType = "lecturer_columns";
    public static final String videoClassType = "video_class";

    public static void initUms(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    /**
     * trackEvent and trackEventWithValue log the same text, event then value, and ignore context.
     */
    public static void trackEvent(Context context, String event, String value) {
        Log.i(TAG, event + " " + value);
    }

    public static void trackEventWithValue(Context context, String event, String value) {
        Log.i(TAG, event + " " + value);
    }

    public static void trackEventWithLabel(Context context, String event, String label, String value) {
        Log.i(TAG, event + " [" + label + "] " + value);
    }

    /**
     * Example: eventJson("ad", "7", 2) yields an object with type ad, id "7" and numeric src 2; do
     * not rely on the key order in the text.
     */
    public static String eventJson(String type, String id, int src) {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("id", id);
        json.put("src", src);
        return json.toJSONString();
    }

    public static String positionJson(int position) {
        JSONObject json = new JSONObject();
        json.put("position", position);
        return json.toJSONString();
    }

    public static String urlJson(String url, int src) {
        JSONObject json = new JSONObject();
        json.put("url", url);
        json.put("src", src);
        return json.toJSONString();
    }

    public static String eventDurationJson(String type, String id, int src, long duration) {
        // Reparses eventJson's text instead of repeating its puts, so both carry the same keys;
        // e.g. a duration of 1500 adds duration 1500 beside type, id and src.
        JSONObject json = JSONObject.parseObject(eventJson(type, id, src));
        json.put("duration", duration);
        return json.toJSONString();
    }

    public static String urlDurationJson(String url, int src, long duration) {
        JSONObject json = JSONObject.parseObject(urlJson(url, src));
        json.put("duration", duration);
        return json.toJSONString();
    }
}
