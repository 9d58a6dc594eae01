/*
 * Adds up the byte length of every file under the internal and external cache directories, walking
 * each folder recursively.
 */
package unnamed;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import java.io.File;

/**
 * The size of the app's cache folders (internal and external).
 */
public class CacheUtils {

    public static long getCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return size;
    }

    private static File[] cacheDirs() {
        BubbleBaseApplication app = BubbleBaseApplication.getInstance();
        // getExternalCacheDir returns null when shared storage is unavailable; sizeOf counts a
        // null directory as 0.
        return new File[]{app.getCacheDir(), app.getExternalCacheDir()};
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null on an I/O error, which then adds nothing.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
