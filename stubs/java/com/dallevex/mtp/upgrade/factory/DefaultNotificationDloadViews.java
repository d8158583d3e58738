/*
 * Stand-in for the upgrade SDK's download notification look (outside code): its small and large
 * icons.
 */
package com.dallevex.mtp.upgrade.factory;

public class DefaultNotificationDloadViews {
    private int smallIconImageID = android.R.drawable.stat_sys_download;
    private int notificationIconResId;

    public void setSmallIconImageID(int resId) {
        smallIconImageID = resId;
    }

    public int getSmallIconImageID() {
        return smallIconImageID;
    }

    public void setNotificationIconResId(int resId) {
        notificationIconResId = resId;
    }

    public int getNotificationIconResId() {
        return notificationIconResId;
    }
}
