/*
 * Measures and empties the app's cache directories. Both public methods cover the internal cache
 * dir, and the external one only while external storage reports mounted. Recursive helpers treat a
 * null, missing or unlistable dir as empty. getTotalCacheSize sums file lengths in bytes and
 * formats them.
 */
package com.galbevel.guide.utils.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Cache management: the internal cache dir plus the external one when storage is mounted.
 */
public class CacheDataManager {

    /**
     * e.g. "0.0KB", "1.2MB".
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes the contents of both cache dirs; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Each child is emptied before its delete because File.delete fails on a directory that
        // still has entries.
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }

    /**
     * Only file lengths count, summed depth-first; directories add nothing of their own, and an
     * unlistable dir (listFiles null) adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes shown in KB, MB, GB or TB with one decimal; under 1 KB shows "0.0KB" style values.
     */
    private static String getFormatSize(double size) {
        // Example: 1536 bytes is 1.5 KB, shown as "1.5KB". 1048576 bytes is 1024 KB, which is not
        // below 1024, so it moves on to "1.0MB". Zero gives "0.0KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1024) {
            return new BigDecimal(gigaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        double teraBytes = gigaByte / 1024;
        // TB is the last unit, so sizes of 1024 TB and more show values above 1024.
        return new BigDecimal(teraBytes).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
