/*
 * Answers which process the code runs in, which operator the SIM belongs to and whether the app's
 * main process runs in the foreground. The process name comes from the platform on API 28 and
 * later, else from the running-process list, with the package name as the last resort; the main
 * process is the one named like the package. Results are int codes from the constants below.
 */
package com.dallevex.mtp.pushsvc.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * The app's processes and the device's SIM, as the push SDK asks about them.
 */
public class AppPackageUtil {
    public static final int SIM_NONE = 0;
    public static final int SIM_CHINA_MOBILE = 1;
    public static final int SIM_CHINA_UNICOM = 2;
    public static final int SIM_CHINA_TELECOM = 3;
    public static final int SIM_OTHER = 4;

    public static final int APP_NOT_RUNNING = 0;
    public static final int APP_BACKGROUND = 1;
    public static final int APP_FOREGROUND = 2;

    public static String getCurrentProcessName(Context context) {
        // Application.getProcessName exists only from API 28; a null or empty result falls through
        // to the process list.
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        // When no entry matches our pid, the package name is returned, so isMainProcess then
        // reports true.
        return context.getPackageName();
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    /**
     * The SIM's operator: SIM_NONE without a ready SIM, else one of the SIM_* codes by its MCC+MNC.
     */
    public static int getCurrentSimType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || manager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return SIM_NONE;
        }
        String operator = manager.getSimOperator();
        if (operator == null || operator.isEmpty()) {
            return SIM_NONE;
        }
        // The operator string is matched exactly against the listed codes; any other non-empty
        // value maps to SIM_OTHER.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return SIM_CHINA_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return SIM_CHINA_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return SIM_CHINA_TELECOM;
            default:
                return SIM_OTHER;
        }
    }

    /**
     * Whether the app's main process runs, and in the foreground or not.
     */
    public static int getAppRunningStatus(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process named like the package counts; the app's other processes are
                // ignored when deciding whether it runs.
                if (context.getPackageName().equals(process.processName)) {
                    // Lower importance values mean more visible processes, so
                    // IMPORTANCE_FOREGROUND or below counts as foreground and anything higher as
                    // background.
                    return process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            ? APP_FOREGROUND : APP_BACKGROUND;
                }
            }
        }
        return APP_NOT_RUNNING;
    }
}
