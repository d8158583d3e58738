package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

/**
 * Event 99, the transport's connection: 1 up (apIp is the access point, "host:port"), 2 broken, 0
 * and 3 reconnecting.
 */
public class PushChannelState extends Marshallable {
    public int state;
    public String apIp;

    public PushChannelState() {
        setType(99);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(state);
        pushString16(apIp);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        state = popInt();
        apIp = popString16();
    }
}
