package com.dallevex.sdk.uploader.model;

/**
 * A refusal by the upload server, with its error code.
 */
public class RecordUploadException extends Exception {
    public final int mCode;

    public RecordUploadException(int code, String message) {
        super(message);
        mCode = code;
    }
}
