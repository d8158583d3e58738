/*
 * Acknowledges message states as a collection of PushMsgStateInfo elements, each decoded in turn
 * from the same buffer.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Vector;

/**
 * Event 54: the server has these message states (newer form of PushMsgStatAck).
 */
public class PushNewMsgStatAck extends Marshallable {
    public Vector<PushMsgStateInfo> mVecMsgStat = new Vector<>();

    public PushNewMsgStatAck() {
        setType(54);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushCollection(mVecMsgStat, PushMsgStateInfo.class);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        // Replaced rather than cleared, so decoding into a reused instance drops earlier entries;
        // a count of zero or less yields an empty vector.
        mVecMsgStat = new Vector<>();
        for (int i = popInt(); i > 0; i--) {
            mVecMsgStat.add((PushMsgStateInfo) popMarshallable(PushMsgStateInfo.class));
        }
    }
}
