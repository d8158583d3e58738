/*
 * Stand-in for the Umeng common SDK's configuration (see MobclickAgent): it keeps the app key and channel
 * and gives the device a random id.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String UMID = UUID.randomUUID().toString().replace("-", "");

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    /** Read by reflection (DeviceIdUtils). */
    public static String getUMIDString(Context context) {
        return UMID;
    }
}
