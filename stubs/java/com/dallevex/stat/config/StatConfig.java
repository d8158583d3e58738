/*
 * Stand-in for the statistics SDK's settings (outside code).
 */
package com.dallevex.stat.config;

public class StatConfig {
    public final String appId;
    public final String channel;
    public final String version;
    public final String appType;
    public String reportUrl = "";
    public boolean oversea;

    public StatConfig(String appId, String channel, String version, String appType) {
        this.appId = appId;
        this.channel = channel;
        this.version = version;
        this.appType = appType;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setOversea(boolean oversea) {
        this.oversea = oversea;
    }
}
