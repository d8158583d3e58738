package com.dallevex.mtp.data.exception;

/**
 * Stand-in for the network SDK's data layer (outside code): the server answered with an error status.
 */
public class DataNetworkException extends DataException {
    public DataNetworkException(String message) {
        super(message);
    }

    public DataNetworkException(Throwable cause) {
        super(cause);
    }

    public DataNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
