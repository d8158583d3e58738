package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * A server's request (pushed) to collect a device's logs: which devices and app version it asks,
 * and until when (epoch ms) it stands.
 */
public class CollectLogPushMsg {
    public Detail detail;

    public static class Detail {
        private long logDeadlineTime;
        private String deviceType = "";
        private String appVersion = "";

        public long getLogDeadlineTime() {
            return logDeadlineTime;
        }

        /**
         * Whether the request is for Android devices.
         */
        public boolean isAndroidDevice() {
            return "android".equalsIgnoreCase(deviceType);
        }

        /**
         * The app version asked for; empty for any.
         */
        public String getAppVersion() {
            return appVersion;
        }
    }
}
