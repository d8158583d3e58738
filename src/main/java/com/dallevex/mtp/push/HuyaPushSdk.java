/*
 * Process-wide singleton that holds the push configuration and starts the push service. build
 * copies settings from a PushSdkBuilder, and init registers the app receiver with PushMgr and
 * starts it with the version code that build stores, which is still null if build has not run.
 * init also hands the callback from setCallback to HuyaPushWatcher, so setCallback must come
 * before init for the main process to get a receiver. Both methods act at most once; repeated
 * calls return at once.
 */
package com.dallevex.mtp.push;

import android.content.ComponentName;
import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.hychannellistener.HySignalListener;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;

public class HuyaPushSdk {
    private final static String TAG = "HuyaPushSdk";
    public volatile boolean mBuilt = false;
    public volatile boolean mInit = false;

    private String mAppId;
    private boolean mTestEnv;
    private String mUmChannel = null;
    private HuyaPushConstants.UmSwitch mUmSwitch = HuyaPushConstants.UmSwitch.OPEN;

    private static HuyaPushSdk mIntance;

    private IHuyaPushCallback mHuyaPushCallback;

    private String versionCode;

    public static HuyaPushSdk getInstace() {
        if (mIntance == null) {
            mIntance = new HuyaPushSdk();
        }
        return mIntance;
    }

    private HuyaPushSdk() {
    }

    public void init(Context context) {
        if (mInit) {
            return;
        }
        MTPApi.LOGGER.info(TAG, "initPushSdk");
        long startTime = System.currentTimeMillis();
        // The flag is set before the work starts, so a second call returns immediately even if
        // this one throws partway.
        mInit = true;
        PushMgr.getInstace().addAppReceiver(new ComponentName(context.getPackageName(), YYPushReceiver.class.getName()));
        PushMgr.getInstace().setJobSchedulerTime(-1, -1);
        PushMgr.getInstace().init(context,versionCode);
        // Signal listening and the watcher start only when the current process name equals the
        // package name, that is, in the main process.
        if (context.getPackageName().equals(AppPackageUtil.getCurrentProcessName(context))) {
            HySignalListener.getInstance().init();
            HuyaPushWatcher.getInstance().init(mHuyaPushCallback);
        }
        long endTime = System.currentTimeMillis();
        MTPApi.LOGGER.info(TAG, "initPushSdk end,takes time:%s", endTime - startTime);
    }

    public void build(PushSdkBuilder builder) {
        if (mBuilt) {
            return;
        }

        MTPApi.LOGGER.info(TAG, "begin build");
        long startTime = System.currentTimeMillis();
        mBuilt = true;
        mAppId = builder.appId;
        mTestEnv = builder.testEnv;
        mUmChannel = builder.umChannel;
        mUmSwitch = builder.umSwitch;
        // Stored as text for PushMgr.init; for example, builder version 0 becomes "0".
        versionCode = String.valueOf(builder.versionCode);
        long endTime = System.currentTimeMillis();
        MTPApi.LOGGER.info(TAG, "build end,takes time:%s", endTime - startTime);
    }

    public String getAppId() {
        return mAppId;
    }

    public boolean getTestEnv() {
        return mTestEnv;
    }

    public String getUmChannel() { return mUmChannel; }

    public HuyaPushConstants.UmSwitch getUmSwitch() { return mUmSwitch; }

    IHuyaPushCallback getCallback() {
        return mHuyaPushCallback;
    }

    public void setCallback(IHuyaPushCallback cback) {
        this.mHuyaPushCallback = cback;
    }
}
