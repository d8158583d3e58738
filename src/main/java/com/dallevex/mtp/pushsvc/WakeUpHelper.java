package com.dallevex.mtp.pushsvc;

/**
 * Whether the service was started by something other than the app (its job, the remote service,
 * a sticky restart); cleared once a login after such a start has succeeded.
 */
public class WakeUpHelper {
    private static final WakeUpHelper sInstance = new WakeUpHelper();

    private volatile boolean mServiceAutoStart;

    public static WakeUpHelper instance() {
        return sInstance;
    }

    public void setServiceAutoStart() {
        mServiceAutoStart = true;
    }

    public boolean getServiceAutoStart() {
        return mServiceAutoStart;
    }

    public void resetServiceAutoStart() {
        mServiceAutoStart = false;
    }
}
