/*
 * Declares download events with the connect phase kept apart from the transfer phase, so pause,
 * cancel and failure each come in two variants; onConnected also reports bytes already finished.
 */
package com.dallevex.mtp.multithreaddownload.architecture;

import com.dallevex.mtp.multithreaddownload.DownloadException;

public interface DownloadResponse {

    void onStarted();

    void onConnecting();

    void onConnected(long total, long finished, boolean isRangeSupport);

    void onDownloadProgress(long finished, long total, float speed);

    void onDownloadCompleted();

    void onConnectPaused();

    void onDownloadPaused();

    void onConnectCanceled();

    void onDownloadCanceled();

    void onConnectFailed(DownloadException e);

    void onDownloadFailed(DownloadException e);

}
