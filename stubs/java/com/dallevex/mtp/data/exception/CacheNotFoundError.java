package com.dallevex.mtp.data.exception;

/**
 * Stand-in for the network SDK's data layer (outside code): no cached answer exists.
 */
public class CacheNotFoundError extends DataException {
    public CacheNotFoundError(String message) {
        super(message);
    }

    public CacheNotFoundError(Throwable cause) {
        super(cause);
    }

    public CacheNotFoundError(String message, Throwable cause) {
        super(message, cause);
    }
}
