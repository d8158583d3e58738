/*
 * Finds the calling process's name by matching its pid against the ActivityManager's
 * running-process list, then classifies it as main, ":patch" or ":cloudpatch". When the name
 * cannot be found, the lookup returns the sentinel "null_name" instead of null, so the suffix
 * checks then return false.
 */
package com.dallevex.mtp.hyhotfix.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;

public class HotFixUtils {
    public static boolean isCloudPatchProcess(Context context) {
        String processName = getProcessName(context);
        // Suffix match on the process name, e.g. "com.app:cloudpatch" passes here while
        // "com.app:patch" passes only isPatchProcess.
        return processName != null && processName.endsWith(":cloudpatch");
    }

    public static boolean isPatchProcess(Context context) {
        String processName = getProcessName(context);
        return processName != null && processName.endsWith(":patch");
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // Exact match with the package name, which Android uses as the default name of an app's
        // main process.
        if (context.getPackageName().equals(processName)) {
            return true;
        }
        return false;
    }

    private static String getProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) return "null_name";
            if (activityManager.getRunningAppProcesses() == null) return "null_name";
            // The process list is fetched a second time here, so it can differ from the one
            // null-checked above.
            for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator(); iterator.hasNext(); ) {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                if (processInfo.pid == pid) {
                    // A matching entry with a null or empty name ends the search and falls through
                    // to the sentinel.
                    if (processInfo.processName != null && !processInfo.processName.isEmpty()) return processInfo.processName;
                    break;
                }
            }
        } catch (Throwable e) {
            // fall back to the default name
        }
        // Reached when the pid is not listed, its name is empty, or the lookup threw.
        return "null_name";

    }
}
