package com.dallevex.mtp.pushsvc.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * Companion of the push service in its own process: each start (the job, a sticky restart) starts
 * PushService again, so the push connection comes back after its process was killed.
 */
public class RemoteService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushLog.inst().log("RemoteService.onStartCommand, start PushService");
        try {
            startService(new Intent(this, PushService.class));
        } catch (RuntimeException e) {
            PushLog.inst().log("RemoteService.onStartCommand, startService failed: " + e);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
