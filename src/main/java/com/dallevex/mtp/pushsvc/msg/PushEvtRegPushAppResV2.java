/*
 * The body is the app id, then the account written with pushString16, then the result code. Both
 * methods keep that order, and the unbind result of event 22 uses the same layout.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Event 20, the result of binding an account to the app (RegPushAppV2Req).
 */
public class PushEvtRegPushAppResV2 extends Marshallable {
    public int mAppID;
    public String mAccount;
    public int mResCode;

    public PushEvtRegPushAppResV2() {
        setType(20);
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
