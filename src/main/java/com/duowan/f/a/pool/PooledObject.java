/*
 * Keeps one shared pool of up to 100 PooledObject instances: obtain draws from it or allocates a
 * new one, and recycle zeroes state and slot before handing the object back for reuse.
 */
package com.duowan.f.a.pool;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 可以被pool管理的对象
 */
public class PooledObject {

    public byte state;
    public int slot;

    public void reset() {
        state = 0;
        slot = 0;
    }

    //默认是线程安全的
    public static PooledObject obtain() {
        return PooledObjectPool.getInstance().acquire();
    }

    public static void recycle(PooledObject PooledObject) {
        PooledObjectPool.getInstance().release(PooledObject);
    }

    private static class PooledObjectPool extends ObjectPool<PooledObject> {
        /**
         * Created eagerly with room for 100, more than the ObjectPool default of 10; every obtain
         * and recycle call goes through this one instance.
         */
        private static final PooledObjectPool INSTANCE = new PooledObjectPool(100);
        private AtomicInteger createdCount = new AtomicInteger();
        private AtomicInteger recycledCount = new AtomicInteger();

        @Override
        protected PooledObject createInstance() {
            return create();
        }

        @Override
        protected void clearInstance(PooledObject obj) {
            dispose(obj);
        }

        public static PooledObjectPool getInstance() {
            return INSTANCE;
        }

        private PooledObjectPool(int size) {
            super(size);
        }

        protected PooledObject create() {
            return new PooledObject();
        }

        protected void dispose(PooledObject instance) {
            // Counted on every release, even for null and before the pool decides whether it has
            // room.
            recycledCount.incrementAndGet();

            if (instance != null) {
                instance.reset();
            }
        }
    }
}
