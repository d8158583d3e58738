package com.dallevex.stubserver;

/**
 * Replacement server: a call refused with a result code (com.duowan.topplayer.RspCode) and a
 * message; the client sees it as WupError(code, message).
 */
public class WupFail extends Exception {
    public final int code;

    public WupFail(int code, String message) {
        super(message);
        this.code = code;
    }
}
