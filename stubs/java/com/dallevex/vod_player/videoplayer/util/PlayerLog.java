/*
 * Stand-in for the video player library's logger (outside code).
 */
package com.dallevex.vod_player.videoplayer.util;

import android.util.Log;

public final class PlayerLog {
    private static final String TAG = "VideoPlayer";

    private PlayerLog() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
