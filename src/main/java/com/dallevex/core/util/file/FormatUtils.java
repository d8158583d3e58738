package com.dallevex.core.util.file;

import java.util.Locale;

/**
 * Byte counts as text.
 */
public class FormatUtils {
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * One decimal in the largest fitting unit from KB up, e.g. 0.0KB, 12.5MB, 1.2GB.
     */
    public static String formatSize(long size) {
        if (size < MB) {
            return String.format(Locale.US, "%.1fKB", size / (double) KB);
        } else if (size < GB) {
            return String.format(Locale.US, "%.1fMB", size / (double) MB);
        }
        return String.format(Locale.US, "%.1fGB", size / (double) GB);
    }
}
