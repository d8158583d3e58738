package com.dallevex.top;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * @Description:application surrogate
 */

public class MainApp extends TinkerApplication {

    /**
     * Tinker loads com.dallevex.top.App, named only as a string, as the real application.
     */
    public MainApp() {
        super(15, "com.dallevex.top.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    public void sendBroadcast(Intent intent) {
        Log.d("TinkerApp", "send broadcast " + intent.getAction());
        super.sendBroadcast(intent);
    }

    @Override
    public ComponentName startService(Intent service) {
        // Failures are printed and reported to callers as null; a successful start returns the
        // started component.
        try {
            return super.startService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
