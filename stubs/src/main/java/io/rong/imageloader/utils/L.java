package io.rong.imageloader.utils;

import android.util.Log;

/**
 * Stand-in for the RongCloud SDK's image loader log helper L: logs an error to the Android log.
 */
public final class L {

    public static void e(Throwable e) {
        Log.e("ImageLoader", String.valueOf(e.getMessage()), e);
    }
}
