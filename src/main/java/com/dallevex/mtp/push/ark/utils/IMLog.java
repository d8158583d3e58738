package com.dallevex.mtp.push.ark.utils;

import android.util.Log;

/**
 * Logcat logging for the HTTP and upload helpers. The tag is a string or the object logging (its
 * class name); arguments fill the format like String.format.
 */
public class IMLog {

    public static void debug(Object tag, String format, Object... args) {
        Log.d(tag(tag), message(format, args));
    }

    public static void info(Object tag, String format, Object... args) {
        Log.i(tag(tag), message(format, args));
    }

    public static void error(Object tag, String format, Object... args) {
        Log.e(tag(tag), message(format, args));
    }

    private static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? "IMLog" : tag.getClass().getSimpleName();
    }

    private static String message(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
