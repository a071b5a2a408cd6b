/*
 * Stand-in for the zxing sample's CameraManager: there is no camera here. The picture it "sees"
 * is an image file that the system property zxing.camera.picture names (the scan screen is
 * handed a picture instead of a preview); without it no frame is ever taken. openDriver reads
 * that picture as the frame; closeDriver drops it.
 */
package zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class CameraManager {

    private static CameraManager cameraManager;
    private BufferedImage frame;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        String picture = System.getProperty("zxing.camera.picture");
        frame = picture == null ? null : ImageIO.read(new File(picture));
    }

    public void closeDriver() {
        frame = null;
    }

    /** The frame's pixels (ARGB, row by row), or null without a frame. */
    public int[] framePixels() {
        return frame == null ? null : frame.getRGB(0, 0, frame.getWidth(), frame.getHeight(), null, 0, frame.getWidth());
    }

    public int frameWidth() {
        return frame == null ? 0 : frame.getWidth();
    }

    public int frameHeight() {
        return frame == null ? 0 : frame.getHeight();
    }
}
