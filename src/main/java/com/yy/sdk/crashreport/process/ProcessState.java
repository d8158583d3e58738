package com.yy.sdk.crashreport.process;

import android.content.Context;

/**
 * The app process's last known state, kept across runs (0: it stopped responding).
 */
public class ProcessState {
    public static void setState(Context context, int state) {
        context.getSharedPreferences("crash_process_state", Context.MODE_PRIVATE).edit().putInt("state", state).apply();
    }
}
