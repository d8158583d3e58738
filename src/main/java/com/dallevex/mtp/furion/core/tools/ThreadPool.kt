/*
 * Runs every given Runnable on a four-thread pool and blocks until they all finish or 600 * 1000
 * ms (ten minutes) pass.
 */
package com.dallevex.mtp.furion.core.tools

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ThreadPool(private val mTasks: List<Pair<Runnable, Boolean>>) {
    fun run(): Boolean {
        val executor = Executors.newFixedThreadPool(4)
        mTasks.forEach {
            executor.execute(it.first)
        }
        executor.shutdown()
        try {
            //等待结束
            executor.awaitTermination(600 * 1000.toLong(), TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Returns true even after a timeout or an interrupt.
        return true
    }
}
