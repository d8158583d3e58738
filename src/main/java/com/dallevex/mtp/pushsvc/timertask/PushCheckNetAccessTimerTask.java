/*
 * Probes whether the current network really reaches the internet, but only when the service is not
 * in StateConnected and the device reports a network as available. The probe runs on a new thread
 * so that run returns at once. Its Enum result is posted back to the service as event 204 on the
 * main thread. Any exception on that thread is caught and only logged.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushCheckNetAccessTimerTask extends PushTimerTask
{

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
     */
    public final static long INTERVAL = 30 * 60 * 1000; //ms

    public PushCheckNetAccessTimerTask(long delay, boolean repeat)
    {
        super(delay, repeat);
    }

    @Override
    public void run(final PushService pushService)
    {
        PushLog.inst().log("PushCheckNetAccessTimerTask.run, current state="+pushService.getState().getName() + ", net=" + NetUtil.isNetworkAvailable(pushService));

        //排除已经连接的状态，因为连接上的话，说明有网络了，不必去探测
        if ((pushService.getState() instanceof StateConnected)) {
            return;
        }

        // With no network at all the probe has nothing to test, so the tick does nothing.
        if ( ! NetUtil.isNetworkAvailable(pushService)) {
            return;
        }

        Runnable runnable = new Runnable() {

            @Override
            public void run()
            {
                // Move myself to a background thread to check network access
                PushLog.inst().log("PushCheckNetAccessTimerTask.run thread run, ping internet start");

                try {
                    Thread.currentThread().setName("YY_Push_CheckNet");
                    Enum access = NetUtil.getAccessToCurrentNetwork(pushService.getApplicationContext());
                    // Event 204 carries the probe result; it is posted only when the probe returns
                    // without throwing.
                    pushService.sendEventToServiceOnMainThread(204, access);
                    PushLog.inst().log("PushCheckNetAccessTimerTask.run thread run, ping internet end, getAccessToCurrentNetwork="+access.toString());
                }
                catch (Exception e) {
                    PushLog.inst().log("PushCheckNetAccessTimerTask.run thread run, getAccessToCurrentNetwork has error: " + e);
                }
            }
        };
        
        // A fresh thread is started on every qualifying tick and never joined, so slow probes from
        // different ticks can overlap.
        Thread t = new Thread(runnable);
        t.start();
    }

}
