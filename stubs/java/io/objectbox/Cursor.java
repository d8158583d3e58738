/*
 * Stand-in for ObjectBox's cursor (see BoxStore). The generated cursors hand each property to the collect
 * calls; here the box keeps whole objects, so a collect call only gives a completing put its id: the one
 * the object has, or the next one of the entity's sequence (the cursor handle names the sequence).
 */
package io.objectbox;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    private static final Map<Long, AtomicLong> SEQUENCES = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();
    /** put()'s flag: this call completes the object. */
    private static final int COMPLETE = 2;

    protected final long cursor;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
    }

    static long register(AtomicLong sequence) {
        long handle = HANDLES.incrementAndGet();
        SEQUENCES.put(handle, sequence);
        return handle;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    private static long key(long cursor, long keyIfComplete, int flags) {
        if ((flags & COMPLETE) == 0) {
            return 0;
        }
        AtomicLong sequence = SEQUENCES.get(cursor);
        if (keyIfComplete != 0) {
            sequence.accumulateAndGet(keyIfComplete, Math::max);
            return keyIfComplete;
        }
        return sequence.incrementAndGet();
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return key(cursor, keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idStr4, String valueStr4) {
        return key(cursor, keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idLong4, long valueLong4) {
        return key(cursor, keyIfComplete, flags);
    }
}
