/*
 * Stores idle objects in a fixed-size array used as a stack: release pushes onto the top when
 * there is room, and acquire pops the most recently released object or returns null when empty.
 * SimplePool holds the logic with no locking, and SynchronizedPool wraps the same two calls in a
 * private lock so the size counter and array stay consistent across threads.
 */
package com.duowan.f.a.pool;

/**
 * 对象池
 */
public class Pools {
    private static final String TAG = Pools.SimplePool.class.getSimpleName();

    public static interface Pool<T> {
        /**
         * 从对象池中获取对象。
         *
         * @return 如果无可重用的对象则返回null，否则直接返回可重用的对象。
         */
        public T acquire();

        /**
         * 将对象放回到对象池以便重用。
         *
         * @param instance 需要重用的对象。
         * @return 如果能够成功放回到对象池以便重用则返回true，否则返回false。
         */
        public boolean release(T instance);
    }

    /**
     * 简单的对象池 Simple (non-synchronized) pool of objects.
     */
    public static class SimplePool<T> implements Pool<T> {
        // Pool的内部缓存，数组模拟栈;
        private final Object[] elements;
        // 当前Pool中元素的数量
        private int size;


        /**
         * Creates a new instance.
         *
         * @param maxPoolSize 对象池最大容量
         */
        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new RuntimeException(
                        "The max pool size must be > 0");
            }
            elements = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            // 池中有可用资源，返回
            if (size > 0) {
                // LIFO example with capacity 2: after releasing A then B, size is 2 and this
                // returns B from index 1, leaving A at index 0.
                final int lastPooledIndex = size - 1;
                T instance = (T) elements[lastPooledIndex];
                // help gc
                elements[lastPooledIndex] = null;
                size--;
                return instance;
            }
            return null;
        }

        @Override
        public boolean release(T instance) {
            // 如果当前对象已存在与池中，则抛出异常
            if (isInPool(instance)) {
                // A second release of the same reference would let two callers acquire one object,
                // so it fails here instead of being stored twice.
                throw new RuntimeException("Already in the pool!");
            }
            // 如果池还有空间，则回收进池
            if (size < elements.length) {
                // Continuing the example, a third release at size 2 equals elements.length, skips
                // this branch and returns false, leaving the object with the caller.
                elements[size] = instance;
                size++;
                return true;
            }
            // 当前池已满
            return false;
        }

        /**
         * 对象是否已经存在于池中
         * 采用遍历对比的方式
         *
         * @param instance 需要判断的对象
         */
        private boolean isInPool(T instance) {
            for (int i = 0; i < size; i++) {
                if (elements[i] == instance) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * 同步（线程安全）的对象池
     * Synchronized Simple pool of objects
     */
    public static class SynchronizedPool<T> extends SimplePool<T> {
        // 用于同步的对象
        private Object lock = new Object();

        /**
         * Creates a new instance.
         *
         * @param maxPoolSize 对象池最大容量
         */
        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T acquire() {
            // 获取对象时加同步锁
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T element) {
            // 回收对象时加同步锁
            synchronized (lock) {
                // The duplicate scan in isInPool also runs under this lock, so no other release
                // can insert the same object between the check and the store.
                return super.release(element);
            }
        }

    }
}
