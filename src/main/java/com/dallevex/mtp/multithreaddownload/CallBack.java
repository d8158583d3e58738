/*
 * Declares what a download listener is told, from start and connection through progress to
 * completion, pause, cancellation or failure.
 */
package com.dallevex.mtp.multithreaddownload;

public interface CallBack {
    void onStarted();

    void onConnecting();

    void onConnected(long total, boolean isRangeSupport);

    void onProgress(long finished, long total, float speed);

    void onCompleted();

    void onDownloadPaused();

    void onDownloadCanceled();

    void onFailed(DownloadException e);
}
