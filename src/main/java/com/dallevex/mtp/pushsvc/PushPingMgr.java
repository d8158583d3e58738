/*
 * Adapts the keep-alive ping interval of a PushService to the screen state and access point. With
 * the screen on, or before enough pings have succeeded, the interval is 30 * 1000. With the screen
 * off, each later successful ping raises the current interval by a step up to 270 * 1000 and sends
 * the new period to the service. setApIP handles reconnects: a new access-point IP restarts
 * probing from the minimum, while the same IP stops probing and steps the interval back.
 * setPushService must be called first, because every interval decision asks the service for the
 * PowerManager.
 */
package com.dallevex.mtp.pushsvc;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushPingMgr {
    /**
     * 单例
     */
    public static PushPingMgr mInstance;
    /**
     * Successful pings required before screen-off intervals apply.
     */
    public long minIntervalPingTimes = 4;
    public PushService mPushService;
    public String mApIP;
    // ping interval when screen on
    public long mPingIntervalScreenOn;
    // ping interval min
    public long mMinPingInterval;
    // ping interval max
    public long mMaxPingInterval;

    // current ping interval
    public long mCurPingInterval;

    // ping interval step
    public long mPingIntervalStep;

    // succ ping times
    public long mPingSuccTimes;

    // probing ping interval
    public boolean mProbingPingInterval;

    // ping backoff when not probing
    public long mPingBackOffWhenNotProbing;

    // ping interval stable
    public long mStablePingInterval;

    // reconnect times
    public int mReconnectTimes;

    // max reconnect times
    public int mMaxReconnectTimes;

    /**
     * Set once increasePingSuccTimes starts raising the interval; cleared when the access-point IP
     * changes.
     */
    public boolean mStartProbingPingInterval = false;

    public PushPingMgr() {
        mPushService = null;
        mApIP = null;

        mPingIntervalScreenOn = 30 * 1000;
        mMinPingInterval = 30 * 1000;
        mMaxPingInterval = 270 * 1000;
        mCurPingInterval = mMinPingInterval;
        mPingIntervalStep = 10 * 1000;
        mPingSuccTimes = 0;
        mProbingPingInterval = true;
        mPingBackOffWhenNotProbing = 10 * 1000;
        // -1 means no stable interval is recorded.
        mStablePingInterval = -1;
        mReconnectTimes = 0;
        mMaxReconnectTimes = 3;
    }

    public static PushPingMgr getInstance() {
        if (mInstance == null) {
            mInstance = new PushPingMgr();
        }
        return mInstance;
    }

    public long getPingInterval() {
        boolean screenOn;
        PowerManager pm;

        try {
            pm = (PowerManager) mPushService.getSystemService(Context.POWER_SERVICE);
            screenOn = pm.isScreenOn();
            // The >= here against > in increasePingSuccTimes means that, with the threshold 4, the
            // fourth success switches to the screen-off interval and the fifth is the first to
            // raise it.
            if (!screenOn && mPingSuccTimes >= minIntervalPingTimes) {
                if (mProbingPingInterval) {
                    return mCurPingInterval;
                } else {
                    // With probing stopped, the result backs off by one step: current 80000 gives
                    // 70000, and current 30000 gives 20000, which is clamped to 30000.
                    long withBackOff = mCurPingInterval - mPingBackOffWhenNotProbing;
                    return withBackOff >= mMinPingInterval ? withBackOff : mMinPingInterval;
                }
            } else {
                return mPingIntervalScreenOn;
            }
        } catch (Exception e) {
            PushLog.inst().log("PushPingMgr.getPingInterval, error: " + e.toString());
            return mPingIntervalScreenOn;
        }
    }

    public void increasePingSuccTimes() {
        // The count rises before the try, so it still increases when the screen check fails; each
        // success also clears any recorded stable interval.
        mPingSuccTimes++;
        if (mStablePingInterval != -1) {
            mStablePingInterval = -1;
        }

        try {
            PowerManager pm = (PowerManager) mPushService.getSystemService(Context.POWER_SERVICE);
            // probe a longer interval only while the screen is off
            if (mPingSuccTimes > minIntervalPingTimes && mProbingPingInterval && !pm.isScreenOn()) {
                mStartProbingPingInterval = true;
                // Starting from 30000 with step 10000, 24 raises reach the 270000 cap, where
                // probing stops and the cap is recorded as stable.
                mCurPingInterval += mPingIntervalStep;
                if (mCurPingInterval >= mMaxPingInterval) {
                    mCurPingInterval = mMaxPingInterval;
                    mProbingPingInterval = false;
                    mStablePingInterval = mCurPingInterval;
                }
                // Below the cap, the service gets the new interval as is; at the cap it gets
                // 270000 - 10000 = 260000, the same value getPingInterval returns once probing has
                // stopped.
                if (mCurPingInterval != mMaxPingInterval) {
                    this.mPushService.screenOffReceivePongChangePingTimerTaskPeriod(mCurPingInterval);
                } else {
                    this.mPushService.screenOffReceivePongChangePingTimerTaskPeriod(
                            mCurPingInterval - mPingBackOffWhenNotProbing);
                }
            } else {
                Log.v("test",
                        "PushPingMgr.increasePingSuccTimes, will not increase, mPingSuccTimes=" + mPingSuccTimes
                                + ", mProbingPingInterval="
                                + mProbingPingInterval
                                + ", screen on=" + pm.isScreenOn());
            }
        } catch (Exception e) {
            PushLog.inst().log("PushPingMgr.increasePingSuccTimes, error: " + e.toString());
        }
    }

    public boolean isCurrentPingIntervalMax() {
        return mCurPingInterval == mMaxPingInterval;
    }

    public boolean isProbingPingInterval() {
        return mProbingPingInterval;
    }

    /**
     * Becomes true after 3 same-IP reconnects, counted in setApIP.
     */
    public boolean maxReconnectTimes() {
        return mReconnectTimes >= mMaxReconnectTimes;
    }

    public void setApIP(String apip) {
        long lastPingInterval;

        // On the first call, or when either IP is null, nothing changes except storing the new IP.
        if (apip != null && this.mApIP != null) {

            if (!apip.equals(this.mApIP)) {
                PushLog.inst().log("PushPingMgr.setApIP ap ip changed");
                // The interval one step below the current one is treated as the last that worked
                // and is recorded as stable if it is at least the minimum.
                lastPingInterval = mCurPingInterval - mPingIntervalStep;

                if (lastPingInterval >= mMinPingInterval) {
                    mStablePingInterval = lastPingInterval;
                }

                mProbingPingInterval = true;
                mStartProbingPingInterval = false;
                mPingSuccTimes = 0;
                mReconnectTimes = 0;
                // A new access point restarts probing from the minimum with all counters cleared.
                mCurPingInterval = mMinPingInterval;

            } else if (apip.equals(this.mApIP)) {
                // Same IP: with current 100000, the last interval is 90000, which becomes both
                // stable and current; with current 30000 it becomes 20000, is not recorded, and is
                // clamped back to 30000.
                mProbingPingInterval = false;
                mReconnectTimes++;
                lastPingInterval = mCurPingInterval - mPingIntervalStep;

                if (lastPingInterval >= mMinPingInterval) {
                    mStablePingInterval = lastPingInterval;
                }

                PushLog.inst()
                        .log("PushPingMgr.setApIP ap ip not changed lastPingInterval=" + lastPingInterval
                                + ", mMinPingInterval="
                                + mMinPingInterval + ", mCurPingInterval=" + mCurPingInterval);

                if (lastPingInterval <= mMinPingInterval) {
                    lastPingInterval = mMinPingInterval;
                }

                mCurPingInterval = lastPingInterval;

            } else {
                PushLog.inst()
                        .log("PushPingMgr.setApIP, ap ip=" + this.mApIP + ", mCurPingInterval=" + mCurPingInterval);
            }
        }

        // Always stores the new IP, including null.
        this.mApIP = apip;
    }

    public void setMinPing(long ping) {
        // Changing the minimum does not move the current interval.
        mMinPingInterval = ping;
    }

    public void setPingStep(long step) {
        mPingIntervalStep = step;
    }

    public void setPushService(PushService ps) {
        mPushService = ps;
    }

    public boolean startProbingPingInterval() {
        return mStartProbingPingInterval;
    }
}
