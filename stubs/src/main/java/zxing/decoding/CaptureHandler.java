/*
 * Stand-in for the zxing sample's CaptureHandler: the scanner screen's handler. With no camera it
 * never gets a frame, so it never decodes and never calls back handleDecode.
 */
package zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;

public final class CaptureHandler extends Handler {

    public CaptureHandler(Activity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}
