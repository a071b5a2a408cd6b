/*
 * Draws text as a square black-on-white QR bitmap with zxing, using UTF-8 and a one-module quiet
 * zone. Both public methods go through encode; the logo variant asks for level H and then paints
 * the logo over the centre.
 */
package com.elvolio.agent.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Square QR code bitmaps through zxing.
 */
public class QrCodeUtil {

    public static Bitmap encodeQrCode(String content, int size) throws WriterException {
        return encode(content, size, ErrorCorrectionLevel.M);
    }

    /** The logo covers the middle fifth; the highest error correction keeps the code readable. */
    public static Bitmap encodeQrCodeWithLogo(String content, Bitmap logo, int size) throws WriterException {
        Bitmap bitmap = encode(content, size, ErrorCorrectionLevel.H);
        // With size 500 the logo is 100 px and left is 200, so it covers 200 to 300 on both axes.
        int logoSize = size / 5;
        int left = (size - logoSize) / 2;
        new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return bitmap;
    }

    private static Bitmap encode(String content, int size, ErrorCorrectionLevel level) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        // QRCodeWriter returns a matrix at least size square, larger if the code needs more
        // modules, so the real width and height are read back.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major: pixel (x, y) sits at y * width + x, the layout setPixels reads with
                // stride width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
