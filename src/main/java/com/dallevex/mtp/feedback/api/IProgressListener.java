package com.dallevex.mtp.feedback.api;

/**
 * Progress and outcome of one feedback upload.
 */
public interface IProgressListener {
    void onProgress(long current, long total);

    void onLogFileSizeTooLarge(long size);

    void onFail(String msg);

    void onFail(int code, String msg);

    void onSuccess();
}
