/*
 * Stand-in for the sign-in SDK's response callback (outside code); answers arrive on the main thread.
 */
package com.huyaudbunify.inter;

public abstract class IResponseCallBack<T> {
    private final Class<T> type;

    public IResponseCallBack(Class<T> type) {
        this.type = type;
    }

    public abstract void onResponse(T response);
}
