/*
 * Listens for connectivity broadcasts and calls NetworkCallback.onNetworkChanged when the active
 * network differs from the one last recorded. onReceive reads the active NetworkInfo and passes it
 * to handleNetworkInfo, which handles no network, a network not yet connected and a connected
 * network separately. isNetworkChanged compares a connected network with the static
 * activeNetworkInfo and activeWifiInfo and updates them. Since these fields and connected are
 * static, every instance shares the same last-seen state.
 */
package com.dallevex.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

class NetworkReceiver extends BroadcastReceiver {

    public static NetworkInfo activeNetworkInfo;
    public static WifiInfo activeWifiInfo;
    public NetworkCallback callback;
    /**
     * This starts as true, so the first non-connected broadcast after startup fires the callback.
     */
    public static boolean connected = true;

    public NetworkReceiver(NetworkCallback callback) {
        this.callback = callback;
    }

    /**
     * 判断网络变化
     *
     * @param context
     * @param intent
     */
    @Override public void onReceive(Context context, Intent intent) {

        if (context == null || intent == null) {
            return;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        // Any exception here is swallowed and leaves networkInfo null, which handleNetworkInfo
        // treats as no network.
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
        }
        handleNetworkInfo(context, networkInfo);
    }

    /**
     * 具体判断网络变化逻辑的地方，
     *
     * @param context     上下文
     * @param networkInfo 网络信息
     */
    public void handleNetworkInfo(Context context, NetworkInfo networkInfo) {

        // With no network at all, the recorded state is cleared and the callback fires on every
        // such broadcast. connected is left as it was.
        if (networkInfo == null) {
            activeNetworkInfo = null;
            activeWifiInfo = null;
            if (callback != null) {
                callback.onNetworkChanged();
            }
            return;
        }

        if (networkInfo.getDetailedState() != NetworkInfo.DetailedState.CONNECTED) {
            // The callback fires only on the change away from connected. For example, repeated
            // CONNECTING broadcasts after the first one stay silent.
            if (connected) {
                activeNetworkInfo = null;
                activeWifiInfo = null;
                if (callback != null) {
                    callback.onNetworkChanged();
                }
            }
            connected = false;
        } else {
            if (isNetworkChanged(context, networkInfo)) {
                if (callback != null) {
                    callback.onNetworkChanged();
                }
            }
            connected = true;
        }
    }

    /**
     * 判断网络变化，具体的逻辑
     *
     * @param context     上下文
     * @param networkInfo 网络信息
     * @return true代表网络发生变化 false代表网未发生变化
     */
    public boolean isNetworkChanged(Context context, NetworkInfo networkInfo) {

        // Wi-Fi is compared by BSSID, SSID and network id. Other types are compared by equals,
        // then by extra info, subtype and type.
        boolean wifiNetwork = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        if (wifiNetwork) {
            WifiInfo wifiInfo = null;
            try {
                WifiManager wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
                wifiInfo = wifiManager.getConnectionInfo();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // If neither the current nor the recorded Wi-Fi info exists, the result is no change
            // and neither static field is updated.
            if (wifiInfo == null && activeWifiInfo == null) {
                return false;
            }

            // Same access point, same SSID and same network id, with the previous network also
            // Wi-Fi, count as no change.
            if (wifiInfo != null && activeWifiInfo != null && activeNetworkInfo != null
                    && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    && equalsSafe(activeWifiInfo.getBSSID(),
                    wifiInfo.getBSSID()) && equalsSafe(activeWifiInfo.getSSID(),
                    wifiInfo.getSSID()) && activeWifiInfo.getNetworkId()
                    == wifiInfo.getNetworkId()) {
                return false;
            }

            // The Wi-Fi info is recorded here, and activeNetworkInfo is set below, so both stay in
            // step on a change.
            activeWifiInfo = wifiInfo;

        } else {
            // A match from equals counts as no change, and this covers the same instance arriving
            // again.
            if (equalsSafe(activeNetworkInfo, networkInfo)) {
                return false;
            }
            // For example, two mobile connections with the same extra info, subtype and type count
            // as no change.
            if (activeNetworkInfo != null
                    && activeNetworkInfo.getExtraInfo() != null
                    && networkInfo.getExtraInfo() != null
                    && equalsSafe(activeNetworkInfo.getExtraInfo(), networkInfo.getExtraInfo())
                    && activeNetworkInfo.getSubtype() == networkInfo.getSubtype()
                    && activeNetworkInfo.getType() == networkInfo.getType()) {
                return false;
            }

            // When both extra infos are null, matching subtype and type alone decide that nothing
            // changed.
            if (activeNetworkInfo != null
                    && activeNetworkInfo.getExtraInfo() == null
                    && networkInfo.getExtraInfo() == null
                    && activeNetworkInfo.getSubtype() == networkInfo.getSubtype()
                    && activeNetworkInfo.getType() == networkInfo.getType()) {
                return false;
            }
        }

        activeNetworkInfo = networkInfo;
        return true;
    }

    /**
     * Safely comparison of two objects.
     * Provides protection against nullPointerException
     *
     * @param o1
     * @param o2
     * @return true, if o1 equals o2, otherwise returns false
     */
    private boolean equalsSafe(Object o1, Object o2) {

        // Two nulls count as equal and a null against a non-null as unequal. Otherwise the result
        // comes from o1.equals.
        if (o1 == null && o2 == null) {
            return true;
        } else if (o1 != null) {
            return o1.equals(o2);
        } else {
            return false;
        }
    }

    public interface NetworkCallback {

        void onNetworkChanged();
    }
}
