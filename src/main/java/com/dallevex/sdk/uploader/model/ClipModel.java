package com.dallevex.sdk.uploader.model;

/**
 * One chunk of a video: fseq is its 0-based index, status 1 means the server already has it.
 */
public class ClipModel {
    public long fseq;
    public int status;
    private transient int retryCount;

    public long getFseq() {
        return fseq;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
