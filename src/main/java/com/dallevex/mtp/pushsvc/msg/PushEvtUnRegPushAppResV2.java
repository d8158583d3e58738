/*
 * Mirrors the bind result of event 20: the app id, the account written with pushString16, then the
 * result code. Marshall and unmarshall must keep this order, since each field is read purely by
 * position.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Event 22, the result of unbinding an account (UnRegPushAppV2Req).
 */
public class PushEvtUnRegPushAppResV2 extends Marshallable {
    public int mAppID;
    public String mAccount;
    public int mResCode;

    public PushEvtUnRegPushAppResV2() {
        setType(22);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushString16(mAccount);
        pushInt(mResCode);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mAppID = popInt();
        mAccount = popString16();
        mResCode = popInt();
    }
}
