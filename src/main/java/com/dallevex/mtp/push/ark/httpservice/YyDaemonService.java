/*
 * Runs subclass work on one background HandlerThread: request wraps an object in a Message, and
 * ServiceHandler hands each one to onHandleRequest on that thread, one at a time. start runs only
 * once, making the thread if needed before calling doStart. The handler is built lazily, so
 * request also works before start.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * <p>
 * Description : 提供外部触发功能的service
 *
 */

public abstract class YyDaemonService {

    public boolean mStart = false;
    public volatile Looper mServiceLooper;
    public volatile ServiceHandler mServiceHandler;

    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            onHandleRequest(msg.obj);
        }
    }

    public synchronized void start() {
        if (!mStart) {
            mStart = true;
            createServiceHandler();
            doStart();
        }
    }

    private void createServiceHandler() {
        // Double-checked creation: the volatile field lets the unlocked check skip locking once
        // set, and the inner check stops two threads from each starting a HandlerThread.
        if (mServiceHandler == null) {
            synchronized (this) {
                if (mServiceHandler == null) {
                    HandlerThread thread = new HandlerThread("YyDaemonService");
                    thread.start();

                    mServiceLooper = thread.getLooper();
                    mServiceHandler = new ServiceHandler(mServiceLooper);
                }
            }
        }
    }

    public void request(Object obj) {
        createServiceHandler();

        Message msg = mServiceHandler.obtainMessage();
        msg.obj = obj;
        mServiceHandler.sendMessage(msg);
    }

    public abstract void doStart();

    public abstract void onHandleRequest(Object obj);
}
