/*
 * One element of PushNewMsgStatAck's collection, written into and read from the enclosing
 * message's buffer; it sets no type of its own, and its three fields must be popped in the order
 * they are pushed.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.nio.ByteBuffer;

/**
 * One message's state on one channel, inside PushNewMsgStatAck.
 */
public class PushMsgStateInfo extends Marshallable {
    public long uMsgid;
    public int uChannel;
    public int uStat;

    @Override
    public void marshall(ByteBuffer bb) {
        super.marshall(bb);
        pushInt64(uMsgid);
        pushInt(uChannel);
        pushInt(uStat);
    }

    @Override
    public void unmarshall(ByteBuffer bb) {
        super.unmarshall(bb);
        uMsgid = popInt64();
        uChannel = popInt();
        uStat = popInt();
    }
}
