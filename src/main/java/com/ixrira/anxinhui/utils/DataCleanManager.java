/*
 * Measures and empties the app's cache directories. The internal cache is always included, and the
 * external cache only when external storage is mounted. Sizes are summed recursively over every
 * file and formatted with 1024-based units. Deletion empties each directory but keeps the
 * directory itself.
 */
package com.ixrira.anxinhui.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理
 */
public class DataCleanManager {

    /**
     * 内部缓存加外部缓存（已挂载时）的大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted; otherwise the result covers
        // the internal cache alone.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的所有文件，目录本身保留
     */
    private static void deleteDir(File dir) {
        // A null path or a plain file is ignored. A null from listFiles, which it returns on an
        // I/O error, also ends the call.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a directory that
                // still has entries.
                deleteDir(file);
            }
            // The boolean result is ignored, so a file that cannot be deleted stays and the loop
            // goes on.
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A missing path counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Each entry is measured recursively, so nested files add to the total at every
                // depth.
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 例如 0.0Byte、12.5KB、1.2MB
     */
    private static String getFormatSize(double size) {
        // Below 1024 the double is printed directly, so 500 bytes shows as 500.0Byte.
        if (size < 1024) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = -1;
        // For example, 1572864 bytes divide to 1536 (i=0) and then 1.5 (i=1), which gives 1.5MB. i
        // is capped at 3, so very large sizes stay in TB, for example 2048.0TB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Locale.US keeps the decimal separator a dot on every device.
        return String.format(Locale.US, "%.1f%s", size, units[i]);
    }
}
