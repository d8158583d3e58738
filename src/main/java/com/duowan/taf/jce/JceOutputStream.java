package com.duowan.taf.jce;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

/**
 * Writes tagged fields. Each field is a varint head (tag << 3 | wire type) and a value: integers
 * (booleans, ints, longs) as zig-zag varints, doubles as 8 bytes, strings as a varint length and
 * UTF-8 bytes, structs as a varint length and their fields, lists as a varint length, a varint
 * count and each element as a field with tag 0. A null String, struct or list writes nothing, so
 * it reads back as absent.
 */
public class JceOutputStream {

    static final int INT = 0;
    static final int DOUBLE = 1;
    static final int STRING = 2;
    static final int STRUCT = 3;
    static final int LIST = 4;

    private byte[] buf = new byte[64];
    private int len;

    public JceOutputStream() {
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buf, len);
    }

    public void write(boolean b, int tag) {
        write(b ? 1L : 0L, tag);
    }

    public void write(int n, int tag) {
        write((long) n, tag);
    }

    public void write(long n, int tag) {
        head(tag, INT);
        varint((n << 1) ^ (n >> 63));
    }

    public void write(double d, int tag) {
        head(tag, DOUBLE);
        long bits = Double.doubleToLongBits(d);
        for (int i = 0; i < 8; i++) {
            put((byte) (bits >>> (8 * i)));
        }
    }

    public void write(String s, int tag) {
        if (s == null) {
            return;
        }
        head(tag, STRING);
        bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    public void write(JceStruct o, int tag) {
        if (o == null) {
            return;
        }
        JceOutputStream body = new JceOutputStream();
        o.writeTo(body);
        head(tag, STRUCT);
        bytes(body.toByteArray());
    }

    public void write(Collection<?> list, int tag) {
        if (list == null) {
            return;
        }
        JceOutputStream body = new JceOutputStream();
        body.varint(list.size());
        for (Object e : list) {
            body.element(e);
        }
        head(tag, LIST);
        bytes(body.toByteArray());
    }

    private void element(Object e) {
        if (e instanceof Boolean) {
            write((Boolean) e, 0);
        } else if (e instanceof Double || e instanceof Float) {
            write(((Number) e).doubleValue(), 0);
        } else if (e instanceof Number) {
            write(((Number) e).longValue(), 0);
        } else if (e instanceof String) {
            write((String) e, 0);
        } else if (e instanceof JceStruct) {
            write((JceStruct) e, 0);
        } else if (e instanceof Collection) {
            write((Collection<?>) e, 0);
        } else {
            throw new IllegalArgumentException("cannot write list element " + e);
        }
    }

    private void head(int tag, int type) {
        varint(((long) tag << 3) | type);
    }

    private void bytes(byte[] b) {
        varint(b.length);
        if (len + b.length > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, len + b.length));
        }
        System.arraycopy(b, 0, buf, len, b.length);
        len += b.length;
    }

    private void varint(long v) {
        while ((v & ~0x7FL) != 0) {
            put((byte) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        put((byte) v);
    }

    private void put(byte b) {
        if (len == buf.length) {
            buf = Arrays.copyOf(buf, buf.length * 2);
        }
        buf[len++] = b;
    }
}
