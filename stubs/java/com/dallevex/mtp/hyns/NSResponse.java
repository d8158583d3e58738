package com.dallevex.mtp.hyns;

/**
 * Stand-in for the network SDK (outside code): a decoded reply and the server's result code
 * (0 when the call succeeded).
 */
public class NSResponse<T> {
    private final T mData;
    private final int mCode;

    public NSResponse(T data, int code) {
        mData = data;
        mCode = code;
    }

    public T getData() {
        return mData;
    }

    public int getCode() {
        return mCode;
    }
}
