package com.dallevex.mtp.feedback.api;

/**
 * What the feedback SDK asks the app for: region, user, device and where its logs are.
 */
public interface FeedbackInitCallback {
    boolean isInter();

    long getUid();

    FeedbackInitInfo getInitInfo();

    String getDeviceId();
}
