package com.dallevex.mtp.pushsvc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push service's settings kept across runs: the newest broadcast id received (broadcasts up to
 * it are not fetched again).
 */
public class PushConfig {
    private static final String PREFS = "yy_push_config";
    private static final String KEY_MAX_BROAD_ID = "MaxBroadId";
    private static final PushConfig sInstance = new PushConfig();

    private SharedPreferences mPrefs;
    private long mMaxBroadId;

    public static PushConfig getPushConfig() {
        return sInstance;
    }

    public synchronized void init(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mMaxBroadId = mPrefs.getLong(KEY_MAX_BROAD_ID, 0);
    }

    public synchronized long getMaxBroadId() {
        return mMaxBroadId;
    }

    /**
     * Keeps the larger of the stored id and maxBroadId.
     */
    public synchronized void setMaxBroadId(long maxBroadId) {
        if (maxBroadId > mMaxBroadId) {
            mMaxBroadId = maxBroadId;
            if (mPrefs != null) {
                mPrefs.edit().putLong(KEY_MAX_BROAD_ID, maxBroadId).apply();
            }
        }
    }
}
