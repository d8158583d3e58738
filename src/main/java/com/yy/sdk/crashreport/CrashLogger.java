/*
 * A static front for the crash reporter's log. Each level's call passes its tag and text, and a
 * throwable where given, to one Logger.
 */
package com.yy.sdk.crashreport;

/**
 * The crash reporter's log, written through one Logger.
 */
public class CrashLogger {
    /**
     * Starts out as an AndroidLogger; every method in this class writes through this one instance.
     */
    private static Logger logger = new AndroidLogger();

    public static void debug(String tag, String txt) {
        logger.debug(tag, txt);
    }

    public static void info(String tag, String txt) {
        logger.info(tag, txt);
    }

    public static void warn(String tag, String txt) {
        logger.warn(tag, txt);
    }

    public static void error(String tag, String txt) {
        logger.error(tag, txt);
    }

    public static void error(String tag, String txt, Throwable t) {
        logger.error(tag, txt, t);
    }
}
