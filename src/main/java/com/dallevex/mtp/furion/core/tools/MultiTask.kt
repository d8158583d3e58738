/*
 * Runs a batch of initialization tasks in parallel, sending each one, by its wrapper's flags, to
 * the calling thread, the shared looper thread or a worker pool. The thread-based variant uses one
 * CyclicBarrier: tasks flagged needJoin finish before the caller passes it, while the rest start
 * only after it trips and then post their init-done message to Kernel. The coroutine variant
 * simply awaits every task on the dispatcher it picked.
 */
package com.dallevex.mtp.furion.core.tools

import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

val mExecutor: ExecutorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Executors.newCachedThreadPool(FurionThreadFactory("furion"))
}

fun multiJobByThread(mTasks: List<Pair<Runnable, ISDKWrapper>>) {
    if (mTasks.size > 1) {
        val looperTasks = mutableListOf<Pair<Runnable, ISDKWrapper>>()
        val mainThreadTask = mutableListOf<Runnable>()
        mTasks.forEach {
            if (it.second.initInMainThread()) {
                mainThreadTask.add(it.first)
            } else if (it.second.supportHandler()) {
                looperTasks.add(it)
            }
        }
        // Barrier parties besides the caller are one per pool task plus one for the whole looper
        // batch; e.g. 1 main, 2 looper and 2 pool tasks give 5 - 2 - 1 = 2, plus 1 makes 3, so the
        // barrier below needs 4.
        var taskCount = mTasks.size - looperTasks.size - mainThreadTask.size
        if (looperTasks.isNotEmpty()) {
            taskCount += 1
        }
        val cyclicBarrier = CyclicBarrier(taskCount + 1)
        if (looperTasks.isNotEmpty()) {
            // The looper tasks share one barrier party: the join tasks run first, then the batch
            // waits at the barrier, then the non-join tasks run.
            LoopThread.instance.getHandler().post {
                looperTasks.filter { it -> it.second.needJoin() }.forEach {
                    it.first.run()
                }
                cyclicBarrier.await()
                looperTasks.filterNot { it -> it.second.needJoin() }.forEach {
                    it.first.run()
                    Kernel.postMessage(it.second.getInitDoneMsg())
                }
            }
        }
        mTasks.forEach {
            if (!it.second.supportHandler() && !it.second.initInMainThread()) {
                mExecutor.execute {
                    if (it.second.needJoin()) {
                        it.first.run()
                        cyclicBarrier.await()
                    } else {
                        cyclicBarrier.await()
                        it.first.run()
                        Kernel.postMessage(it.second.getInitDoneMsg())
                    }
                }
            }
        }
        // Main-thread tasks run on the calling thread and post no init-done message.
        mainThreadTask.forEach {
            it.run()
        }
        cyclicBarrier.await()
    } else if (mTasks.size == 1) {
        // A single task runs directly on the caller, whatever its flags.
        mTasks[0].first.run()
    }
}

@Throws(InterruptedException::class)
fun multiJobBycoroutine(mTasks: List<Pair<Runnable, ISDKWrapper>>) {
    runBlocking {
        if (mTasks.size > 1) {
            val job = mTasks.indices.map {
                async(
                    when {
                        mTasks[it].second.initInMainThread() -> Dispatchers.Main
                        mTasks[it].second.supportHandler() -> LoopThread.instance.getCoroutineDispatcher()
                        else -> Dispatchers.Default
                    }
                ) {
                    mTasks[it].first.run()
                }
            }
            job.forEach {
                it.await()
            }
        } else if (mTasks.size == 1) {
            mTasks[0].first.run()
        }
    }
}
