/*
 * Abstract base for services that the manager loads, starts once and caches; subclasses supply
 * onStart and onStop. Each instance keeps its registration key, a dependency count moved by retain
 * and release, an atomic started flag, start arguments and an event sender. The constructor reads
 * the log API and callback from ServiceEnvironment, so the environment must be filled before any
 * subclass is created.
 */
package com.dallevex.service.core;

import android.os.Bundle;

import com.dallevex.mtp.api.LogApi;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * serviceBase
 */
public abstract class BaseService {

    private Class<?> mKey;  //注册的接口名称
    private int mDependCount = 0; //依赖的个数
    private AtomicBoolean mStart = new AtomicBoolean(false);

    private EventSender mEventSender;    //service抛来的消息回调发送帮助类
    private Bundle mArguments = new Bundle(); //service启动参数

    /**
     * ServiceManager increments this before calling onStart, so it can detect a second start of
     * the same instance and skip it.
     */
    int mOnStartTimes = 0;

    private LogApi logApi;

    private ServiceCallback absXServiceCallback;

    public BaseService() {
        this.logApi = ServiceEnvironment.getInstance().getLogApi();
        this.absXServiceCallback = ServiceEnvironment.getInstance().getCallback();
    }

    protected abstract void onStart();

    protected abstract void onStop();

    public void setIEventSender(EventSender eventSender) {
        this.mEventSender = eventSender;
    }

    protected void dispatchEvent(Object event) {
        if (mEventSender == null) {
            // If no sender was set, this creates one that forwards the event to the callback
            // captured at construction, with this service as the source.
            mEventSender = new EventSender() {
                @Override
                public void send(Object event) {
                    absXServiceCallback.onServiceEvent(BaseService.this, event);
                }
            };
        }

        mEventSender.send(event);
    }

    /**
     * 依赖增加
     */
    public void retain() {
        mDependCount++;
        logApi.debug(this, "retain %d", mDependCount);
    }

    /**
     * 依赖减少
     */
    public void release() {
        mDependCount--;
        logApi.debug(this, "release %d", mDependCount);
    }

    public int getDependCount() {
        return mDependCount;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    public Class<?> getKey() {
        return mKey;
    }

    public void setKey(Class<?> key) {
        mKey = key;
    }

    /**
     * 是否启动
     */
    public boolean isStarted() {
        return mStart.get();
    }

    /**
     * 设置启动状态
     */
    public void setStarted(boolean started) {
        // The flag changes only when its current value is the opposite; setting the value it
        // already holds does nothing.
        mStart.compareAndSet(!started, started);
    }
}
