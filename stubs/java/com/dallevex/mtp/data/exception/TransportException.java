package com.dallevex.mtp.data.exception;

/**
 * Stand-in for the network SDK's data layer (outside code): the connection failed.
 */
public class TransportException extends DataException {
    public TransportException(String message) {
        super(message);
    }

    public TransportException(Throwable cause) {
        super(cause);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
