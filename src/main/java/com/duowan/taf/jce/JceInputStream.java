/*
 * Decodes the tagged bytes JceOutputStream produces. On the first read after construction or wrap,
 * index() walks the whole slice once, recording each field's tag, wire type and value offset. Each
 * read then finds its tag in that record, moves pos to the offset and decodes from there. A nested
 * struct is read by a new stream bounded to its bytes inside the same array, so the outer record
 * is never disturbed.
 */
package com.duowan.taf.jce;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads the fields JceOutputStream writes, by tag and in any order; tags nobody asks for are
 * skipped. An absent field gives back the default passed in (null for strings, structs and lists),
 * or an IllegalArgumentException when it is required. Malformed bytes or a field of another wire
 * type also throw IllegalArgumentException.
 */
public class JceInputStream {

    /**
     * Reads are confined to buf[start, end). A nested stream shares its parent's array with
     * narrower bounds.
     */
    private byte[] buf = new byte[0];
    private int start;
    private int end;
    private int pos;
    /** tag, wire type and value offset of each field, filled on the first read */
    private int[] fields;
    /**
     * -1 means the field record has not been built yet; wrap sets it back so a new buffer is
     * indexed again.
     */
    private int count = -1;

    public JceInputStream() {
    }

    public JceInputStream(byte[] bs) {
        wrap(bs);
    }

    private JceInputStream(byte[] bs, int start, int end) {
        this.buf = bs;
        this.start = start;
        this.end = end;
    }

    public void wrap(byte[] bs) {
        buf = bs == null ? new byte[0] : bs;
        start = 0;
        end = buf.length;
        count = -1;
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        // Booleans travel as integers, so any nonzero value reads as true.
        return find(tag, JceOutputStream.INT, isRequire) ? zigzag() != 0 : b;
    }

    public int read(int n, int tag, boolean isRequire) {
        // The cast keeps the low 32 bits, so a long written under this tag comes back truncated.
        return find(tag, JceOutputStream.INT, isRequire) ? (int) zigzag() : n;
    }

    public long read(long n, int tag, boolean isRequire) {
        return find(tag, JceOutputStream.INT, isRequire) ? zigzag() : n;
    }

    public double read(double d, int tag, boolean isRequire) {
        return find(tag, JceOutputStream.DOUBLE, isRequire) ? fixed64() : d;
    }

    public String readString(int tag, boolean isRequire) {
        return find(tag, JceOutputStream.STRING, isRequire) ? string() : null;
    }

    /**
     * A new struct of the prototype's class, filled from the field at tag.
     */
    public JceStruct read(JceStruct proto, int tag, boolean isRequire) {
        // An absent struct gives null, not proto; proto only supplies the class to instantiate.
        return find(tag, JceOutputStream.STRUCT, isRequire) ? struct(proto) : null;
    }

    /**
     * Reads a value shaped like the prototype: a list (whose first element is the prototype of
     * every element), a struct, a String or a boxed number or boolean.
     */
    public Object read(Object proto, int tag, boolean isRequire) {
        // typeOf runs before the lookup, so a prototype with no wire type, null included, throws
        // even when the tag is absent.
        return find(tag, typeOf(proto), isRequire) ? value(typeOf(proto), proto) : null;
    }

    private static int typeOf(Object proto) {
        if (proto instanceof Collection) {
            return JceOutputStream.LIST;
        } else if (proto instanceof JceStruct) {
            return JceOutputStream.STRUCT;
        } else if (proto instanceof String) {
            return JceOutputStream.STRING;
        } else if (proto instanceof Double || proto instanceof Float) {
            return JceOutputStream.DOUBLE;
        } else if (proto instanceof Number || proto instanceof Boolean) {
            return JceOutputStream.INT;
        }
        throw new IllegalArgumentException("no wire type for prototype " + proto);
    }

    /**
     * Moves to the value at tag; false when the field is absent and not required.
     */
    private boolean find(int tag, int type, boolean isRequire) {
        if (count < 0) {
            index();
        }
        // Searching from the last field backwards means that when a tag appears twice, the later
        // value wins. The wire type must match exactly: an int field read as a double throws
        // rather than converting.
        for (int i = count - 1; i >= 0; i--) {
            if (fields[3 * i] == tag) {
                if (fields[3 * i + 1] != type) {
                    throw new IllegalArgumentException("tag " + tag + " has wire type "
                            + fields[3 * i + 1] + ", expected " + type);
                }
                pos = fields[3 * i + 2];
                return true;
            }
        }
        if (isRequire) {
            throw new IllegalArgumentException("required tag " + tag + " is missing");
        }
        return false;
    }

    private void index() {
        // Three ints per field, so there is room for 8 fields before the first growth.
        fields = new int[24];
        count = 0;
        pos = start;
        while (pos < end) {
            long head = varint();
            int type = (int) (head & 7);
            // With 8 fields recorded, 24 ints are full and the array doubles to 48 when the ninth
            // head arrives.
            if (count * 3 == fields.length) {
                fields = java.util.Arrays.copyOf(fields, fields.length * 2);
            }
            // Head 18 (binary 10010) gives tag 2 and wire type 2, a string.
            fields[3 * count] = (int) (head >>> 3);
            fields[3 * count + 1] = type;
            fields[3 * count + 2] = pos;
            count++;
            // Skipping the value leaves pos on the next head. A length running past end throws
            // here, so a truncated buffer fails on whichever read triggers the indexing.
            skip(type);
        }
    }

