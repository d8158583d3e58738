package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Event 36: the server has the collected states up to mKey (a time in seconds).
 */
public class PushEvtUploadTypeStatesRes extends Marshallable {
    public long mKey;

    public PushEvtUploadTypeStatesRes() {
        setType(36);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt64(mKey);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mKey = popInt64();
    }
}
