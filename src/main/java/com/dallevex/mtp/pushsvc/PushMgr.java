package com.dallevex.mtp.pushsvc;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.ArrayList;

/**
 * The app's side of the push service: it names the receivers that get the service's broadcasts,
 * starts the service with the app's key (manifest meta-data "AppKey") and, if asked, schedules
 * the job that restarts it.
 */
public class PushMgr {
    public static final String CHANNEL_PROCESS_SUFFIX = ":channel";
    private static final int JOB_ID = 0x7975;
    private static final PushMgr sInstance = new PushMgr();

    private final ArrayList<String> mAppReceivers = new ArrayList<>();
    private long mJobIntervalMs = -1;
    private long mJobFlexMs = -1;

    public static PushMgr getInstace() {
        return sInstance;
    }

    /**
     * Whether this is the process of the vendor channel service (ACCS' ChannelService).
     */
    public static boolean isChannelServiceProcess(Context context) {
        String process = AppPackageUtil.getCurrentProcessName(context);
        return process != null && process.endsWith(CHANNEL_PROCESS_SUFFIX);
    }

    public synchronized void addAppReceiver(ComponentName receiver) {
        String name = receiver.flattenToString();
        if (!mAppReceivers.contains(name)) {
            mAppReceivers.add(name);
        }
    }

    /**
     * The period of the job that restarts the service (JobSchedulerService) and its flex time, in
     * milliseconds; a period of 0 or less schedules no job.
     */
    public void setJobSchedulerTime(long intervalMs, long flexMs) {
        mJobIntervalMs = intervalMs;
        mJobFlexMs = flexMs;
    }

    public synchronized void init(Context context, String appVersion) {
        Context app = context.getApplicationContext();
        int appKey = getAppKey(app);
        PushLog.inst().log("PushMgr.init appKey=" + appKey + ", appVersion=" + appVersion + ", receivers=" + mAppReceivers);
        Intent intent = new Intent(app, PushService.class);
        intent.putExtra(CommonHelper.YY_PUSH_KEY_APPKEY, appKey);
        intent.putStringArrayListExtra(CommonHelper.YY_PUSH_APP_RECEIVER_LIST, new ArrayList<>(mAppReceivers));
        intent.putExtra(CommonHelper.YY_PUSH_TEST_FLAG, CommonHelper.getTestFlag());
        try {
            app.startService(intent);
        } catch (RuntimeException e) {
            PushLog.inst().log("PushMgr.init startService failed: " + e);
        }
        if (mJobIntervalMs > 0) {
            JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder job = new JobInfo.Builder(JOB_ID, new ComponentName(app, JobSchedulerService.class))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(false);
            if (mJobFlexMs > 0) {
                job.setPeriodic(mJobIntervalMs, mJobFlexMs);
            } else {
                job.setPeriodic(mJobIntervalMs);
            }
            scheduler.schedule(job.build());
        }
    }

    private static int getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? 0 : metaData.getInt(CommonHelper.YY_PUSH_KEY_APPKEY, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
