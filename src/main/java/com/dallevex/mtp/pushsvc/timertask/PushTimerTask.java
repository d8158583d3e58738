/*
 * Base class for the push service's scheduled tasks. It holds an interval, a repeat flag and a
 * last-active time, and each subclass supplies run(PushService). The boxed interval is read and
 * written under a lock on this, so a task can change it inside run, as the keep-alive task does.
 * The other two fields are accessed without that lock.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;

public abstract class PushTimerTask
{
    public Long mInterval;
    public long mLastActiveTime;
    public boolean mRepeat = false;

    public PushTimerTask(long interval, boolean repeat)
    {
        mInterval = interval;
        // -1 means never active, until setLastActiveTime is called.
        mLastActiveTime = -1;
        mRepeat = repeat;
    }

    public final long getInterval()
    {
        synchronized (this) {
            return mInterval.longValue();
        }
    }

    public final long getLastActiveTime()
    {
        return mLastActiveTime;
    }

    public final boolean getRepeat()
    {
        return mRepeat;
    }

    public void setInterval(long interval)
    {
        synchronized (this) {
            mInterval = interval;
        }
    }

    public final void setLastActiveTime(long lastActiveTime)
    {
        mLastActiveTime = lastActiveTime;
    }

    public abstract void run(PushService toService);
}
