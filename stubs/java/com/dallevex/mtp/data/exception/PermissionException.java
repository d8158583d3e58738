package com.dallevex.mtp.data.exception;

/**
 * Stand-in for the network SDK's data layer (outside code): the request was not allowed.
 */
public class PermissionException extends DataException {
    public PermissionException(String message) {
        super(message);
    }

    public PermissionException(Throwable cause) {
        super(cause);
    }

    public PermissionException(String message, Throwable cause) {
        super(message, cause);
    }
}
