/*
 * Reads and writes a little-endian binary packet format on one ByteBuffer. To send, marshallInit
 * allocates an 8192-byte buffer and skips four bytes, push calls append fields, and marshall()
 * writes mType into those first four bytes and returns everything written so far. To receive,
 * unmarshall(byte[]) wraps the bytes and reads the type int, and pop calls must then follow the
 * same order and widths the sender pushed. Strings, byte arrays, arrays, collections and maps
 * carry a count or length prefix whose width ELenType selects, and nested Marshallable objects
 * read and write through the same shared buffer.
 */
package com.dallevex.mtp.pushsvc;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class Marshallable {

    public static final String TAG = "Marshallable";

    /**
     * push data packet max size
     */
    public static final int PROTO_PACKET_SIZE = 8192;
    /**
     * Type code that marshall() stores as the packet's first int and unmarshall(byte[]) reads
     * back.
     */
    public int mType;
    /**
     * Cursor shared by every push and pop; it is null until marshallInit, marshall(ByteBuffer) or
     * unmarshall sets it.
     */
    public ByteBuffer mBuffer;

    public Marshallable() {
        this.mBuffer = null;
        this.mType = 0;
    }

    public int getType() {
        return mType;
    }

    public boolean hasRemainingBuffer() {
        return mBuffer.hasRemaining();
    }

    /**
     * In this class it only points mBuffer at the caller's buffer and writes nothing, so a nested
     * object's later pushes land in the parent's packet.
     */
    public void marshall(ByteBuffer bb) {
        this.mBuffer = bb;
    }

    public byte[] marshall() {
        // Position is read first so the length covers the 4 header bytes plus all pushed fields;
        // one pushed int gives position 8 and an 8-byte result.
        int length = mBuffer.position();
        // Absolute putInt fills the reserved header without moving the position; it relies on
        // marshallInit having skipped those 4 bytes.
        mBuffer.putInt(0, this.mType);
        byte[] ret = new byte[length];
        this.mBuffer.position(0);
        this.mBuffer.get(ret);
        return ret;
    }

    public void marshallInit() {
        this.mBuffer = ByteBuffer.allocate(PROTO_PACKET_SIZE);
        // Must match unmarshall(byte[]), which also reads little-endian; otherwise every
        // multi-byte field would come back byte-swapped.
        this.mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Leaves room for the type int that marshall() writes last.
        this.mBuffer.position(4);
    }

    public Boolean popBool() {
        int value = this.mBuffer.get();
        // Only a byte of exactly 1 reads as true; pushBool writes 1 or 0.
        return value == 1 ? true : false;
    }

    public byte popByte() {
        return (byte) this.mBuffer.get();
    }

    /**
     * Called before allocating an array, so a corrupt or negative length throws
     * BufferUnderflowException instead of allocating a huge array or raising
     * NegativeArraySizeException; the long parameter lets callers pass size * 4 without int
     * overflow.
     */
    private void ensureRemaining(long length) {
        if (length < 0 || length > mBuffer.remaining()) {
            throw new BufferUnderflowException();
        }
    }

    public byte[] popBytes() {
        short len = mBuffer.getShort();
        byte[] bytes = null;
        // The signed short limits data to 32767 bytes; a zero or negative length reads no data and
        // returns null, so an empty array pushed by pushBytes comes back as null.
        if (len > 0) {
            ensureRemaining(len);
            bytes = new byte[len];
            mBuffer.get(bytes);
        }
        return bytes;
    }

    public byte[] popBytes32() {
        int len = mBuffer.getInt();
        byte[] bytes = null;
        // Same as popBytes with an int length; a zero or negative length returns null.
        if (len > 0) {
            ensureRemaining(len);
            bytes = new byte[len];
            mBuffer.get(bytes);
        }
        return bytes;
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public long popInt64() {
        return mBuffer.getLong();
    }

    public int[] popIntArray() {
        int size = popInt();
        // The long cast keeps the check honest: a size of 0x40000000 times 4 would wrap to 0 as an
        // int, but as a long it is 4294967296 and fails the check; a negative size gives a
        // negative product and also throws.
        ensureRemaining((long) size * 4);
        int[] array = new int[size];
        for (int i = 0; i < size; ++i) {
            array[i] = popInt();
        }

        return array;
    }

    public <K, T> Map<K, T> popMap(Class<K> keyClass, Class<T> elemClas) {
        // Both keys and values use 16-bit length prefixes and UTF-8.
        return popMap(keyClass, ELenType.E_SHORT,"utf-8", elemClas, ELenType.E_SHORT,"utf-8");
    }

    /**
     * The wire format is an int count followed by key/value pairs. Entries come back sorted by
     * key, and a repeated key keeps the later value; byte[] keys keep wire order instead.
     */
    public <K, T> Map<K, T> popMap(Class<K> keyClass, ELenType keyType, String keyCharset, Class<T> elemClas, ELenType elemType, String elemCharset) {
        int size = popInt();

        // TreeMap needs Comparable keys and byte[] is not Comparable, so it would throw
        // ClassCastException on the first put; LinkedHashMap avoids that.
        Map<K, T> map = keyClass == byte[].class ? new LinkedHashMap<K, T>() : new TreeMap<K, T>();
        for (int i = 0; i < size; ++i) {
            // Key comes before value, the same order pushMap writes them.
            K key = popKey(keyClass, keyType, keyCharset);
            T elem = popElem(elemClas, elemType, elemCharset);
            // put
            map.put(key, elem);
        }

        return map;
    }

    /**
     * Short, Integer and Long keys read 2, 4 and 8 bytes; byte[] and String keys read a length
     * prefix chosen by keyType. E_NONE logs a warning and returns null without reading, and any
     * other class throws IllegalStateException.
     */
    private <K> K popKey(Class<K> keyClass, ELenType keyType, String keyCharset) {
        K key = null;

        if (keyClass == Short.class) {
            key = (K) Short.valueOf(popShort());
        } else if (keyClass == Integer.class) {
            key = (K) Integer.valueOf(popInt());
        } else if (keyClass == Long.class) {
            key = (K) Long.valueOf(popInt64());
        } else if (keyClass == byte[].class) {
            if (keyType == ELenType.E_SHORT) {
                return (K) popBytes();
            } else if(keyType == ELenType.E_INT ){
                return (K) popBytes32();
            } else {
                Log.w(TAG, "invalid lenType=" + keyType + " for popBytes");
            }
        } else if (keyClass == String.class) {
            if (keyType == ELenType.E_SHORT) {
                return (K) popString16(keyCharset);
            } else if (keyType == ELenType.E_INT) {
                return (K) popString32(keyCharset);
            } else {
                Log.w(TAG, "invalid lenType=" + keyType + " for popString");
            }
        } else {
            throw new IllegalStateException("unMarshall Map but unknown key type: " + keyClass.getName());
        }

        return key;
    }


    /**
     * clazz needs an accessible no-argument constructor; the new object is handed the shared
     * buffer, so its unmarshall(ByteBuffer) continues from the current read position.
     */
    public Marshallable popMarshallable(Class<? extends Marshallable> clazz) {
        Marshallable obj = null;
        try {
            obj = clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        obj.unmarshall(mBuffer);
        return obj;
    }

    public short popShort() {
        return mBuffer.getShort();
    }

    public short[] popShortArray() {
        int size = popInt();
        // Same long-based overflow guard as popIntArray, with 2 bytes per element.
        ensureRemaining((long) size * 2);
        short[] array = new short[size];
        for (int i = 0; i < size; ++i) {
            array[i] = popShort();
        }

        return array;
    }

    /**
     * ISO-8859-1 maps each byte to one char; a zero or negative length returns "" after reading
     * only the prefix.
     */
    public String popString16() {
        short len = mBuffer.getShort();
        if (len > 0) {
            ensureRemaining(len);
            byte[] bytes = new byte[len];
            mBuffer.get(bytes);
            try {
                return new String(bytes, "ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String popString16UTF8() {
        short len = mBuffer.getShort();
        if (len > 0) {
            ensureRemaining(len);
            byte[] bytes = new byte[len];
            mBuffer.get(bytes);
            try {
                return new String(bytes, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Unlike popString16(), length 0 passes here and decodes an empty array to "". A negative
     * length returns "" after reading only the prefix, and an unsupported charset prints the error
     * and returns "" after consuming the bytes.
     */
    public String popString16(String charset) {
        short len = mBuffer.getShort();
        if (len >= 0) {
            ensureRemaining(len);
            byte[] bytes = new byte[len];
            mBuffer.get(bytes);
            try {
                return new String(bytes, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String popString32(String charset) {
        int len = mBuffer.getInt();
        // 32-bit counterpart of popString16(charset) with the same zero, negative and charset
        // handling.
        if (len >= 0) {
            ensureRemaining(len);
            byte[] bytes = new byte[len];
            mBuffer.get(bytes);
            try {
                return new String(bytes, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public <T> void pushCollection(Collection<T> collection, Class<T> elemClass) {
        pushCollection(collection, elemClass, ELenType.E_SHORT);
    }

    /**
     * A null or empty collection writes only a count of 0; otherwise it writes the count and then
     * each element through pushElem, using elemType for String and byte[] elements.
     */
    public <T> void pushCollection(Collection<T> collection, Class<T> elemClass, ELenType elemType) {
        if (collection == null || collection.size() == 0) {
            pushInt(0);
        } else {
            pushInt(collection.size());

            for (T elem : collection) {
                pushElem(elem, elemClass, elemType);
            }
        }
    }

    public void pushBool(Boolean b) {
        // Unboxing a null Boolean throws NullPointerException.
        int value = b ? 1 : 0;
        this.mBuffer.put((byte) value);
    }

    public void pushByte(byte value) {
        this.mBuffer.put(value);
    }

    /**
     * The length is written as a 16-bit short ahead of the data. A null array, or one longer than
     * the remaining space, writes length 0 with no data.
     */
    public void pushBytes(byte[] bytes) {
        try {
            if (bytes == null || mBuffer.remaining() < 2 + bytes.length) {
                mBuffer.putShort((short) 0);
            } else {
                // The cast keeps the low 16 bits, and popBytes reads the prefix as a signed short,
                // so only lengths from 1 to 32767 read back as data.
                mBuffer.putShort((short) bytes.length);
                mBuffer.put(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only unchecked exceptions such as BufferOverflowException can reach this point, so
            // the cast holds and the original exception is rethrown.
            throw (RuntimeException) e;
        }
    }

    public void pushBytes32(byte[] bytes) {
        // There is no space check, so data larger than the remaining space throws
        // BufferOverflowException; null is written as length 0, which popBytes32 reads back as
        // null.
        if (bytes == null) {
            mBuffer.putInt(0);
        } else {
            mBuffer.putInt(bytes.length);
            mBuffer.put(bytes);
        }
    }

    public void pushInt(int v) {
        this.mBuffer.putInt(v);
    }

    public void pushInt64(long v) {
        this.mBuffer.putLong(v);
    }

    public void pushIntArray(int[] intArray) {
        // A null array is written as count 0, which popIntArray reads back as an empty array.
        if (intArray == null) {
            pushInt(0);
        } else {
            int size = intArray.length;
            pushInt(size);
            for (int i = 0; i < size; ++i) {
                pushInt(intArray[i]);
            }
        }
    }

    public void pushIntArray(Integer[] intArray) {
        if (intArray == null) {
            pushInt(0);
        } else {
            int size = intArray.length;
            pushInt(size);
            for (int i = 0; i < size; ++i) {
                // Unboxing a null element throws NullPointerException.
                pushInt(intArray[i]);
            }
        }
    }

    public <K, T> void pushMap(Map<K, T> map, Class<T> elemClass) {
        // Values use a 16-bit length prefix where the type takes one.
        pushMap(map, elemClass, ELenType.E_SHORT, ELenType.E_SHORT);
    }

    public <K, T> void pushMap(Map<K, T> map, Class<T> elemClass, ELenType keyType, ELenType elemType) {
        if (map == null || map.size() == 0) {
            pushInt(0);
        } else {
            pushInt(map.size());

            // The given map's iteration order decides the order on the wire.
            for (Map.Entry<K, T> entry : map.entrySet()) {
                // push key
                pushKey(entry.getKey(), keyType);
                // push elem
                pushElem(entry.getValue(), elemClass, elemType);
            }
        }
    }

    /**
     * The encoding follows the key's runtime class: String keys always use pushString16 and byte[]
     * keys always use pushBytes.
     */
    private <K> void pushKey(K key, ELenType keyType) {
        if (key instanceof Short) {
            pushShort((Short) key);
        } else if (key instanceof Integer) {
            pushInt((Integer) key);
        } else if (key instanceof Long) {
            pushInt64((Long) key);
        } else if (key instanceof String) {
            pushString16((String) key);
        } else if (key instanceof byte[]) {
            pushBytes((byte[]) key);
        } else {
            throw new IllegalStateException("marshall Map but unknown key type: " + key.getClass()
                    .getName());
        }
    }

    /**
     * Mirror of pushElem by declared class. Any other class is built with its no-argument
     * constructor and, if it is a Marshallable, fills itself from the shared buffer; otherwise it
     * logs and returns the fresh instance without reading anything.
     */
    private <T> T popElem(Class<T> elemClass, ELenType lenType, String charSet) {
        T elem = null;

        if (elemClass == Integer.class) {
            elem = (T) Integer.valueOf(popInt());
        } else if (elemClass == Short.class) {
            elem = (T) Short.valueOf(popShort());
        } else if (elemClass == Long.class) {
            elem = (T) Long.valueOf(popInt64());
        } else if (elemClass == Byte.class) {
            elem = (T) Byte.valueOf(popByte());
        } else if (elemClass == String.class) {
            if (lenType == ELenType.E_SHORT) {
                elem = (T) popString16(charSet);
            } else if (lenType == ELenType.E_INT) {
                elem = (T) popString32(charSet);
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for popString");
            }
        } else if (elemClass == byte[].class) {
            if (lenType == ELenType.E_SHORT) {
                elem = (T) popBytes();
            } else if (lenType == ELenType.E_INT) {
                elem = (T) popBytes32();
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for popBytes");
            }
        } else {
            try {
                elem = elemClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (elem instanceof Marshallable) {
                ((Marshallable) elem).unmarshall(mBuffer);
            } else {
                Log.e("TAG", "unmarshall invalid elemClass type=" + elemClass.getName());
            }
        }

        return elem;
    }

    /**
     * Boxed numbers are unboxed, so a null Integer, Short, Long or Byte throws
     * NullPointerException. Marshallable elements are detected by instance, not by elemClass, and
     * any other unhandled class throws RuntimeException.
     */
    private <T> void pushElem(T elem, Class<T> elemClass, ELenType lenType) {
        if (elemClass == Integer.class) {
            pushInt((Integer) elem);
        } else if (elemClass == Short.class) {
            pushShort((Short) elem);
        } else if (elemClass == Long.class) {
            pushInt64((Long) elem);
        } else if (elemClass == Byte.class) {
            pushByte((Byte) elem);
        } else if (elemClass == String.class) {
            if (lenType == ELenType.E_SHORT) {
                pushString16((String) elem);
            } else if (lenType == ELenType.E_INT) {
                pushString32((String) elem);
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for pushString");
            }
        } else if (elemClass == byte[].class) {
            if (lenType == ELenType.E_SHORT) {
                pushBytes((byte[]) elem);
            } else if (lenType == ELenType.E_INT) {
                pushBytes32((byte[]) elem);
            } else {
                Log.w(TAG, "invalid lenType=" + lenType + " for pushBytes");
            }
        } else if (elem instanceof Marshallable) {
            ((Marshallable) elem).marshall(mBuffer);
        } else {
            throw new RuntimeException("unable to marshal element of class " + elemClass
                    .getName());
        }
    }

    public void pushMarshallable(Marshallable obj) {
        // A null object writes nothing at all, with no placeholder, so the reader cannot tell that
        // it is absent.
        if (obj != null) {
            obj.marshall(mBuffer);
        }
    }

    public void pushShort(short v) {
        mBuffer.putShort(v);
    }

    public void pushShortArray(short[] shortArray) {
        // A null array is written as count 0, which popShortArray reads back as an empty array.
        if (shortArray == null) {
            pushInt(0);
        } else {
            int size = shortArray.length;
            pushInt(size);
            for (int i = 0; i < size; ++i) {
                pushShort(shortArray[i]);
            }
        }
    }

    /**
     * Encodes with the platform default charset. A null string, or one whose length prefix and
     * bytes exceed the remaining space, is written as length 0 with no body.
     */
    public void pushString16(String str) {

        // The space check counts the 2-byte prefix; with 5 bytes remaining, "abcd" needs 6 and is
        // written as length 0.
        if (null == str || mBuffer.remaining() < 2 + str.getBytes().length) {
            mBuffer.putShort((short) 0);

        } else {
            mBuffer.putShort((short) str.getBytes().length);
            // Skips the put for an empty string, leaving just the zero prefix.
            if (str.getBytes().length > 0) {
                mBuffer.put(str.getBytes());
            }
        }
    }


    /**
     * Uses the platform default charset, with no space check.
     */
    public void pushString32(String value) {
        if (value == null) {
            mBuffer.putInt(0);
        } else {
            mBuffer.putInt(value.getBytes().length);
            if (value.getBytes().length > 0) {
                mBuffer.put(value.getBytes());
            }
        }
    }

    public void pushString32(String value, final String charset) {
        if (value == null) {
            mBuffer.putInt(0);
        } else {
            try {
                // An unsupported charset throws here, before anything is written, so the catch
                // leaves no length and no body in the buffer.
                mBuffer.putInt(value.getBytes(charset).length);
                if (value.getBytes().length > 0) {
                    mBuffer.put(value.getBytes(charset));
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void unmarshall(byte[] bytes) {
        // ByteBuffer.wrap does not copy, so the buffer reads directly from the caller's array.
        mBuffer = ByteBuffer.wrap(bytes);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Consumes the 4-byte header, leaving the position at the first field for subclass pops.
        mType = popInt();
    }

    public void unmarshall(ByteBuffer bb) {
        // Adopts the buffer at its current position without reading a type; nested objects take
        // this path and carry no header of their own.
        mBuffer = bb;
    }

    /**
     * E_SHORT selects a 16-bit prefix and E_INT a 32-bit one; E_NONE falls into the warning
     * branches and reads or writes nothing.
     */
    public enum ELenType {
        E_SHORT, E_INT, E_NONE
    }
}
