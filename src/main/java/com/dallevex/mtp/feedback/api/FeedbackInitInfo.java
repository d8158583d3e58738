package com.dallevex.mtp.feedback.api;

/**
 * The feedback app id, the device type and the files that go with feedback: the log files
 * (directory, name prefix and suffix) and the crash reports' directory.
 */
public class FeedbackInitInfo {
    public String appId = "";
    public String logDirectory = "";
    public String logNamePrefix = "";
    public String logNameSuffix = "";
    public String crashDirectory = "";
    public String deviceType = "";
}