    private void skip(int type) {
        switch (type) {
            case JceOutputStream.INT:
                varint();
                break;
            case JceOutputStream.DOUBLE:
                advance(8);
                break;
            case JceOutputStream.STRING:
            case JceOutputStream.STRUCT:
            case JceOutputStream.LIST:
                advance(length());
                break;
            default:
                throw new IllegalArgumentException("unknown wire type " + type);
        }
    }

    private Object value(int type, Object proto) {
        switch (type) {
            case JceOutputStream.INT:
                long n = zigzag();
                // The prototype's boxed type picks the narrowing cast. A Long prototype, or none
                // at all as for list elements, keeps the full long.
                if (proto instanceof Boolean) {
                    return n != 0;
                } else if (proto instanceof Integer) {
                    return (int) n;
                } else if (proto instanceof Short) {
                    return (short) n;
                } else if (proto instanceof Byte) {
                    return (byte) n;
                }
                return n;
            case JceOutputStream.DOUBLE:
                double d = fixed64();
                // A Float prototype narrows the decoded double back to a float.
                return proto instanceof Float ? (Object) (float) d : (Object) d;
            case JceOutputStream.STRING:
                return string();
            case JceOutputStream.STRUCT:
                // A struct element in a list whose first element is not a struct has no class to
                // build, so it throws.
                if (!(proto instanceof JceStruct)) {
                    throw new IllegalArgumentException("struct without a prototype");
                }
                return struct((JceStruct) proto);
            case JceOutputStream.LIST:
                return list(proto);
            default:
                throw new IllegalArgumentException("unknown wire type " + type);
        }
    }

    private List<Object> list(Object proto) {
        // length() checks that the byte length fits the remaining slice. Adding pos turns it into
        // the absolute end offset that the check after the loop compares against.
        int listEnd = length();
        listEnd += pos;
        Object elementProto = null;
        if (proto instanceof List && !((List<?>) proto).isEmpty()) {
            elementProto = ((List<?>) proto).get(0);
        }
        int n = (int) varint();
        // Capping the capacity by the bytes left means a corrupt, huge count cannot allocate more
        // than the buffer's size. The loop still stops with an exception once varint runs out of
        // data.
        List<Object> list = new ArrayList<>(Math.min(n, end - pos));
        for (int i = 0; i < n; i++) {
            // Each element carries its own head. Only its wire type is used; the tag, written as
            // 0, is ignored.
            int type = (int) (varint() & 7);
            list.add(value(type, elementProto));
        }
        if (pos != listEnd) {
            throw new IllegalArgumentException("list length mismatch");
        }
        return list;
    }

    private JceStruct struct(JceStruct proto) {
        int len = length();
        JceStruct s;
        try {
            // Needs a no-arg constructor that reflection can call. Any failure is rethrown as
            // IllegalArgumentException.
            s = proto.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + proto.getClass().getName(), e);
        }
        // The child stream indexes only the struct's bytes. pos then jumps past the whole body,
        // however much readFrom consumed.
        s.readFrom(new JceInputStream(buf, pos, pos + len));
        pos += len;
        return s;
    }

    private String string() {
        int len = length();
        String s = new String(buf, pos, len, StandardCharsets.UTF_8);
        pos += len;
        return s;
    }

    private double fixed64() {
        advance(8);
        long bits = 0;
        // The writer emits the low byte first. Starting from the last byte and shifting up leaves
        // buf[pos - 8] in the lowest 8 bits.
        for (int i = 7; i >= 0; i--) {
            bits = (bits << 8) | (buf[pos - 8 + i] & 0xFF);
        }
        return Double.longBitsToDouble(bits);
    }

    private long zigzag() {
        long v = varint();
        // Undoes zig-zag, mapping 0, 1, 2, 3 to 0, -1, 1, -2. For example, v = 3 gives (3 >>> 1) ^
        // -1, that is 1 ^ -1, which is -2.
        return (v >>> 1) ^ -(v & 1);
    }

    private int length() {
        long len = varint();
        // A varint with bit 63 set comes back negative. Both that and a length past the slice end
        // throw before the cast.
        if (len < 0 || len > end - pos) {
            throw new IllegalArgumentException("length " + len + " runs past the end");
        }
        return (int) len;
    }

    private void advance(int n) {
        if (n > end - pos) {
            throw new IllegalArgumentException("field runs past the end");
        }
        pos += n;
    }

    private long varint() {
        long v = 0;
        // Seven data bits per byte, lowest group first; a byte with the high bit clear
        // (non-negative in Java) ends the value. The bytes 0xAC 0x02 give 44 | 2 << 7 = 300. Ten
        // bytes cover all 64 bits.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= end) {
                throw new IllegalArgumentException("truncated varint");
            }
            byte b = buf[pos++];
            v |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return v;
            }
        }
        throw new IllegalArgumentException("varint too long");
    }
}
