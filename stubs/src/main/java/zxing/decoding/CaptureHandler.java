/*
 * Stand-in for the zxing sample's CaptureHandler: the scanner screen's handler. It decodes the
 * camera stand-in's frame with zxing core on a decode thread, as the sample's DecodeThread does,
 * and hands a found code back to the screen's handleDecode on the main thread. A frame without a
 * code, or no frame at all, decodes to nothing and the screen keeps waiting.
 */
package zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.elvolio.agent.qrcode.MipcaActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import zxing.camera.CameraManager;

public final class CaptureHandler extends Handler {
    private final MipcaActivityCapture activity;
    private boolean quit;

    public CaptureHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        int[] pixels = CameraManager.get().framePixels();
        if (pixels == null) {
            return;
        }
        int width = CameraManager.get().frameWidth();
        int height = CameraManager.get().frameHeight();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        new Thread(() -> decode(new RGBLuminanceSource(width, height, pixels), hints), "decode").start();
    }

    private void decode(RGBLuminanceSource frame, Map<DecodeHintType, Object> hints) {
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(frame)), hints);
            post(() -> {
                if (!quit) {
                    activity.handleDecode(result, null);
                }
            });
        } catch (ReaderException e) {
            // no code in this frame
        }
    }

    public void quitSynchronously() {
        quit = true;
        removeCallbacksAndMessages(null);
    }
}
