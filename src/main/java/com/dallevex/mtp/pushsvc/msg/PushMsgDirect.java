/*
 * Carries broadcast messages sent without a fetch, encoded as a collection of PushMessage elements
 * followed by the newest broadcast id; unmarshall reads the fields back in the order marshall
 * writes them.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * Event 14, broadcast messages the server sends without a fetch, and the newest broadcast id.
 */
public class PushMsgDirect extends Marshallable {
    public List<PushMessage> msgList = new ArrayList<>();
    public long maxBroadId;

    public PushMsgDirect() {
        setType(14);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushCollection(msgList, PushMessage.class);
        pushInt64(maxBroadId);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        // A fresh list, so decoding into a reused instance keeps no earlier messages; a count of
        // zero or less leaves it empty.
        msgList = new ArrayList<>();
        for (int i = popInt(); i > 0; i--) {
            msgList.add((PushMessage) popMarshallable(PushMessage.class));
        }
        maxBroadId = popInt64();
    }
}
