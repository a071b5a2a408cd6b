package io.rong.push.core;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stand-in for the RongCloud SDK's PushUtils: decode() turns the JSON text of a third-party push
 * into the extras of the push broadcast, one string extra per top-level key.
 */
public class PushUtils {

    public static Bundle decode(String message) throws JSONException {
        JSONObject json = new JSONObject(message);
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, json.getString(key));
        }
        return bundle;
    }
}
