package com.dallevex.top.testing

import android.app.ActivityManager
import android.os.Debug
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * The device's ActivityManager with what Robolectric's lacks: the memory figures of processes
 * (all zero here) and the processes in an error state (e.g. one not responding) that a test sets
 * in [errors]. Use with `@Config(shadows = [DeviceActivityManager::class])`.
 */
@Implements(ActivityManager::class)
class DeviceActivityManager : ShadowActivityManager() {
    @Implementation
    protected fun getProcessesInErrorState(): List<ActivityManager.ProcessErrorStateInfo>? = errors

    @Implementation
    protected fun getProcessMemoryInfo(pids: IntArray): Array<Debug.MemoryInfo> = Array(pids.size) { Debug.MemoryInfo() }

    companion object {
        @Volatile
        @JvmStatic
        var errors: List<ActivityManager.ProcessErrorStateInfo>? = null
    }
}
