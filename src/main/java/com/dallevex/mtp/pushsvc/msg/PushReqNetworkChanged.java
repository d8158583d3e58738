/*
 * Sends the device's network state to the server as a single int, pushed by marshall and popped by
 * unmarshall.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Request 23: the device's network changed (mNetStatus 0 none, 2 mobile).
 */
public class PushReqNetworkChanged extends Marshallable {
    public int mNetStatus;

    public PushReqNetworkChanged() {
        setType(23);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mNetStatus);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mNetStatus = popInt();
    }
}
