/*
 * Stand-in for the video player library's screen helper (outside code).
 */
package com.dallevex.vod_player.videoplayer.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * Screen height in px. With includeNav false the navigation bar, when the system reports one,
     * is left out.
     */
    public static int getScreenHeight(Context context, boolean includeNav) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        if (!includeNav) {
            int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0 && height > context.getResources().getDimensionPixelSize(id)) {
                return height;
            }
        }
        return height;
    }
}
