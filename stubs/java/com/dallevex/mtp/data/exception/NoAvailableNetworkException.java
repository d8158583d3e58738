package com.dallevex.mtp.data.exception;

/**
 * Stand-in for the network SDK's data layer (outside code): no network is available.
 */
public class NoAvailableNetworkException extends DataException {
    public NoAvailableNetworkException(String message) {
        super(message);
    }

    public NoAvailableNetworkException(Throwable cause) {
        super(cause);
    }

    public NoAvailableNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
