package com.dallevex.mtp.feedback.api;

/**
 * The feedback app id and the log files (directory, name prefix and suffix) that go with feedback.
 */
public class FeedbackInitInfo {
    public String appId = "";
    public String logDirectory = "";
    public String logNamePrefix = "";
    public String logNameSuffix = "";
}
