package com.taobao.accs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the ACCS vendor push channel's service (outside code), which the push job starts;
 * here it runs and does nothing, as no ACCS channel exists.
 */
public class ChannelService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
