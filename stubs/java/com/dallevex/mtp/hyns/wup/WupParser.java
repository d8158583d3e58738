package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSException;

/**
 * Stand-in for the network SDK (outside code): finds the server's result code in a failed call.
 */
public final class WupParser {
    public interface OnWupCodeParseListener {
        void onWupCodeParse(int code);
    }

    private WupParser() {
    }

    /**
     * Tells the listener the code of the first WupError in the exception's cause chain; a failure
     * without one (no answer from the server) is not reported.
     */
    public static void parseError(NSException exception, OnWupCodeParseListener listener) {
        for (Throwable t = exception; t != null; t = t.getCause()) {
            if (t instanceof WupError) {
                listener.onWupCodeParse(((WupError) t).mCode);
                return;
            }
        }
    }
}
