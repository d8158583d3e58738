package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IGetLog;

/**
 * What the app handed the feedback SDK, for its helpers: the init callback and the source of the
 * app's extra log files (none unless set).
 */
public class FeedbackTransfer {
    private static final FeedbackTransfer INSTANCE = new FeedbackTransfer();

    private volatile FeedbackInitCallback mInitCallback;
    private volatile IGetLog mLogs;

    public static FeedbackTransfer getInstance() {
        return INSTANCE;
    }

    public FeedbackInitCallback getInitCallback() {
        return mInitCallback;
    }

    public void setInitCallback(FeedbackInitCallback initCallback) {
        mInitCallback = initCallback;
    }

    public IGetLog getLogs() {
        return mLogs;
    }

    public void setLogs(IGetLog logs) {
        mLogs = logs;
    }
}
