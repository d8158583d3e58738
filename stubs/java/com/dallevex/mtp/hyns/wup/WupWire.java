package com.dallevex.mtp.hyns.wup;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the network SDK's wire form (outside code), shared with the replacement server.
 * A call is POST {server}/wup/{servant}/{function} whose body is the parameters: a count, then per
 * parameter its key and its struct's bytes. The reply body is the result code (0 = done), the
 * message, then the reply structs in the same form.
 */
public final class WupWire {
    private WupWire() {
    }

    public static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        struct.writeTo(out);
        return out.toByteArray();
    }

    public static <T extends JceStruct> T decode(byte[] bytes, Class<T> type) {
        try {
            T struct = type.getDeclaredConstructor().newInstance();
            struct.readFrom(new JceInputStream(bytes));
            return struct;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make " + type.getName(), e);
        }
    }

    public static byte[] writeParams(Map<String, byte[]> params) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        writeMap(out, params);
        out.flush();
        return bytes.toByteArray();
    }

    public static byte[] writeReply(int code, String msg, Map<String, byte[]> values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(code);
        out.writeUTF(msg == null ? "" : msg);
        writeMap(out, values);
        out.flush();
        return bytes.toByteArray();
    }

    public static Map<String, byte[]> readMap(DataInputStream in) throws IOException {
        int count = in.readInt();
        Map<String, byte[]> map = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            String key = in.readUTF();
            byte[] value = new byte[in.readInt()];
            in.readFully(value);
            map.put(key, value);
        }
        return map;
    }

    private static void writeMap(DataOutputStream out, Map<String, byte[]> map) throws IOException {
        out.writeInt(map.size());
        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            out.writeUTF(entry.getKey());
            out.writeInt(entry.getValue().length);
            out.write(entry.getValue());
        }
    }
}
