/*
 * Stand-in for the media player SDK's entry point (outside code; its engine is native and can't be had).
 * It keeps the settings the app starts it with.
 */
package com.dallevex.sdk.api;

import android.content.Context;

public class HYSDK {
    private static final HYSDK INSTANCE = new HYSDK();
    private Context context;
    private int timeoutMs;
    private String logDir;
    private HYConstant.SignalClientInfo signalClientInfo;
    private HYConstant.MonitorReportInfo monitorReportInfo;

    public static HYSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int timeoutMs, String logDir, HYConstant.SignalClientInfo signalClientInfo,
                     HYConstant.MonitorReportInfo monitorReportInfo) {
        this.context = context.getApplicationContext();
        this.timeoutMs = timeoutMs;
        this.logDir = logDir;
        this.signalClientInfo = signalClientInfo;
        this.monitorReportInfo = monitorReportInfo;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public String getLogDir() {
        return logDir;
    }
}
