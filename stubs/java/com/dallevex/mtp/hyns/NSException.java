package com.dallevex.mtp.hyns;

/**
 * Stand-in for the network SDK (outside code): a failed remote call. A refusal by the server
 * carries a WupError (its code and message) as the cause; a transport failure carries the
 * IOException. Unchecked: the app's callers look for it as the error of a blocking call.
 */
public class NSException extends RuntimeException {
    public NSException(String message, Throwable cause) {
        super(message, cause);
    }
}
