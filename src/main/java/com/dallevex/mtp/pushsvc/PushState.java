/*
 * Lazily created shared record of link state: the consecutive link failure count, the access-point
 * IP, which starts as an empty string, and a flag marking that a link is being connected. The
 * fields are volatile, so a write from one thread is visible to reads from other threads.
 */
package com.dallevex.mtp.pushsvc;

import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushState {
    /**
     * 单例
     */
    public static  PushState mInstance;

    /**
     * 链路连续失败次数
     */
    public volatile Integer mLinkFailedTimes;

    /**
     * 接入点IP
     */
    public volatile String mApIp;

    /**
     * 链路正在连接状态标志
     */
    public volatile Boolean mLinkConnecting;

    /**
     * 构造函数
     */
    public PushState() {
        mLinkFailedTimes = 0;
        mApIp = "";
        mLinkConnecting = false;
    }

    /**
     * 获取实例
     * @return 单例
     */
    public static  PushState getInstance() {
        if ( mInstance == null) {
             mInstance = new  PushState();
        }

        return  mInstance;
    }

    /**
     * 设置链路正在连接状态标志
     * @param connectting 连接标志
     */
    public void setLinkConnecting(boolean connectting) {
        mLinkConnecting = connectting;
    }

    /**
     * 获取链路正在连接状态标志
     * @return 链路正在连接状态标志
     */
    public boolean isLinkConnecting() {
        // Unboxes the volatile Boolean, which the constructor sets to false.
        return mLinkConnecting;
    }

    /**
     * 设置接入点IP
     * @param ip 接入点IP
     */
    public void setApIp(String ip) {
        mApIp = ip;
    }

    /**
     * 获取接入点IP
     * @return 接入点IP
     */
    public String getApIp() {
        return mApIp;
    }

    public int getLinkFailedTimes() {
        return mLinkFailedTimes;
    }

    public void resetLinkFailedTimes() {
        mLinkFailedTimes = 0;
    }

    public void increaseLinkFailedTimes() {
        // The logged count is computed before the increment, so it shows the value after this
        // call.
        PushLog.inst().log("PushState.increaseLinkFailedTimes failed times="
                + (mLinkFailedTimes + 1));
        // Boxed Integer increment: it reads, adds one and stores a new Integer as separate steps.
        mLinkFailedTimes++;
    }
}
