/*
 * Measures and empties the app's internal cache directory, and also its external cache directory
 * while external storage is mounted. getTotalCacheSize adds up file lengths recursively and
 * formats the sum. clearAllCache deletes everything inside both directories but keeps the
 * directories themselves.
 */
package com.sylelio.doukou.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小统计与清理（内部缓存和外部缓存目录）
 */
public class CleanCacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录下的内容，保留目录本身
    private static void deleteDir(File dir) {
        // A null directory, or a listFiles call that returns null, leaves nothing to do.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are removed first, because File.delete fails on a directory that still
                // has entries.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Uses 1024-based units: 1536 bytes gives 1.50KB, and anything under 1024 bytes shows as 0K.
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", gb);
    }
}
