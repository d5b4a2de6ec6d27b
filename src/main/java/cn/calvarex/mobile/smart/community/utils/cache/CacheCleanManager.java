/*
 * Static helpers that empty the app's internal and external cache directories recursively, add up
 * the bytes in a directory tree, and format a byte count with binary units.
 */
package cn.calvarex.mobile.smart.community.utils.cache;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存的大小与清除
 */
public class CacheCleanManager {

    /**
     * 清除内部与外部缓存目录
     */
    public static void cleanApplicationData(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
        deleteFilesByDirectory(context.getExternalCacheDir());
    }

    private static void deleteFilesByDirectory(File directory) {
        // directory is null when getExternalCacheDir has no external storage, and listFiles
        // returns null for plain files, which ends the recursion.
        File[] files = directory == null ? null : directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children are deleted first because File.delete fails on a non-empty directory;
                // the two cache directories themselves are kept.
                deleteFilesByDirectory(file);
                file.delete();
            }
        }
    }

    /**
     * 文件夹大小(字节), 含子目录
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += child.isDirectory() ? getFolderSize(child) : child.length();
            }
        }
        return size;
    }

    /**
     * 格式化为B、KB、MB、GB
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB; for example, 1536
        // becomes 1.5 after one step.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes get no decimals and larger units get two, rounded half up, so 1536 prints as
        // 1.50KB.
        return new BigDecimal(size).setScale(unit == 0 ? 0 : 2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
