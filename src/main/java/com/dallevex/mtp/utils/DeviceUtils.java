/*
 * Two static lookups that hand back plain strings; only the IMEI lookup guards against exceptions.
 */
package com.dallevex.mtp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device identifiers. Each falls back to "" where the system withholds it (no permission, no
 * telephony).
 */
public class DeviceUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // The catch covers a SecurityException from a missing phone permission, which then returns
        // "" just like a device without telephony.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString can return null; that is mapped to "".
        return id == null ? "" : id;
    }
}
