/*
 * Stand-in for the Baidu map SDK's SDKInitializer: initialize only logs; there is no map engine here.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class SDKInitializer {

    public static void initialize(Context context) {
        Log.i("SDKInitializer", "initialize (stand-in)");
    }
}
