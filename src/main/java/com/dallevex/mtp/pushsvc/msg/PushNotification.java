package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Event 7: the server holds msgCount messages for this device; the service fetches them
 * (FetchPushMsg) echoing the group and server context.
 */
public class PushNotification extends Marshallable {
    public int msgCount;
    public int mStatus;
    public long mGroupID;
    public byte[] mServContext;

    public PushNotification() {
        setType(7);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(msgCount);
        pushInt(mStatus);
        pushInt64(mGroupID);
        pushBytes(mServContext);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        msgCount = popInt();
        mStatus = popInt();
        mGroupID = popInt64();
        mServContext = popBytes();
    }
}
