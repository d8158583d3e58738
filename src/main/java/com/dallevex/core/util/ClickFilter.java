/*
 * Treats a call under 500 ms after the last accepted one as a fast click; only accepted calls
 * restart this process-wide window.
 */
package com.dallevex.core.util;

public class ClickFilter {

    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 500) {
            lastClickTime = currentTime;
            return false;
        } else {
            return true;
        }
    }
}
