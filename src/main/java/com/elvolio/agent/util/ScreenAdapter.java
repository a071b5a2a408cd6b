package com.elvolio.agent.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Converts dp to pixels, and sizes from the 1080 x 1920 px design (the one the x/y dimensions
 * follow: x30 is 30 px on a 1080 px wide screen) to this screen.
 */
public class ScreenAdapter {
    private static final float DESIGN_WIDTH = 1080f;
    private static final float DESIGN_HEIGHT = 1920f;

    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp_2_px(float dp) {
        return dpToPx(dp);
    }

    /** For example 540 gives half the screen width. */
    public static int scaleWidth(int designPx) {
        return Math.round(designPx * metrics().widthPixels / DESIGN_WIDTH);
    }

    public static int scaleHeight(int designPx) {
        return Math.round(designPx * metrics().heightPixels / DESIGN_HEIGHT);
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
