/*
 * Receives long-link push messages, parses each body into the Jce class registered for its uri,
 * and hands the result to the watchers of that uri. init must be called to attach the singleton to
 * NSLongLinkApi. regCastProto and unRegCastProto maintain the subscriptions in a
 * DispatcherContainer. onPush caps how many messages are being dispatched at the same time and
 * drops the rest.
 */
package com.dallevex.mtp.push.hychannellistener;

import android.os.SystemClock;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.HashSet;
import java.util.Set;

public class HySignalListener implements NSLongLinkApi.PushListener {

    private static final String TAG = "HySignalListener";

    public static final long MAX_MESSAGE_COUNT = 1000L;
    private long mMaxMessageCount = MAX_MESSAGE_COUNT;

    /**
     * Number of onPush calls now inside dispatch. It is changed only under mMessageCountLock and
     * is volatile so that the unlocked pre-check sees recent values.
     */
    private volatile long mMessageCount = 0;
    private final Object mMessageCountLock = new Object();

    private DispatcherContainer<IPushWatcher, Integer, Class<? extends JceStruct>> mCastDispatcher
            = new DispatcherContainer<>();
    private long mLastLogTime = 0;

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile HySignalListener sInstance;
    private HySignalListener() {
    }

    /**
     * 获取单例
     *
     * @return HySignalListener
     */
    public static HySignalListener getInstance() {
        if (sInstance == null) {
            synchronized (HySignalListener.class) {
                if (sInstance == null) {
                    sInstance = new HySignalListener();
                }
            }
        }

        return sInstance;
    }

    /**
     * 初始化，注册长连接推送监听
     */
    public void init() {
        MTPApi.LOGGER.debug(TAG, "init");
        NS.get(NSLongLinkApi.class).addPushListener(this);
    }

    void setMaxMessageCount(long maxMessageCount) {
        // Only raises the cap: 2000 is accepted, while 500 or 1000 leaves the current value.
        if (maxMessageCount > MAX_MESSAGE_COUNT) {
            mMaxMessageCount = maxMessageCount;
        }
    }

    /**
     * 添加需要接收解析的协议
     * @param watcher IPushWatcher 观察者
     * @param uri 推送协议uri
     * @param jce Class<? extends JceStruct> 协议解析类型
     */
    public void regCastProto(IPushWatcher watcher, int uri, Class<? extends JceStruct> jce) {
        MTPApi.LOGGER.debug(TAG, "regCastProto watcher %s msgType = %d, clazz = %s",
                watcher == null ? "null" : watcher.toString(),
                uri,
                jce == null ? "null" : jce.toString());

        mCastDispatcher.subscribe(watcher, uri, jce);
    }

    /**
     * 移除注册监听
     * @param watcher IPushWatcher 观察者
     */
    public void unRegCastProto(IPushWatcher watcher) {
        // 复制一份，避免遍历时被unSubscribe修改
        Set<Integer> keys = new HashSet<>(mCastDispatcher.getDispatcherKeys(watcher));
        for (int uri : keys) {
            mCastDispatcher.unSubscribe(watcher, uri);
        }
    }

    @Override
    public void onPush(NSLongLinkApi.HySignalMessage hySgnMsg) {

        // The unlocked check skips the lock when a message is dropped. The check repeats inside
        // the lock because other threads may have incremented the count in between. Because the
        // test is <=, with a cap of 1000 a call that sees 1000 still proceeds and the count
        // reaches 1001, so the next concurrent call is dropped.
        if (mMessageCount <= mMaxMessageCount) {
            synchronized (mMessageCountLock) {
                if (mMessageCount <= mMaxMessageCount) {
                    mMessageCount++;
                } else {
                    return;
                }
            }

            try {
                int uri = hySgnMsg.getIUri();
                MTPApi.LOGGER.debug(TAG, "onPush uri = %s, groupId = %s", uri,
                        hySgnMsg.getSGroupId());
                dispatch(uri, hySgnMsg.getSMsg());
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, "onPush errorMsg = %s", e);
            }

            // Runs after the try/catch, so the slot is released even when dispatch throws.
            synchronized (mMessageCountLock) {
                mMessageCount--;
            }
        } else {
            long now = SystemClock.uptimeMillis();
            // Dropped messages are logged at most once per ten seconds of uptime.
            if (now - mLastLogTime > 10 * 1000) {
                mLastLogTime = now;
                MTPApi.LOGGER.debug(TAG, "onPush max count return %d", mMessageCount);
            }
        }
    }

    @Override
    public void onLinkStateChange(int serverType) {

    }

    private void dispatch(int uri, byte[] msg) {

        // Messages for uris that have no subscribers return before any parsing.
        if (!mCastDispatcher.getAllKeys().contains(uri)) {
            return;
        }
        MTPApi.LOGGER.debug(TAG, "onCastPush uri %d", uri);

        Class clazz = mCastDispatcher.getExtra(uri);
        JceStruct jce = null;

        // With no class registered, the watchers receive a null struct. jce stays null only when
        // newInstance or the cast fails; if readFrom throws, the error is logged and the created
        // instance is still delivered.
        if (clazz != null) {
            try {
                Object object = clazz.newInstance();
                jce = (JceStruct) object;
                jce.readFrom(new JceInputStream(msg));
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, e);
            }

            if (jce == null) {
                MTPApi.LOGGER.warn(TAG, "unknown proto Jce , sub uri = %d", uri);
                return;
            }
        }

        for (IPushWatcher watcher : mCastDispatcher.getDispatchers(uri)) {
            watcher.onCastPush(uri, jce);
        }
    }
}
