/*
 * Upload lifecycle states, each with a fixed integer code returned by value(); INVALID is -1.
 */
package com.dallevex.sdk.uploader;

public enum UploadStatus {

    INVALID(-1),
    UPLOADING(0),
    FINISHED(1),
    STOP(2),
    CANCELED(3),
    ERROR(4);

    private int mValue;

    private UploadStatus(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }
}
