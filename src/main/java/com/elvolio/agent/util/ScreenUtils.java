/*
 * Both methods read the display metrics of the given context's resources, so sizes are in pixels
 * for that context's current configuration.
 */
package com.elvolio.agent.util;

import android.content.Context;

/**
 * Display size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
