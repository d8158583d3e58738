package com.dallevex.mtp.data.exception;

/**
 * Stand-in for the network SDK's data layer (outside code): no transport could take the request.
 */
public class NoStrategyException extends DataException {
    public NoStrategyException(String message) {
        super(message);
    }

    public NoStrategyException(Throwable cause) {
        super(cause);
    }

    public NoStrategyException(String message, Throwable cause) {
        super(message, cause);
    }
}
