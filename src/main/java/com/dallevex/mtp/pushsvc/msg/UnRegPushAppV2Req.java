/*
 * Unbinds an account from an app, sending the app id followed by the account string; unmarshall
 * must read them back in that same order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Request 21: unbind the account from the app.
 */
public class UnRegPushAppV2Req extends Marshallable {
    public int mAppID;
    public String mAccount;

    public UnRegPushAppV2Req() {
        setType(21);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushString16(mAccount);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mAppID = popInt();
        mAccount = popString16();
    }
}
