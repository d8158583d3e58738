/*
 * Converts between dp and pixels using the display density from the context's resources, rounding
 * half up before truncating to int.
 */
package com.dallevex.core.util;

import android.content.Context;

public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        float density = getDensity(context);
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        float density = getDensity(context);
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
