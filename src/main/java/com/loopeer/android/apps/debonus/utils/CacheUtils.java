/*
 * Measures and empties the app's internal cache directory and, only while external storage is
 * mounted, its external cache directory. Both public methods walk each tree recursively, either
 * summing file lengths or deleting files.
 */
package com.loopeer.android.apps.debonus.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {
    public static long getCacheSize(Context context) {
        long cacheSize = getFileSize(context.getCacheDir());
        // Outside the MEDIA_MOUNTED state the external cache is neither counted nor cleared.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }

    public static void clearCache(Context context) {
        deleteFile(context.getCacheDir());

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFile(context.getExternalCacheDir());
        }
    }

    private static long getFileSize(File file) {
        long cacheSize = 0;
        if(file.isDirectory()) {
            File[] fileList = file.listFiles();
            for (File f: fileList) {
                cacheSize += getFileSize(f);
            }
        } else {
            // Sizes are byte counts, and a directory adds only the total of what it contains, not
            // an entry of its own.
            cacheSize += file.length();
        }
        return cacheSize;
    }

    // Directories themselves are kept, only the files inside are removed
    private static void deleteFile(File file) {
        if(file.isDirectory()) {
            File[] fileList = file.listFiles();
            for (File f : fileList) {
                deleteFile(f);
            }
        } else {
            // The result of delete is ignored, so a file that cannot be removed stays and is
            // counted by the next getCacheSize.
            file.delete();
        }
    }
}
