package com.dallevex.mtp.hyns.wup;

/**
 * Stand-in for the network SDK (outside code): the server refused a call with a result code and
 * message. It is the cause of the NSException the caller gets.
 */
public class WupError extends Exception {
    public int mCode;
    public String mMsg;

    public WupError(int code, String msg) {
        super("wup error " + code + ": " + msg);
        mCode = code;
        mMsg = msg;
    }
}
