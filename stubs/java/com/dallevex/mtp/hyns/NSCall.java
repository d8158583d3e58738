package com.dallevex.mtp.hyns;

/**
 * Stand-in for the network SDK (outside code): one prepared remote call; enqueue sends it in the
 * background and reports to the callback on the main thread.
 */
public interface NSCall<T> {
    void enqueue(NSCallback<T> callback);
}
