package com.elvolio.agent.util;

import android.content.Context;

import java.io.File;

/**
 * The app's own storage folder.
 */
public class FileUtils {

    /** The app's external files folder (internal files folder when no external storage), no trailing "/". */
    public static String getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
