/*
 * Stand-in for the media player SDK's per-player settings (outside code).
 */
package com.dallevex.sdk.api;

public class HYVODPlayerConfig {
    private int defaultCodeRate;
    private long startTime;

    public void setDefaultCodeRate(int codeRate) {
        this.defaultCodeRate = codeRate;
    }

    public int getDefaultCodeRate() {
        return defaultCodeRate;
    }

    /** Position in ms where the next playback starts. */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
