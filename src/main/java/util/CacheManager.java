/*
 * Sums and deletes the files under the context's internal cache folder and also the external cache
 * folder, but only when external storage is mounted. Both walks recurse through subfolders.
 * getTotalCacheSize turns the byte total into a short text through formatSize.
 */
package util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/** Size and clearing of the app's cache folders (internal and external). */
public class CacheManager {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; folderSize counts that as 0.
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static String getCacheSize(Context context) {
        return getTotalCacheSize(context);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the folder can't be listed; that folder then adds nothing.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A subfolder is emptied first because File.delete removes only empty folders;
                    // the cache folders passed in are themselves kept.
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    /** e.g. 0K, 12.50KB, 3.20MB. */
    private static String formatSize(long bytes) {
        // Anything under 1024 bytes shows "0K"; 1536 bytes is 1.5 KB, which becomes "1.50KB" at
        // two places rounded half up.
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
