package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.nio.ByteBuffer;

/**
 * One message the server holds for the device: its id, the app key it is for, the user it was
 * sent to and the app's payload. It travels inside FetchPushMsgRes and PushMsgDirect.
 */
public class PushMessage extends Marshallable {
    public long msgID;
    public int appKey;
    public long uid;
    public byte[] payload;

    @Override
    public void marshall(ByteBuffer bb) {
        super.marshall(bb);
        pushInt64(msgID);
        pushInt(appKey);
        pushInt64(uid);
        pushBytes32(payload);
    }

    @Override
    public void unmarshall(ByteBuffer bb) {
        super.unmarshall(bb);
        msgID = popInt64();
        appKey = popInt();
        uid = popInt64();
        payload = popBytes32();
    }
}
