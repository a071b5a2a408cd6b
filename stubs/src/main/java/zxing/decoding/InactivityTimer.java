/*
 * Stand-in for the zxing sample's InactivityTimer: it keeps no timer and never closes the screen.
 */
package zxing.decoding;

import android.app.Activity;

public final class InactivityTimer {

    public InactivityTimer(Activity activity) {
    }

    public void onActivity() {
    }

    public void shutdown() {
    }
}
