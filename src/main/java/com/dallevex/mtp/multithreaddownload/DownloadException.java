/*
 * A checked exception for a connection or download failure that carries an int errorCode alongside
 * the message and the optional cause.
 */
package com.dallevex.mtp.multithreaddownload;

/**
 * A failed connection or download; errorCode tells which step failed.
 */
public class DownloadException extends Exception {
    private final int errorCode;

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DownloadException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
