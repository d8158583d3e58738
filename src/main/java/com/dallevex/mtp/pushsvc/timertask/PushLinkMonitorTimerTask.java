/*
 * Asks the service to reconnect its link whenever the device reports a network and the service is
 * not in StateConnected; otherwise the tick does nothing.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * 
 * @ClassName: PushLinkMonitorTimerTask
 * @Description: 链路监控
 *
 */
public class PushLinkMonitorTimerTask extends PushTimerTask
{

    public PushLinkMonitorTimerTask(long interval, boolean repeat)
    {
        super(interval, repeat);
    }

    @Override
    public void run(PushService toService)
    {
        // Each tick that still finds the service disconnected calls linkReconnect again.
        if (NetUtil.isNetworkAvailable(toService)
                && (!(toService.getState() instanceof StateConnected))) {
            PushLog.inst().log("PushLinkMonitorTimerTask.run try reconnect");
            toService.linkReconnect();
        }
    }
}
