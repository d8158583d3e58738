package com.dallevex.mtp.furion.core.tools

import android.util.Log
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.jni.ThreadAffinity
import java.util.concurrent.ThreadFactory

class FurionThreadFactory(private val name: String) : ThreadFactory {
    private var cpuCount: Int = -1
    private var calculate = 0

    init {
        if (Kernel.physicalCore) {
            cpuCount = ThreadAffinity.getCpuCores().toInt()
        }
    }

    private var count: Int = 0
    override fun newThread(r: Runnable): Thread {
        Log.e(Kernel.TAG, "FurionThreadFactory new thread, name is--->$name-Thread-$count")
        return Thread(object : Runnable {
            override fun run() {
                if (Kernel.physicalCore) {
                    // Round-robin over cores: with 4 cores and calculate at 5, the thread is
                    // pinned to core 1.
                    var cpuId = calculate % cpuCount

                    // Skip the core the main thread runs on when more than one core is available
                    if (cpuId == Kernel.mainThreadProcessor && cpuCount > 1) {
                        // When the picked core hosts the main thread, take the next core and
                        // advance by two so the next thread starts past it. With 4 cores, main on
                        // 2 and calculate 2, this pins to core 3 and calculate becomes 4.
                        cpuId = (calculate + 1) % cpuCount
                        calculate += 2
                    } else {
                        calculate++
                    }

                    ThreadAffinity.attachToCpu(cpuId)
                }
                r.run()
            }
        }, "$name-Thread-$count").apply {
            priority = Thread.MAX_PRIORITY
            // Incremented after the name is built, so the first thread is "<name>-Thread-0".
            count++
        }
    }
}
