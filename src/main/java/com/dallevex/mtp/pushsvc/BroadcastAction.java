/*
 * Empty callbacks for a push message with its id, and for a received token.
 */
package com.dallevex.mtp.pushsvc;

public class BroadcastAction {
    public void onPushMessageReceived(long msgId, byte[] message) {}

    public void onTokenReceived(byte[] token) {}
}
