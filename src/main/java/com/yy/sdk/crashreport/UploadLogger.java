package com.yy.sdk.crashreport;

/**
 * Log lines about uploads.
 */
public class UploadLogger {
    public static void log(String tag, String txt) {
        CrashLogger.info(tag, txt);
    }
}
