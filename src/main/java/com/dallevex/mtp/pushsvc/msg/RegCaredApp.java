package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request 11: the apps (by app key) this device takes messages for; keys with a ticket go in
 * appkeyTicket, the others in appKeys.
 */
public class RegCaredApp extends Marshallable {
    public List<Integer> appKeys = new ArrayList<>();
    public Map<Integer, String> appkeyTicket = new HashMap<>();

    public RegCaredApp() {
        setType(11);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushCollection(appKeys, Integer.class);
        pushMap(appkeyTicket, String.class);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        appKeys = new ArrayList<>();
        for (int key : popIntArray()) {
            appKeys.add(key);
        }
        appkeyTicket = popMap(Integer.class, String.class);
    }
}
