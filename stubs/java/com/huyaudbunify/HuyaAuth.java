/*
 * Stand-in for the sign-in SDK's auth core (outside code): its log lines go to the callback set.
 */
package com.huyaudbunify;

public class HuyaAuth {
    public interface LogCallBack {
        void onLog(String msg);
    }

    private static final HuyaAuth INSTANCE = new HuyaAuth();
    private LogCallBack logCallBack;

    public static HuyaAuth getInstance() {
        return INSTANCE;
    }

    public void setLogCallBack(LogCallBack callBack) {
        logCallBack = callBack;
    }

    public void log(String msg) {
        if (logCallBack != null) {
            logCallBack.onLog(msg);
        }
    }
}
