/*
 * Carries a client version, a string-to-string map of control settings and a force flag. Marshall
 * and unmarshall handle them in this exact order, so reordering either side breaks decoding by the
 * other.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.HashMap;
import java.util.Map;

/**
 * Event 24, control settings from the server (version mCliVersion; mForce applies them even when
 * not newer).
 */
public class PushEvtCtlInfo extends Marshallable {
    public int mCliVersion;
    public Map<String, String> mCtlInfos = new HashMap<>();
    public boolean mForce;

    public PushEvtCtlInfo() {
        setType(24);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mCliVersion);
        pushMap(mCtlInfos, String.class);
        pushBool(mForce);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        mCliVersion = popInt();
        // Decoding replaces the default empty map with the one read from the body.
        mCtlInfos = popMap(String.class, String.class);
        mForce = popBool();
    }
}
