/*
 * Hands out reusable objects from a synchronized pool of fixed capacity: acquire takes an idle
 * object or asks the subclass to create one, and release has the subclass reset the object before
 * offering it back.
 */
package com.duowan.f.a.pool;

public abstract class ObjectPool<T> {
    protected static final String TAG = ObjectPool.class.getSimpleName();

    private Pools.Pool<T> pool;

    public ObjectPool() {
        pool = new Pools.SynchronizedPool<T>(10);
    }

    public ObjectPool(int maxSize) {
        pool = new Pools.SynchronizedPool<T>(maxSize);
    }

    /**
     * 从对象池中获取对象。
     *
     * @return 如果无可重用的对象则新创建对象并返回，否则直接返回可重用的对象。
     */
    public T acquire() {
        T obj = pool.acquire();
        if (obj == null) {
            obj = createInstance();
        }
        return obj;
    }

    /**
     * 将对象放回到对象池以便重用。
     *
     * @param obj 需要重用的对象。
     */
    public void release(T obj) {
        clearInstance(obj);
        // The boolean result is ignored, so when the pool is already full the reset object is
        // simply not kept.
        pool.release(obj);
    }

    /**
     * 新建一个对象
     */
    protected abstract T createInstance();

    /**
     * 重置一个对象的状态，以便重用。
     *
     * @param obj 需要重用的对象。
     */
    protected abstract void clearInstance(T obj);
}
