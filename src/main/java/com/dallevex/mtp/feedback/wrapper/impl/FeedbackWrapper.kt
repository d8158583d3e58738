/*
 * Plugs the feedback SDK into the wrapper framework as a managed service. init hands
 * FeedbackManager a callback that reads the region flag, user id, device id and log settings from
 * Warehouse each time the SDK asks for them. The init-done message, process list and thread flags
 * describe to the framework how this wrapper is scheduled. testSendFeedback copies three bundled
 * asset files into the test log directory on TestUtils' executor. Back on the UI thread it then
 * submits feedback, and the listener logs progress and outcome and shows toasts for some results.
 */
package com.dallevex.mtp.feedback.wrapper.impl

import android.app.Activity
import android.widget.Toast

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.mtp.feedback.api.FeedbackInitCallback
import com.dallevex.mtp.feedback.api.FeedbackInitInfo
import com.dallevex.mtp.feedback.api.IProgressListener
import com.dallevex.mtp.feedback.wrapper.api.FeedbackInitDone
import com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.service.core.ManagedService

import java.io.File

open class FeedbackWrapper : ManagedService(), IFeedbackWrapper {
    override fun init() {
        // Each override reads Warehouse when it is invoked, so the SDK sees whatever values
        // Warehouse holds at that moment rather than a snapshot taken here.
        FeedbackManager.getInstance().init(object : FeedbackInitCallback {
            override fun isInter(): Boolean {
                return Warehouse.oversea
            }

            override fun getUid(): Long {
                return Warehouse.uid
            }

            override fun getInitInfo(): FeedbackInitInfo {
                // Log files are matched as logs_*.xlog under Warehouse.logDir.
                return FeedbackInitInfo().apply {
                    appId = Warehouse.feedbackId
                    logDirectory = Warehouse.logDir
                    logNamePrefix = "logs_"
                    logNameSuffix = ".xlog"
                }
            }

            override fun getDeviceId(): String {
                return Warehouse.deviceId
            }
        })
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return FeedbackInitDone()
    }

    /**
     * The list holds one entry, the application's package name, which on Android is the default
     * process name.
     */
    override fun initProcessCluster(): MutableList<String> {
        return mutableListOf<String>().apply {
            add(Kernel.application.packageName)
        }
    }

    override fun testSendFeedback(context: Activity, title: String, desc: String) {
        // The asset copies run on the executor, off the calling thread.
        TestUtils.sExecutor.execute {
            // All three files are copied, even if an earlier copy fails
            if (TestUtils.copyFromAssets(context, "agora-rtc.log", StringBuilder(100).append(TestUtils.LOG_DIRECOTRY).append(File.separator).append("agora-rtc.log").toString()) and TestUtils.copyFromAssets(context, "agora-rtc_1.log", StringBuilder(100).append(TestUtils.LOG_DIRECOTRY).append(File.separator).append("agora-rtc_1.log").toString()) and TestUtils.copyFromAssets(context, "logs.mmap2", StringBuilder(100).append(TestUtils.LOG_DIRECOTRY).append(File.separator).append("logs.mmap2").toString())) {
                // Feedback is sent only when every copy returned true. The toast and the send are
                // posted to the UI thread because this block runs on the executor.
                context.runOnUiThread {
                    Toast.makeText(Kernel.application.applicationContext,"写入成功", Toast.LENGTH_LONG).show()
                    FeedbackManager.getInstance().sendFeedback(title, desc, "log", null, object : IProgressListener {
                        override fun onProgress(current: Long, total: Long) {
                            // Progress is logged as a fraction, guarded against a zero total: 512
                            // of 2048 logs 0.25, while a total of 0 logs 0.0.
                            MTPApi.LOGGER.error("反馈提交进度--->" + (if (total > 0) current.toDouble() / total else 0.0))
                        }

                        override fun onLogFileSizeTooLarge(size: Long) {
                            MTPApi.LOGGER.error("上传文件过大-->$size")
                            Toast.makeText(context,"上传文件过大-->$size", Toast.LENGTH_LONG).show()
                        }

                        // Of the two onFail overloads, only the one with a code also shows a
                        // toast.
                        override fun onFail(msg: String?) {
                            MTPApi.LOGGER.error("反馈失败--->$msg")
                        }

                        override fun onFail(code: Int, msg: String?) {
                            MTPApi.LOGGER.error("反馈失败--->$code: $msg")
                            Toast.makeText(context,"反馈失败--->$code: $msg", Toast.LENGTH_LONG).show()
                        }

                        override fun onSuccess() {
                            MTPApi.LOGGER.error("反馈成功")
                            Toast.makeText(context,"反馈成功", Toast.LENGTH_LONG).show()
                        }
                    })
                }
            }
        }

    }

    override fun initInMainThread(): Boolean {
        return false
    }

    override fun needJoin(): Boolean {
        return false
    }
}
