package com.yy.sdk.crashreport.config;

/**
 * Whether exits the system forces on the app are watched, and whether logs go with their reports.
 */
public class SystemExitConfig {
    public boolean systemExitOn;
    public boolean systemExitLogUploadOn;

    public void setSystemExitOn(boolean on) {
        systemExitOn = on;
    }

    public void setSystemExitLogUploadOn(boolean on) {
        systemExitLogUploadOn = on;
    }
}
