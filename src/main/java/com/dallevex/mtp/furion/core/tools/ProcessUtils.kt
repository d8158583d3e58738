/*
 * Identifies the current process by matching its pid against the running app processes, and treats
 * it as the main process when its name equals the package name.
 */
package com.dallevex.mtp.furion.core.tools

import android.app.ActivityManager
import android.content.Context

object ProcessUtils {

    /**
     * 获取当前进程名称
     * @param context
     * @return 进程名称
     */
    fun getCurrentProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val mActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in mActivityManager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        // Reached when no listed process has this pid.
        return null
    }

    /**
     * 判断Furion是否初始化在主进程
     *
     * @param context
     */
    fun isMainProcess(context: Context): Boolean {
        val processName = getCurrentProcessName(context)
        // processName 为空默认在主进程
        return null == processName || context.packageName == processName
    }
}
