package com.dallevex.mtp.multithreaddownload.architecture;

import com.dallevex.mtp.multithreaddownload.CallBack;
import com.dallevex.mtp.multithreaddownload.DownloadException;

/**
 * One state change of a download, posted through DownloadStatusDelivery to the download's
 * CallBack: the status (one of the constants, one per CallBack method) and the sizes, speed or
 * failure that go with it.
 */
public class DownloadStatus {
    public static final int STATUS_STARTED = 101;
    public static final int STATUS_CONNECTING = 102;
    public static final int STATUS_CONNECTED = 103;
    public static final int STATUS_PROGRESS = 104;
    public static final int STATUS_COMPLETED = 105;
    public static final int STATUS_PAUSED = 106;
    public static final int STATUS_CANCELED = 107;
    public static final int STATUS_FAILED = 108;

    public int status;
    public long finished;
    public long total;
    public float speed;
    public boolean acceptRanges;
    public DownloadException exception;
    public CallBack callBack;
}
