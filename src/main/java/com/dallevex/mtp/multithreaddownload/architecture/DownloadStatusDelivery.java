/*
 * Declares a single hook that hands a DownloadStatus to a receiver.
 */
package com.dallevex.mtp.multithreaddownload.architecture;

public interface DownloadStatusDelivery {

    void post(DownloadStatus downloadStatus);

}
