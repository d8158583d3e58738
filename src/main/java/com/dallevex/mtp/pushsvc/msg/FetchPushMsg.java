package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Request 8: fetch up to maxMsgLimit held messages, and the broadcasts after maxBroadId.
 */
public class FetchPushMsg extends Marshallable {
    /**
     * Asked for beyond the notified count, for messages arriving meanwhile.
     */
    public static final int FETCH_PUSH_MSG_LIMIT_BUFFER = 5;

    public int maxMsgLimit;
    public long maxBroadId;
    public long mGroupID;
    public byte[] mServContext;

    public FetchPushMsg() {
        setType(8);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(maxMsgLimit);
        pushInt64(maxBroadId);
        pushInt64(mGroupID);
        pushBytes(mServContext);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        maxMsgLimit = popInt();
        maxBroadId = popInt64();
        mGroupID = popInt64();
        mServContext = popBytes();
    }
}
