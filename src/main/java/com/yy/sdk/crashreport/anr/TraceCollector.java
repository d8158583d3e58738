package com.yy.sdk.crashreport.anr;

import android.os.Looper;

/**
 * Main-thread stack traces for ANR reports. A request takes the main thread's stack at that moment,
 * stamped with the time, when it falls in the asked window.
 */
public class TraceCollector {
    private static final TraceCollector INSTANCE = new TraceCollector();
    private long traceSpan;

    public static TraceCollector getInstance() {
        return INSTANCE;
    }

    /** How far back, in ms, an ANR report looks for traces. */
    public void setTraceSpan(long span) {
        traceSpan = span;
    }

    public StringBuilder getTraces(long start, long end) {
        StringBuilder out = new StringBuilder();
        long now = System.currentTimeMillis();
        if (now < start || now > end) {
            return out;
        }
        out.append(now).append(" main\n");
        for (StackTraceElement e : Looper.getMainLooper().getThread().getStackTrace()) {
            out.append("    at ").append(e).append('\n');
        }
        return out;
    }
}
