/*
 * Carries the app id, a string-to-string map of device details and a result code, encoded in that
 * order. Unmarshall reads them back by position, so marshall and unmarshall must change together.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.HashMap;
import java.util.Map;

/**
 * Event 52, the server's device information for the app.
 */
public class PushDeviceInfoRes extends Marshallable {
    public int mAppID;
    public Map<String, String> mMapInfos = new HashMap<>();
    public int mResCode;

    public PushDeviceInfoRes() {
        setType(52);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushMap(mMapInfos, String.class);
        pushInt(mResCode);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mAppID = popInt();
        // Decoding replaces the map rather than merging into it.
        mMapInfos = popMap(String.class, String.class);
        mResCode = popInt();
    }
}
