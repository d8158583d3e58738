/*
 * Tracks connectivity broadcasts for the push service. Each broadcast first posts an availability
 * flag to the service, then reads the active network. Depending on its type and the type
 * remembered from the previous broadcast, it runs pending HTTP tasks, sends a network-changed
 * request and records the state in the database's network time table. mLastNetworkStatus carries
 * the state between broadcasts: the last connected network type, or -1 after the network was lost.
 * updateNetworkStatusToDB keeps the time table as a run of records, extending the latest one or
 * closing it and opening another when the state changes.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.PushReqNetworkChanged;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

public class PushNetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Source of system services, events, requests and the database; among these methods only
     * updateNetworkStatusToDB checks it for null.
     */
    public PushService mPushService;
    
    // 上一次的网络状态
    public int mLastNetworkStatus = -100;

    public PushNetworkChangeReceiver(PushService pushService) {
        this.mPushService = pushService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isNetworkAvailable = isNetworkAvailable();
        // The flag comes from isNetworkAvailable's own checks and is sent as event 203 on every
        // broadcast, whichever branch follows.
        mPushService.sendEventToServiceOnMainThread(203, isNetworkAvailable);

        ConnectivityManager conn = (ConnectivityManager) mPushService.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo networkinfo = conn.getActiveNetworkInfo();

            // Only a connected active network enters here; a non-null network in any other state
            // matches neither branch, so nothing is sent, recorded or remembered.
            if (networkinfo != null && networkinfo.getState() != null && networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                // The starting value -100 matches no network type, so the first connected
                // broadcast always logs a change.
                if (mLastNetworkStatus != networkinfo.getType())
                    PushLog.inst().log("PushNetworkChangeReceiver.onReceive Network type changed from " + mLastNetworkStatus + " to " + networkinfo.getType());

                // WiFi网络
                if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // 执行Http任务
                    HttpTaskMgr.instance().handleTasks();

                    // WiFi sends no network-changed request; it only runs the pending HTTP tasks
                    // and records WIFI.
                    updateNetworkStatusToDB(NetUtil.ENetworkState.WIFI);
                }
                // 移动网络
                else if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // 由无网络或WiFi变为移动网络
                    if (mLastNetworkStatus != networkinfo.getType()) {
                        // Sent only on a change into mobile: with a last status of -1 or TYPE_WIFI
                        // and a current TYPE_MOBILE, mNetStatus 2 goes out, and repeated mobile
                        // broadcasts send nothing.
                        PushReqNetworkChanged req = new PushReqNetworkChanged();
                        req.mNetStatus = 2;
                        mPushService.sendRequest(req);
                    }
                    updateNetworkStatusToDB(NetUtil.ENetworkState.MOBILE);
                } else {
                    // Network types other than WiFi and mobile are recorded as MOBILE.
                    updateNetworkStatusToDB(NetUtil.ENetworkState.MOBILE);
                }
                // Stored after recording, so the next broadcast compares against this type.
                mLastNetworkStatus = networkinfo.getType();
            } else if (networkinfo == null) {
                // 有网络-->无网络
                if (mLastNetworkStatus != -1) {
                    // This branch stores -1, so only the first broadcast after losing the network
                    // sends mNetStatus 0; from the initial -100, a first broadcast with no network
                    // also sends it.
                    PushReqNetworkChanged req = new PushReqNetworkChanged();
                    req.mNetStatus = 0;
                    mPushService.sendRequest(req);
                }
                PushLog.inst().log("PushNetworkChangeReceiver.onReceive Network disable");

                updateNetworkStatusToDB(NetUtil.ENetworkState.NET_DISABLE);
                mLastNetworkStatus = -1;
            }
        } else {
            PushLog.inst().log("PushNetworkChangeReceiver.onReceive getSystemService failed");
        }
    }

    // 更新当前的网络状态到DB中
    private void updateNetworkStatusToDB(NetUtil.ENetworkState currentNetworkState)
    {
        // Returns before touching the table if the service, its database or the state is missing.
        if (mPushService == null || mPushService.getDB() == null || currentNetworkState == null) {
            PushLog.inst().log("PushNetworkChangeReceiver.updateNetworkStatusToDB no db or svc");
            return;
        }

        // 获得变更前的状态
        int lastNetworkState = mPushService.getDB().getLastNetStatus();

        // States are stored and compared as enum ordinals; with MOBILE stored and WIFI now, the
        // MOBILE record is closed at currentSecond and a WIFI record starting and ending at
        // currentSecond is added.
        PushLog.inst().log("PushNetworkChangeReceiver.updateNetworkStatusToDB current net status=" + currentNetworkState.ordinal() + ", last net status=" + lastNetworkState);

        // One timestamp closes the old record and starts the new one, so the two records meet with
        // no gap or overlap.
        long currentSecond = PushTimeCalculator.getCurrentTimeSecond();

        // 前后状态一致, 那么更新end time
        if (lastNetworkState == currentNetworkState.ordinal()) {
            // Same state as stored: only the end time of the latest record moves to now.
            mPushService.getDB().updateNetworkStatusToTimeTable(currentSecond);
        }
        // 前后状态不一致, 插入新记录
        else {
            // 更新end time
            mPushService.getDB().updateNetworkStatusToTimeTable(currentSecond);

            // 创建新的记录
            mPushService.getDB().addNetworkStatusToTimeTable(currentNetworkState.ordinal(), currentSecond, currentSecond );
        }
    }

    // 网络是否可用
    public boolean isNetworkAvailable() {
        // Available only if some network is active and the mobile or WiFi network reports
        // connected; an active network of another type alone gives false.
        ConnectivityManager conn = (ConnectivityManager) mPushService.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn.getActiveNetworkInfo() == null) {
            return false;
        }

        NetworkInfo mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobile != null && mobile.isConnected()) ||
                (wifi != null && wifi.isConnected())) {
            PushLog.inst().log("PushNetworkChangeReceiver.isNetworkAvailable network available");
            return true;
        }

        PushLog.inst().log("PushNetworkChangeReceiver.isNetworkAvailable network not available");
        return false;
    }

    // 获取WiFi状态
    public boolean isWifi() {
        // Same test as isNetworkAvailable, limited to WiFi; with no active network it returns
        // false without looking up WiFi.
        ConnectivityManager connMgr = (ConnectivityManager) mPushService.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr.getActiveNetworkInfo() == null) {
            return false;
        }

        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isConnected()) {
            PushLog.inst().log("PushNetworkChangeReceiver.isWifi is wifi");
            return true;
        }

        PushLog.inst().log("PushNetworkChangeReceiver.isWifi is not wifi");
        return false;
    }
}
