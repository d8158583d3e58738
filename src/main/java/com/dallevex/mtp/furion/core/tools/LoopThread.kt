/*
 * Provides one shared background looper thread, started at maximum priority when the lazy
 * singleton is first built.
 */
package com.dallevex.mtp.furion.core.tools

import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class LoopThread private constructor() {
    companion object {
        val instance: LoopThread by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoopThread()
        }
    }

    var mDelayHandler = Handler(HandlerThread("furion delay thread").apply {
        priority = Thread.MAX_PRIORITY
        start()
    }.looper)

    fun getHandler() = mDelayHandler

    /**
     * Each call wraps the same handler, so coroutines and posted Runnables take turns on that one
     * thread.
     */
    fun getCoroutineDispatcher(): CoroutineDispatcher = mDelayHandler.asCoroutineDispatcher()
}
