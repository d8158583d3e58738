package com.dallevex.stubserver;

import com.dallevex.mtp.hyns.wup.WupWire;
import com.duowan.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement server: the servant functions it answers. A handler gets the decoded request (sent
 * under "tReq" unless registered with another key) and returns the reply struct, sent under
 * "tRsp" (null for none), or throws WupFail to refuse the call with a code.
 */
public final class Wup {
    public interface Handler<Q extends JceStruct> {
        JceStruct handle(Q req) throws WupFail;
    }

    private static final class Entry<Q extends JceStruct> {
        final String key;
        final Class<Q> type;
        final Handler<Q> handler;

        Entry(String key, Class<Q> type, Handler<Q> handler) {
            this.key = key;
            this.type = type;
            this.handler = handler;
        }

        JceStruct handle(Map<String, byte[]> params) throws WupFail {
            byte[] req = params.get(key);
            if (req == null) {
                throw new IllegalArgumentException("no request under " + key);
            }
            return handler.handle(WupWire.decode(req, type));
        }
    }

    private final Map<String, Entry<?>> mEntries = new ConcurrentHashMap<>();

    public <Q extends JceStruct> void on(String servant, String function, Class<Q> reqType, Handler<Q> handler) {
        on(servant, function, "tReq", reqType, handler);
    }

    public <Q extends JceStruct> void on(String servant, String function, String reqKey, Class<Q> reqType, Handler<Q> handler) {
        mEntries.put(servant + "." + function, new Entry<>(reqKey, reqType, handler));
    }

    boolean has(String servant, String function) {
        return mEntries.containsKey(servant + "." + function);
    }

    /**
     * The reply body (WupWire's form) for one call.
     */
    byte[] call(String servant, String function, Map<String, byte[]> params) throws IOException {
        try {
            JceStruct rsp = mEntries.get(servant + "." + function).handle(params);
            Map<String, byte[]> values = rsp == null
                    ? Collections.emptyMap() : Collections.singletonMap("tRsp", WupWire.encode(rsp));
            return WupWire.writeReply(0, "", values);
        } catch (WupFail fail) {
            return WupWire.writeReply(fail.code, fail.getMessage(), Collections.emptyMap());
        }
    }
}
