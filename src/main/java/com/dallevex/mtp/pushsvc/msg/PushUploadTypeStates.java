package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * Request 35: the collected state rows ("table,status,start,end", times in seconds) up to mKey;
 * the server answers PushEvtUploadTypeStatesRes with the same key.
 */
public class PushUploadTypeStates extends Marshallable {
    public long mKey;
    public List<String> mStates = new ArrayList<>();

    public PushUploadTypeStates() {
        setType(35);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt64(mKey);
        pushCollection(mStates, String.class);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mKey = popInt64();
        mStates = new ArrayList<>();
        for (int i = popInt(); i > 0; i--) {
            mStates.add(popString16());
        }
    }
}
