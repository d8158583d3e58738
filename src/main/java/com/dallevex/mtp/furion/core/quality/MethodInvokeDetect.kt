/*
 * Times instrumented method calls per thread and reports only the outermost ones.
 * detectMethodBefore pushes an OpenMethod holding a nanosecond start onto the current thread's
 * stack in invokeMap. detectMethodAfter must then be called on the same thread with the same
 * class, method and signature, and it pops back to that entry. If that entry was opened on an
 * empty stack and not directly from a run method, its duration in seconds is posted as a
 * MethodInvokeMessage on the default EventBus.
 */
package com.dallevex.mtp.furion.core.quality

import com.dallevex.mtp.furion.core.message.MethodInvokeMessage
import de.greenrobot.event.EventBus
import java.math.BigDecimal
import java.util.HashMap
import java.util.Stack

/**
 * @Description : 卡顿检测器
 *
 * 做方法调用的耗时监控
 *
 */
class MethodInvokeDetect private constructor() {

    /**
     * Maps a thread id to its stack of open calls; map reads and writes lock on the map itself.
     */
    val invokeMap = HashMap<Long, Stack<OpenMethod>>()

    companion object {

        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MethodInvokeDetect()
        }


        @JvmStatic
        fun testThread(close: Boolean) {
        }

    
        @JvmStatic
        fun detectMethodBefore(
            className: String,
            methodName: String,
            methodSignature: String,
            sdkName: String,
            sdkVersion: String,
            mainThread: Boolean
        ) {

            val thread = Thread.currentThread()
            //标记该方法是否由线程的 run 方法直接调用
            var isTopMethod = false
            //检查调用栈中该方法的调用方是不是 run
            if (mainThread) {
                // index ends one past the first frame named methodName, so it points at that
                // frame's caller; with no match it equals the stack size and the check below is
                // skipped.
                var index = 0
                for (method in thread.stackTrace) {
                    index++
                    if (method.methodName == methodName) {
                        break
                    }
                }

                if (thread.stackTrace.size > index) {
                    val method = thread.stackTrace[index]
                    if (method.methodName == "run") {
                        isTopMethod = true
                    }
                }

            }


            val threadId = Thread.currentThread().id

            // A thread with no stack yet gets a new one; top is true only when nothing is already
            // open on this thread.
            val openMethodStack = synchronized(instance.invokeMap) { instance.invokeMap[threadId] } ?: Stack()
            openMethodStack.push(
                OpenMethod(
                    System.nanoTime(), "$className:$methodName:$methodSignature",
                    openMethodStack.empty(), sdkName, sdkVersion, isTopMethod
                )
            )
            synchronized(instance.invokeMap) { instance.invokeMap[threadId] = openMethodStack }

        }

        @JvmStatic
        fun detectMethodAfter(
            className: String,
            methodName: String,
            methodSignature: String,
            sdkName: String,
            sdkVersion: String
        ) {

            //停止时间
            val end = System.nanoTime()

            val currentStack = Thread.currentThread()
            val threadId = currentStack.id

            val invokeMap = synchronized(instance.invokeMap) { instance.invokeMap[threadId] }

            // Entries above the match, whose after call never came, are popped and dropped; if no
            // entry matches, the whole stack is emptied.
            while (invokeMap != null && !invokeMap.isEmpty()) {
                val openMethod = invokeMap.pop()
                if (openMethod.signature == "$className:$methodName:$methodSignature") {
                    //不是 线程直接调用到这里的方法
                    if (openMethod.top && !openMethod.threadTop) {
                        //计算时间 纳秒 然后换算成秒
                        val invokeTime = end - openMethod.invokeTime

                        // Converts nanoseconds to seconds rounded half-up to 9 places, e.g.
                        // 1500000 ns gives 0.0015.
                        val mathRound = BigDecimal(invokeTime.toString())
                            .divide(BigDecimal(1000000000.toString()), 9, BigDecimal.ROUND_HALF_UP).toDouble()

                        EventBus.getDefault().post(
                            MethodInvokeMessage(
                                className, methodName, methodSignature, mathRound, sdkName,
                                sdkVersion
                            )
                        )
                    }
                    break
                }
            }


        }
    }

}
