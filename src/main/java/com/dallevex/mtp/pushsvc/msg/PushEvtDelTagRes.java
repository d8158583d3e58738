/*
 * Two ints, the app id then the result code, make up the whole body, and unmarshall must read them
 * in the order marshall writes them.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Event 28, the result of deleting the app's tags.
 */
public class PushEvtDelTagRes extends Marshallable {
    public int mAppID;
    public int mResCode;

    public PushEvtDelTagRes() {
        setType(28);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushInt(mResCode);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mAppID = popInt();
        mResCode = popInt();
    }
}
