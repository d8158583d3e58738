package com.dallevex.mtp.pushsvc.msg;

/**
 * Event 200, posted by the service itself: an app registered its key (and ticket, if any) to be
 * registered with the server.
 */
public class InternalRegCaredAppKey {
    public int mAppKey;
    public String mTicket;

    public InternalRegCaredAppKey(int appKey, String ticket) {
        mAppKey = appKey;
        mTicket = ticket;
    }
}
