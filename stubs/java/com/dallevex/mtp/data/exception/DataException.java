package com.dallevex.mtp.data.exception;

/**
 * Stand-in for the network SDK's data layer (outside code): the base of every failure a request
 * reports.
 */
public class DataException extends Exception {
    public DataException() {
    }

    public DataException(String message) {
        super(message);
    }

    public DataException(Throwable cause) {
        super(cause);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
