package com.dallevex.mtp.furion.core.jni

import java.io.File

/**
 * CPU facts for Furion's thread placement. The pinning half lives in the native hyfurion library,
 * which this build does not ship: without it attachToCpu leaves the thread where the scheduler puts
 * it, while the two queries are answered from the JVM and /proc.
 */
object ThreadAffinity {

    /** The CPU the calling thread last ran on (field 39 of /proc/thread-self/stat), or -1. */
    @JvmStatic
    fun getAttachedCpu(): Int = try {
        val stat = File("/proc/thread-self/stat").readText()
        stat.substring(stat.lastIndexOf(')') + 2).trim().split(' ')[36].toInt()
    } catch (e: Exception) {
        -1
    }

    @JvmStatic
    fun getCpuCores(): Int = Runtime.getRuntime().availableProcessors()

    /** Returns false: pinning needs the native library. */
    @JvmStatic
    fun attachToCpu(cpuId: Int): Boolean = false
}
