/*
 * Forwards progress, too-large-log, failure and success events to an IProgressListener on the
 * caller's own thread, and silently drops each one when the listener is null.
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.feedback.api.IProgressListener;

/**
 * Tells a feedback's listener (which may be null) how the sending goes, on the sending thread.
 */
public class FeedbackStatusPoster {

    public static void postOnProgress(IProgressListener listener, long current, long total) {
        if (listener != null) {
            listener.onProgress(current, total);
        }
    }

    /**
     * size is passed on unchanged; whether it is too large is decided by the caller.
     */
    public static void postOnLogFileSizeTooLarge(IProgressListener listener, long size) {
        if (listener != null) {
            listener.onLogFileSizeTooLarge(size);
        }
    }

    public static void postOnFail(IProgressListener listener, int code, String msg) {
        if (listener != null) {
            listener.onFail(code, msg);
        }
    }

    public static void postOnSuccess(IProgressListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
