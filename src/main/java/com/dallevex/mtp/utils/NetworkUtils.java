/*
 * Describes the active network as short strings and a boolean for MTP modules; every method goes
 * through activeInfo, so a missing context or manager reads the same as being offline, and each
 * string method checks connectivity before reading the type.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dallevex.mtp.api.MTPApi;

/**
 * The active network as MTP modules name it, read from the ConnectivityManager of
 * MTPApi.CONTEXT's application.
 */
public class NetworkUtils {

    private static NetworkInfo activeInfo() {
        // Exceptions, such as an unset MTPApi.CONTEXT, are swallowed and return null, which
        // callers treat as no network.
        try {
            ConnectivityManager cm = (ConnectivityManager) MTPApi.CONTEXT.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeInfo();
        // A network that exists but is not connected counts as unavailable.
        return info != null && info.isConnected();
    }

    /** "wifi", "2g", "3g", "4g", "5g", "mobile" (other mobile kinds), "other" or "none". */
    public static String getNetWorkType() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Types other than Wi-Fi and mobile return "other" before the subtype is read.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "other";
        }
        // The subtype names the radio technology; e.g. NETWORK_TYPE_HSPAP gives "3g", and a
        // subtype not listed, such as NETWORK_TYPE_UNKNOWN, gives "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    /** The network's type name in lower case, e.g. "wifi" or "mobile"; "none" when offline. */
    public static String getNetworkName() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isConnected() || info.getTypeName() == null) {
            return "none";
        }
        // NetworkInfo's type name, e.g. "WIFI", is lower-cased to "wifi".
        return info.getTypeName().toLowerCase();
    }

    /** The mobile subtype's name (e.g. "LTE"), the type name for other networks, "none" offline. */
    public static String getNetWorkSubType() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        String name = info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getSubtypeName() : info.getTypeName();
        // A connected network without a name reports "unknown", which keeps it apart from the
        // offline "none".
        return name == null ? "unknown" : name;
    }
}
