/*
 * Decides on each tick whether a keep-alive ping is due and, if so, asks the service to send one
 * by posting event 2. The ping period comes from PushPingMgr when it is positive, else from
 * INTERVAL. When a ping fires, the task's own interval is set to that period. mLastPingTime starts
 * at construction time, so the first ping waits a full period.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushPingMgr;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

public class PushLinkKeepAliveTimerTask extends PushTimerTask
{

    public final static long INTERVAL = 30 * 1000; //ms

    /**
     * Time of the last tick that posted a ping, in the units of
     * PushTimeCalculator.getCurrentTimeMillis.
     */
    public long mLastPingTime = 0;

    public PushLinkKeepAliveTimerTask(long interval, boolean repeat)
    {
        super(interval, repeat);
        mLastPingTime = PushTimeCalculator.getCurrentTimeMillis();
    }

    @Override
    public void run(PushService toService)
    {
        long currentTime = PushTimeCalculator.getCurrentTimeMillis();
        // A ping interval of 0 or less falls back to INTERVAL, so 0 gives 30000 ms.
        long pingTime = PushPingMgr.getInstance().getPingInterval() > 0 ? PushPingMgr.getInstance()
                .getPingInterval() : INTERVAL;

        PushLog.inst().log(
                "PushLinkKeepAliveTimerTask.run before send ping, currentTime=" + currentTime + ", mLastPingTime="
                        + mLastPingTime + ", real excute run interval=" + (currentTime - mLastPingTime)
                        + ", current ping interval=" + PushPingMgr.getInstance().getPingInterval());

        // Example: last=100000, current=131000, pingTime=30000 gives 31000 >= 30000, so a ping is
        // sent; a tick at 125000 would be skipped.
        if (currentTime - mLastPingTime >= pingTime) {
            setInterval(pingTime);
            PushLog.inst().log(
                    "PushLinkKeepAliveTimerTask.run will send ping, currentTime=" + currentTime + ", mLastPingTime="
                            + mLastPingTime + ", real ping interval=" + (currentTime - mLastPingTime)
                            + ", current ping interval=" + PushPingMgr.getInstance().getPingInterval());
            toService.sendEventToServiceOnMainThread(2, null);
            // Stores the tick time at which the event was posted, not when the ping completes.
            mLastPingTime = currentTime;
        }
    }
}
