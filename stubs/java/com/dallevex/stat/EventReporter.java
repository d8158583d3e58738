/*
 * Stand-in for the statistics SDK (outside code). It keeps its settings, the device guid and the uid
 * source; once started it writes a start line to logcat.
 */
package com.dallevex.stat;

import android.content.Context;
import android.util.Log;

import com.dallevex.stat.config.StatConfig;
import com.dallevex.stat.config.UidProvider;

public class EventReporter {
    private static Context context;
    private static StatConfig config;
    private static UidProvider uidProvider;
    private static String guid = "";
    private static boolean started;

    public static void initialize(Context ctx, StatConfig statConfig, UidProvider provider) {
        context = ctx.getApplicationContext();
        config = statConfig;
        uidProvider = provider;
    }

    public static void start() {
        if (config == null || started) {
            return;
        }
        started = true;
        Log.i("EventReporter", "start " + config.appId + "/" + config.appType + " " + config.version
                + " uid=" + uidProvider.getUid());
    }

    public static void setGuid(String newGuid) {
        guid = newGuid == null ? "" : newGuid;
    }
}
