package com.dallevex.core.util.file;

import java.io.File;

/**
 * Sizes and clearing of folders.
 */
public class FileUtils {

    /**
     * The bytes of all files under dir (0 for a missing folder).
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes the folder at path with all it holds. A null path does nothing.
     */
    public static void clear(String path) {
        clear(path, true);
    }

    /**
     * Deletes everything under the folder at path, and the folder itself when deleteSelf.
     */
    public static void clear(String path, boolean deleteSelf) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child.getAbsolutePath(), true);
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }
}
