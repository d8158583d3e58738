/*
 * Decides whether the daily-active report is due by comparing the calendar day of the stored last
 * report time with today's. saveReportTime stores a new time in private shared preferences.
 */
package com.yy.sdk.crashreport;

import android.content.Context;

import java.util.Calendar;

/**
 * The daily-active report goes out once a calendar day: the last accepted report's time is kept.
 */
public class DauTracker {
    private static final String PREFS = "crash_report_dau";

    public static boolean shouldReport(Context context) {
        // When nothing has been saved, last is 0, the epoch, so the first check returns true.
        long last = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong("last", 0);
        return dayOf(last) != dayOf(System.currentTimeMillis());
    }

    public static void saveReportTime(Context context, long time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong("last", time).apply();
    }

    private static long dayOf(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Gives one key per day: day 45 of year Y becomes Y*1000+45. A day of the year never
        // exceeds 366, so days never collide.
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
    }
}
