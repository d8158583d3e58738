package com.dallevex.sdk.uploader;

/**
 * The upload server. The system property top.upload.server (for example http://localhost:8931)
 * points it at another host; otherwise the test or the official host is chosen by the flags the
 * UploadManager sets.
 */
public class HttpConst {
    public static final String PROPERTY = "top.upload.server";
    public static volatile boolean mUseTestDemain = false;
    public static volatile boolean mIsOverSeasEvn = false;

    public static String getDomain() {
        String domain = System.getProperty(PROPERTY);
        if (domain != null && !domain.isEmpty()) {
            return domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        }
        return mUseTestDemain ? "http://test-v-upload.dallevex.com" : "https://v-upload.dallevex.com";
    }
}
