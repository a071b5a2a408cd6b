/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. getCacheSize walks both trees with getDirSize and turns the
 * byte total into a short text with formatSize. clearCache deletes only the direct children of
 * each cache directory and keeps any entry whose name contains a fixed marker string.
 */
package com.elvolio.agent.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 主要功能:获取App缓存大小，并且可以删除缓存
 */
public class CacheUtils
{

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) throws Exception
    {
        long cacheSize = getDirSize(context.getCacheDir());
        // A fixed 40 bytes is taken off the internal total before the external part is added; a
        // total at or below zero comes out of formatSize as "0.00KB".
        cacheSize = cacheSize - 40l;
        // The external cache is only counted while external storage is mounted, so the result
        // shrinks when it is unmounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context)
    {
        File file = context.getCacheDir();
        // Any entry whose name contains the marker is kept, including longer names that merely
        // include it.
        deleteFilesExcept(file, "cobub.cache");

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            File externalCacheDir = context.getExternalCacheDir();
            deleteFilesExcept(externalCacheDir, "cobub.cache");
        }

    }

    /**
     * 获取目录文件大小
     */
    public static long getDirSize(File dir) throws Exception
    {
        long dirSize = 0;
        try
        {
            // A null dir or a non-directory makes listFiles or files.length throw; the catch below
            // swallows it and returns the sum gathered so far, which is 0 at the top level.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isDirectory())
                {
                    // Subdirectories are summed recursively, so nested files count toward the
                    // total; directories add nothing themselves.
                    dirSize += getDirSize(files[i]);
                }
                else
                {
                    dirSize += files[i].length();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 格式化单位
     */
    public static String formatSize(double size)
    {

        // Each step divides by 1024 and stops at the first unit whose value is at least 1. For
        // example, 1536 gives kiloByte 1.5 and megaByte below 1, so the result is "1.50KB", while
        // 500 stays below 1 KB and prints as "500.0Byte".
        if (size <= 0)
        {
            return "0.00KB";
        }
        double kiloByte = size / 1024;
        if (kiloByte < 1)
        {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1)
        {
            // The value goes through Double.toString before BigDecimal so that HALF_UP rounding to
            // two places acts on the printed decimal.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1)
        {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1)
        {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        BigDecimal result4 = new BigDecimal(teraBytes);

        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    private static void deleteFilesExcept(File file, String exceptName)
    {
        // A null, missing or non-directory path is ignored, so clearCache can pass an absent
        // external cache dir.
        if (file == null)
        {
            return;
        }
        if (!file.exists())
        {
            return;
        }
        if (!file.isDirectory())
        {
            return;
        }
        File[] childFilesToBeDeleted = file.listFiles();
        for (File subfile : childFilesToBeDeleted)
        {
            // An empty or null exceptName keeps nothing, so every child is deleted.
            if (TextUtils.isEmpty(exceptName) || !subfile.getName().contains(exceptName))
            {
                subfile.delete();
            }
        }
    }

}
