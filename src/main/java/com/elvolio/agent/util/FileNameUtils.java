package com.elvolio.agent.util;

import android.graphics.Bitmap;

import com.elvolio.agent.common.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File names and folders for pictures, downloads and caches, all under the app's external
 * files and cache folders.
 */
public class FileNameUtils {
    private static FileNameUtils instance;
    private static int sequence;

    public static synchronized FileNameUtils getInstance() {
        if (instance == null) {
            instance = new FileNameUtils();
        }
        return instance;
    }

    /** The cache folder, ending in "/". */
    public String getCacheDir() {
        File dir = App.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = App.getInstance().getCacheDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    /** The files folder: downloads and saved pictures. */
    public File getDirectory() {
        File dir = new File(FileUtils.getStorageDir(App.getInstance()));
        dir.mkdirs();
        return dir;
    }

    /** Where the share picture at this index goes; the next batch overwrites it. */
    public String getImagePath(int index) {
        File dir = new File(getCacheDir(), "share");
        dir.mkdirs();
        return new File(dir, "share_" + index + ".jpg").getAbsolutePath();
    }

    /**
     * Writes the bitmap as JPEG into getDirectory() and returns its path; a null name gets a new one.
     * A null bitmap, from a file that could not be decoded, throws IOException.
     */
    public String saveBitmap(Bitmap bitmap, String name) throws IOException {
        if (bitmap == null) {
            throw new IOException("no bitmap to save");
        }
        File file = new File(getDirectory(), name == null ? generateFileName() : name);
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /** A new picture name, e.g. "IMG_20240102_030405_1.jpg". */
    public static synchronized String generateFileName() {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return "IMG_" + time + "_" + (++sequence) + ".jpg";
    }

    public static String createFileName() {
        return generateFileName();
    }

    public static String newImageFileName() {
        return generateFileName();
    }
}
