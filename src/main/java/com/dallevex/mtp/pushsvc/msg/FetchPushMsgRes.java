/*
 * Holds the fetch result: a list of PushMessage entries, then the newest broadcast id, then the
 * group id. Marshall writes and unmarshall reads them in that same order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * Event 9, the messages a FetchPushMsg asked for, and the newest broadcast id.
 */
public class FetchPushMsgRes extends Marshallable {
    public List<PushMessage> msgs = new ArrayList<>();
    public long maxBroadId;
    public long mGroupID;

    public FetchPushMsgRes() {
        setType(9);
    }

    public List<PushMessage> getMsgs() {
        return msgs;
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushCollection(msgs, PushMessage.class);
        pushInt64(maxBroadId);
        pushInt64(mGroupID);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        msgs = new ArrayList<>();
        // The leading int is the entry count; zero or a negative value leaves the list empty.
        for (int i = popInt(); i > 0; i--) {
            msgs.add((PushMessage) popMarshallable(PushMessage.class));
        }
        maxBroadId = popInt64();
        mGroupID = popInt64();
    }
}
