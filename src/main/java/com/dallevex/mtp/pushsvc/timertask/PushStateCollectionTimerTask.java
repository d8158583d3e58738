/*
 * On each tick, records four kinds of status into time-range tables in the service's database: app
 * running status, network state, service running time and TCP connection status. For each table,
 * an empty table gets a new row whose start and end are both the current time in seconds.
 * Otherwise a table's latest row has its end extended to now. Only the app status table also opens
 * a new row when the value changes. Any exception is logged and swallowed, so the tables after the
 * failing step are not written on that tick.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

public class PushStateCollectionTimerTask extends PushTimerTask
{
    /**
     * 60 * 1000 = 60000 ms, which is one minute.
     */
    public final static long INTERVAL = 60 * 1000; //ms

    public PushStateCollectionTimerTask(long delay, boolean repeat)
    {
        super(delay, repeat);
    }

    @Override
    public void run(PushService pushService)
    {
        if (pushService == null) {
            return;
        }
        try {
            // Sampled once and used both for the log line and for the comparison with the last
            // stored status below.
            int curRunStatus = AppPackageUtil.getAppRunningStatus(pushService);
            // Time in seconds from PushTimeCalculator, logged as the server time next to the local
            // wall clock and used as the start and end for every row written on this tick.
            long currentTime = PushTimeCalculator.getCurrentTimeSecond();

            PushLog.inst().logToFile(
                    "PushStateCollectionTimerTask.run net=" + NetUtil.getNetworkState(pushService) + ", state="
                            + pushService.getState().getName() + ", app running state=" + curRunStatus
                            + ", local wall time=" + PushTimeCalculator.millisToDate(System.currentTimeMillis())
                            + ", srv time=" + PushTimeCalculator.secondToDate(currentTime));

            // The emptiness checks return an int, and 1 is treated as empty.
            if (pushService.getDB().isAppRunningStatusTableEmpty() == 1) {
                PushLog.inst().log("PushStateCollectionTimerTask.run AppRunningStatus empty in db");
                pushService.getDB().addAppRunningStatusToTimeTable(
                        AppPackageUtil.getAppRunningStatus(pushService),
                        currentTime,
                        currentTime);
            }
            else {

                // Example: last stored status 1 and now 1 extends the latest row's end to
                // currentTime; now 2 adds a new row [currentTime, currentTime].
                if (curRunStatus == pushService.getDB().getLastAppRunningStatus()) {
                    pushService.getDB().updateAppRunningStatusToTimeTable(currentTime);
                }
                else {
                    pushService.getDB().addAppRunningStatusToTimeTable(
                            AppPackageUtil.getAppRunningStatus(pushService),
                            currentTime,
                            currentTime);
                }
            }
            
            if (pushService.getDB().isNetworkStatusTableEmpty() == 1) {
                PushLog.inst().log("PushStateCollectionTimerTask.run NetworkStatus empty in db");
                NetUtil.ENetworkState networkState = NetUtil.getNetworkState(pushService);
                pushService.getDB().addNetworkStatusToTimeTable(networkState.ordinal(), currentTime, currentTime);
                
            } else {
                // Unlike the app status, the network state is not compared here: the latest row is
                // extended even if the state has changed.
                pushService.getDB()
                        .updateNetworkStatusToTimeTable(currentTime);
            }

            if (pushService.getDB().isPushSvcRunningTimeTableEmpty() == 1) {
                PushLog.inst().log("PushStateCollectionTimerTask.run SvcRunningTime empty in db");
                pushService.getDB().addPushSvcRunningTime(currentTime, currentTime);
            }
            else {
                pushService.getDB().updatePushSvcRunningTime(currentTime);
            }

            if (pushService.getDB().isTcpStatusTableEmpty() == 1) {
                PushLog.inst().log("PushStateCollectionTimerTask.run TcpStatus empty in db");
                // True only while the service is in StateConnected; this value is written only
                // when the table is empty.
                boolean istcpConnected = pushService.getState() instanceof StateConnected ? true : false;
                pushService.getDB().addTcpStatusToTimetable(istcpConnected, currentTime, currentTime);

            }
            else {
                pushService.getDB().updateTcpStatusToTimetable(currentTime);
            }

        }
        catch (Exception e) {
            // Catches failures from the database and status queries so the timer keeps running.
            PushLog.inst().log("PushStateCollectionTimerTask.run error: " + e);
        }

    }
}
