/*
 * Decodes the server's reply to an app registration: a result code, the registered app keys and a
 * map from ticket key to its authentication result, in that wire order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event 12, the server's answer to RegCaredApp: the keys registered and, per ticket key, its
 * authentication result.
 */
public class RegCaredAppRes extends Marshallable {
    public int resCode;
    public List<Integer> appKeys = new ArrayList<>();
    public Map<Integer, Integer> mAppkeyResauthRes = new HashMap<>();

    public RegCaredAppRes() {
        setType(12);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(resCode);
        pushCollection(appKeys, Integer.class);
        pushMap(mAppkeyResauthRes, Integer.class);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        resCode = popInt();
        // The keys arrive as an int array and are boxed into a new list, so an empty array gives
        // an empty list and no earlier keys survive.
        appKeys = new ArrayList<>();
        for (int key : popIntArray()) {
            appKeys.add(key);
        }
        mAppkeyResauthRes = popMap(Integer.class, Integer.class);
    }
}
