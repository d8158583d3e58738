/*
 * Reads the clock and formats epoch times as zero-padded "yyyy-MM-dd HH:mm:ss" text in the
 * device's default time zone.
 */
package com.dallevex.mtp.pushsvc.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times the push service records, in milliseconds or seconds since the epoch.
 */
public class PushTimeCalculator {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeSecond() {
        // Integer division truncates, so 1999 ms gives 1 s.
        return System.currentTimeMillis() / 1000;
    }

    public static String millisToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static String secondToDate(long second) {
        // Seconds are scaled to milliseconds first, e.g. 2 becomes 2000.
        return millisToDate(second * 1000);
    }
}
