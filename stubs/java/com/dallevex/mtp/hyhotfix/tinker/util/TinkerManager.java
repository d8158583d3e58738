/*
 * Stand-in for the hotfix SDK's Tinker set-up helper (outside code): keeps the ApplicationLike and, with
 * fast-crash protection on, drops the patch when the app crashes within 10 s of its start.
 */
package com.dallevex.mtp.hyhotfix.tinker.util;

import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

public class TinkerManager {
    private static final long QUICK_CRASH_ELAPSE = 10_000;
    private static ApplicationLike applicationLike;
    private static boolean upgradeRetry;
    private static boolean crashProtect;

    public static void setTinkerApplicationLike(ApplicationLike like) {
        applicationLike = like;
    }

    public static ApplicationLike getTinkerApplicationLike() {
        return applicationLike;
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        upgradeRetry = enable;
    }

    public static synchronized void initFastCrashProtect() {
        if (crashProtect) {
            return;
        }
        crashProtect = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            ApplicationLike like = applicationLike;
            if (like != null && SystemClock.elapsedRealtime() - like.getApplicationStartElapsedTime() < QUICK_CRASH_ELAPSE) {
                TinkerInstaller.cleanPatch(like.getApplication());
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
