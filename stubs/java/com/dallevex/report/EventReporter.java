/*
 * Stand-in for the analytics reporter SDK (com.dallevex.report), which can't be had here. It writes each
 * event it is given to logcat; the device guid is a random id kept in the app's preferences.
 */
package com.dallevex.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dallevex.report.model.EventParams;

import java.util.UUID;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String name, String desc, int type, EventParams params) {
        Log.i("EventReporter", name + (params == null ? "" : " " + params) + " (" + desc + ", " + type + ")");
    }

    public static String getGuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("event_reporter", Context.MODE_PRIVATE);
        String guid = prefs.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("guid", guid).apply();
        }
        return guid;
    }
}
