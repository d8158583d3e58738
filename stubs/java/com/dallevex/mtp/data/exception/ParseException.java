package com.dallevex.mtp.data.exception;

/**
 * Stand-in for the network SDK's data layer (outside code): the response could not be read.
 */
public class ParseException extends DataException {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
