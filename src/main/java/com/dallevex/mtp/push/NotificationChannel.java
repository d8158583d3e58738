/*
 * Registers an Android notification channel built from a Channel's id, name and description, with
 * default importance and with lights and vibration turned on.
 */
package com.dallevex.mtp.push;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationChannel {

    public static void createChannel(Context context, Channel channel) {
        // android.app.NotificationChannel exists only from Android 8.0 (API 26), so callers must
        // not reach this on older versions.
        android.app.NotificationChannel notificationChannel = new android.app.NotificationChannel(channel.channelId, channel.name, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(channel.channeDesc);
        //是否开启指示灯
        notificationChannel.enableLights(true);
        //设置是否需要震动
        notificationChannel.enableVibration(true);
        // Android reads this array as alternating wait and vibrate durations in milliseconds,
        // starting with a wait.
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        //创建通知渠道
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    public static class Channel {
        public String channelId;
        public String name;
        public String channeDesc;

        public Channel(String channelId, String name, String channeDesc) {
            this.channelId = channelId;
            this.name = name;
            this.channeDesc = channeDesc;
        }
    }
}
