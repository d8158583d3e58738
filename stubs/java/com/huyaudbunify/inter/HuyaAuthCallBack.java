/*
 * Stand-in for the sign-in SDK's auth callback (outside code); answers arrive on the main thread.
 */
package com.huyaudbunify.inter;

public abstract class HuyaAuthCallBack<T> {
    private final Class<T> type;

    public HuyaAuthCallBack(Class<T> type) {
        this.type = type;
    }

    public abstract void hyCallBack(T retData);
}
