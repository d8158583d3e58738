/*
 * Carries the app id, version, channel and debug flag in public fields; each setter stores one
 * value and returns this, so calls chain, as in new
 * ReportOptions().setAppId(id).setDebugMode(true).
 */
package com.yy.sdk.crashreport;

public class ReportOptions {
    public String appId;
    public String version;
    public String channel;
    public boolean debugMode;

    public ReportOptions setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public ReportOptions setVersion(String version) {
        this.version = version;
        return this;
    }

    public ReportOptions setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public ReportOptions setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }
}
