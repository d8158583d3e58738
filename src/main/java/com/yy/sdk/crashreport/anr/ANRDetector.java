/*
 * Polls ActivityManager on a Timer thread to spot when this process is reported as not responding.
 * start waits 5 s, then detect runs every 2 s. When a new ANR has a long message that differs from
 * the last one, it goes to the listener; the timer is then cancelled and polling resumes after 60
 * s on a new timer. The constructor also passes traceSpan to the shared TraceCollector, which
 * ANRInfo later reads traces from.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;
import android.app.ActivityManager.ProcessErrorStateInfo;
import android.content.Context;

import com.yy.sdk.crashreport.CrashLogger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ANRDetector {
    private Context context;
    private AnrListener listener;
    private Timer timer;
    private TimerTask detectTask;

    private ActivityManager activityManager;
    private ProcessErrorStateInfo lastAnrInfo;

    public ANRDetector(Context context, AnrListener listener, long traceSpan) {
        this.context = context;
        this.listener = listener;
        TraceCollector.getInstance().setTraceSpan(traceSpan);
    }

    public void start() {
        scheduleDetect(5000);
    }

    /**
     * The Timer is recreated when stop has cleared it, and each call makes a new TimerTask,
     * because a TimerTask can be scheduled only once.
     */
    private synchronized void scheduleDetect(int delay) {
        if (timer == null) {
            timer = new Timer("Anr-detect");
        }
        createTask();
        CrashLogger.debug("ANRDetector", "+start detectANR, firstDelay:" + delay);
        int period = 2000; // 2s
        timer.schedule(detectTask, delay, period);
    }

    /**
     * Cancelling drops the timer's tasks and ends its thread; when called from inside detect, the
     * current run still completes.
     */
    private synchronized void stop() {
        CrashLogger.debug("ANRDetector", "-stop detectANR");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void createTask() {
        detectTask = new TimerTask() {
            @Override
            public void run() {
                CrashLogger.debug("ANRDetector", "schedule detectANR");
                detect();
            }
        };
    }

    private void detect() {
        try {
            // The service is looked up once and cached; if it is unavailable, detection stops for
            // good, since nothing schedules it again.
            if(activityManager == null)
                activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

            if (activityManager == null) {
                CrashLogger.warn("ANRDetector", "WTF! can not get AMS!");
                stop();
                return;
            }

            List<ActivityManager.ProcessErrorStateInfo> errorStateInfos;
            errorStateInfos = activityManager.getProcessesInErrorState();
            if (errorStateInfos == null) {
                return;
            }

            for(ActivityManager.ProcessErrorStateInfo info : errorStateInfos) {
                // Only entries for this process's pid count, and only those with the
                // NOT_RESPONDING condition.
                if (info == null || info.pid != android.os.Process.myPid()) {
                    continue;
                }

                if (info.condition == ProcessErrorStateInfo.NOT_RESPONDING) {
                    String shortMsg = info.shortMsg;
                    String reportProcess = info.processName;
                    // Replacing a null with "" lets the duplicate check compare messages and lets
                    // ANRInfo write the message to its error log file.
                    if(info.longMsg == null) info.longMsg = "";

                    // Same long message as the last report: treated as the same ANR, ignored, and
                    // polling goes on every 2 s.
                    if(lastAnrInfo != null && info.longMsg.equals(lastAnrInfo.longMsg)) {
                        CrashLogger.debug("ANRDetector", String.format("duplicate ANR in: %s, reason:%s", reportProcess, shortMsg));
                        return;
                    }

                    lastAnrInfo = info;
                    String LogTitle = String.format("Detected ANR! ANR in %s, reason:%s", reportProcess, shortMsg);
                    CrashLogger.warn("ANRDetector", LogTitle);

                    // The listener runs on the timer thread before stop, so all reporting work
                    // finishes before the 60 s delay begins.
                    if(listener != null) listener.onAnr(context, info);

                    stop();
                    // 从上次ANR结束之后才重新开启ANR检测
                    scheduleDetect(60 * 1000);

                    return;
                }
            }
        } catch (Throwable t) {
            // Any Throwable is logged and polling continues on the next tick.
            CrashLogger.debug("ANRDetector", "detect ANR Exception!");
        }
    }

    public interface AnrListener {
        void onAnr(Context context, ProcessErrorStateInfo info);
    }
}
