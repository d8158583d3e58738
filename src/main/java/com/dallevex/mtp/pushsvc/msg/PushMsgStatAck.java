package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.HashMap;
import java.util.Map;

/**
 * Event 18: the server has the states of these messages (message id to state).
 */
public class PushMsgStatAck extends Marshallable {
    public Map<Long, Long> msgStat = new HashMap<>();

    public PushMsgStatAck() {
        setType(18);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushMap(msgStat, Long.class);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        msgStat = popMap(Long.class, Long.class);
    }
}
