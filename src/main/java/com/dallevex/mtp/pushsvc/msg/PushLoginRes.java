package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Event 1, the push server's answer to the transport's login: 200 and the device token, or a
 * failure code.
 */
public class PushLoginRes extends Marshallable {
    public int resCode;
    public byte[] tokenID;

    public PushLoginRes() {
        setType(1);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(resCode);
        pushBytes(tokenID);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        resCode = popInt();
        tokenID = popBytes();
    }
}
