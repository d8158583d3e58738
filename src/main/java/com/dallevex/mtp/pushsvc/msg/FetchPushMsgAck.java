package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * Request 10: the fetched messages (their ids) were received; the server drops them. mStatus
 * echoes the notification, mTimeCost is the milliseconds from notification to fetch result.
 */
public class FetchPushMsgAck extends Marshallable {
    public int mStatus;
    public long mGroupID;
    public int mTimeCost;
    public List<Long> mKeys = new ArrayList<>();

    public FetchPushMsgAck() {
        setType(10);
    }

    public void addKey(long msgID) {
        mKeys.add(msgID);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mStatus);
        pushInt64(mGroupID);
        pushInt(mTimeCost);
        pushCollection(mKeys, Long.class);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mStatus = popInt();
        mGroupID = popInt64();
        mTimeCost = popInt();
        mKeys = new ArrayList<>();
        for (int i = popInt(); i > 0; i--) {
            mKeys.add(popInt64());
        }
    }
}
