/*
 * Stand-in for MobSDK (the base of ShareSDK): init only logs; there is no account or server here.
 */
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    public static void init(Context context) {
        Log.i("MobSDK", "init (stand-in)");
    }
}
