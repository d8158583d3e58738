/*
 * Same two-int layout as the tag-deletion result: the app id first and the result code second,
 * written by marshall and read back by unmarshall in that order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Event 26, the result of setting the app's tags.
 */
public class PushEvtSetTagRes extends Marshallable {
    public int mAppID;
    public int mResCode;

    public PushEvtSetTagRes() {
        setType(26);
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
