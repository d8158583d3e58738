/*
 * Collects device and app details for the open report: screen size and density come from display
 * metrics. The SDK version from manifest metadata and the app version name are cached in static
 * fields after the first lookup. The device id is taken from the IMEI, then the SIM serial, then
 * the Android id.
 */
package com.dallevex.mtp.openinstall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dallevex.mtp.api.MTPApi;

public class OpenInstUtil {
    private static final String TAG = "OpenInstUtil";
    private static String sDeviceId;
    private static String sSdkVersion;
    private static String sAppVersion;

    public static String getScreenRes(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Width then height in pixels joined by an asterisk, for example 1080*2340.
        return width + "*" + height;
    }

    public static String getDensity(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return String.valueOf(dm.density);
    }

    public static String getSdkVersion(Context c) {
        if (sSdkVersion == null) {
            try {
                ApplicationInfo appInfo = c.getPackageManager().getApplicationInfo(c.getPackageName(),
                        PackageManager.GET_META_DATA);
                // A null metaData bundle throws here and is swallowed, leaving the cache null.
                Object obj = appInfo.metaData.get("hy_openinst_sdkver");
                if (obj != null) {
                    sSdkVersion = obj.toString();
                }

            } catch (Throwable e) {
            }
        }
        if (sSdkVersion == null) {
            // An absent entry or a failed lookup becomes an empty string, so the metadata is read
            // only once per process.
            sSdkVersion = "";
        }
        return sSdkVersion;
    }

    public static String getVersionName(Context c) {
        if (sAppVersion == null) {
            // The placeholder survives only if getPackageInfo throws; otherwise versionName
            // replaces it, and if that is null the lookup runs again on the next call.
            sAppVersion = "unknown";
            try {
                sAppVersion = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
            } catch (Throwable e) {
            }
        }
        return sAppVersion;
    }

    /**
     * 获取device_id
     *
     * @param appContext
     */
    public static String getDeviceId(Context appContext) {
        if (!TextUtils.isEmpty(sDeviceId)) {
            MTPApi.LOGGER.info(TAG, "getDeviceId mDeviceId=" + sDeviceId);
            return sDeviceId;
        }
        // 1,先从 telephony IMEI 获取 deiviceId;
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // 需要权限
        try {
            // Each telephony source needs READ_PHONE_STATE; without it the call throws, the error
            // is printed and the next source is tried.
            String deviceId = tm.getDeviceId();// android:permission="android.permission.READ_PHONE_STATE"/>
            if (!TextUtils.isEmpty(deviceId)) {
                MTPApi.LOGGER.info(TAG, "get deviceId deviceId=" + deviceId);
                return deviceId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // 2. SIM 卡序列号
        try {
            String serialId = tm.getSimSerialNumber();// android:permission="android.permission.READ_PHONE_STATE"/>
            if (!TextUtils.isEmpty(serialId)) {
                MTPApi.LOGGER.info(TAG, "get deviceId serialId=" + serialId);
                return serialId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String androidId = "";
        try {
            // 3. android_id (该项数据会因为恢复出厂设置等原因被重设改写)
            androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        // If the settings lookup throws, the empty default is returned.
        MTPApi.LOGGER.info(TAG, "get deviceId androidId=" + androidId);
        return androidId;
    }
}
