/*
 * Logs to logcat and, once setFilePath has given a folder, appends each line with a timestamp and
 * level to uploader.log in that folder. info reaches logcat only while sDebug is true, but it is
 * always written to the file. Both error overloads go to both places.
 */
package com.dallevex.sdk.uploader.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The uploader's log: logcat while debug is on, and lines appended to uploader.log in the folder
 * given by setFilePath.
 */
public class YCLog {
    private static volatile String sFilePath;
    private static volatile boolean sDebug = true;

    public static void setFilePath(String path) {
        sFilePath = path;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void info(String tag, String format, Object... args) {
        // String.format runs only when arguments are given, so a plain message containing '%' is
        // logged as it is.
        String message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        if (sDebug) {
            Log.i(tag, message);
        }
        write("I", tag, message);
    }

    public static void error(String tag, String message) {
        // Errors go to logcat regardless of the debug flag.
        Log.e(tag, message);
        write("E", tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        // The throwable is written as its toString, not as a stack trace.
        write("E", tag, message + " " + t);
    }

    /**
     * synchronized keeps lines from concurrent threads from mixing in the file.
     */
    private static synchronized void write(String level, String tag, String message) {
        // The volatile path is read once, so a concurrent setFilePath cannot change it partway
        // through the write.
        String path = sFilePath;
        if (path == null) {
            return;
        }
        File dir = new File(path);
        // If the folder is missing and cannot be created, the line is dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter out = new FileWriter(new File(dir, "uploader.log"), true)) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            out.write(time + " " + level + "/" + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // logging must not break an upload
        }
    }
}
