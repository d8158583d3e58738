package com.dallevex.mtp.feedback;

import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IProgressListener;

/**
 * The feedback SDK's entry point. init takes the app's callback; feedback sent before init fails.
 * Sending logs and text to the feedback server belongs to the feedback job: until it is wired here,
 * a send reports that no uploader is set.
 */
public class FeedbackManager {
    private static final FeedbackManager INSTANCE = new FeedbackManager();
    private static final long DEFAULT_LOG_TIME_LENGTH = 24 * 3600 * 1000L;

    private volatile FeedbackInitCallback callback;
    private long logFileTimeLength = DEFAULT_LOG_TIME_LENGTH;

    public static FeedbackManager getInstance() {
        return INSTANCE;
    }

    public void init(FeedbackInitCallback initCallback) {
        callback = initCallback;
    }

    public FeedbackInitCallback getInitCallback() {
        return callback;
    }

    /** How far back (ms) the log files sent with feedback reach. */
    public void setLogFileTimeLength(long length) {
        logFileTimeLength = length;
    }

    public long getLogFileTimeLength() {
        return logFileTimeLength;
    }

    public void sendFeedback(String title, String desc, String type, String extra, IProgressListener listener) {
        if (callback == null) {
            listener.onFail(-1, "feedback is not initialised");
            return;
        }
        listener.onFail(-2, "no feedback uploader is set");
    }
}
