/*
 * A JobService whose job, when started, launches PushService, ChannelService and RemoteService and
 * logs the attempt. One try block covers all three starts, so an exception skips the remaining
 * ones.
 */
package com.dallevex.mtp.pushsvc;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.taobao.accs.ChannelService;

public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        try {
            PushLog.inst().log("JobSchedulerService.onStartJob, startService");

            Intent intent = new Intent(JobSchedulerService.this, PushService.class);
            startService(intent);

            startService(new Intent(this, ChannelService.class));
            startService(new Intent(this, RemoteService.class));
        } catch (Exception e) {
            PushLog.inst().log("JobSchedulerService.onStartJob, startService exception:" + e.toString());
        }

        // Returning false tells the platform the work finished within this call, so jobFinished is
        // not needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the platform not to reschedule a stopped job.
        return false;
    }
}
