/*
 * Sets up the crash-report SDK as a managed service that runs on the main thread. init copies app
 * id, version and channel from Warehouse into ReportOptions, and reads hosts, branch, system-exit
 * and encryption settings from CrashCfgMgr. It then initializes ReportConfig and attaches the user
 * id, either at once or later when it becomes nonzero.
 */
package com.dallevex.mtp.crash.wrapper.impl

import android.util.Log

import com.dallevex.service.core.ManagedService
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.crash.wrapper.api.CrashInitDone
import com.dallevex.mtp.crash.wrapper.api.ICrashWrapper
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.utils.bind.DependencyProperty
import com.yy.sdk.crashreport.CrashHandler
import com.yy.sdk.crashreport.EncryptConfig
import com.yy.sdk.crashreport.ReportConfig
import com.yy.sdk.crashreport.ReportOptions
import com.yy.sdk.crashreport.config.SystemExitConfig

import java.util.ArrayList

/**
 *  Crash SDK 接入
 */
open class CrashWrapper : ManagedService(), ICrashWrapper {

    override fun getInitDoneMsg(): INecessaryMessage {

        return CrashInitDone()
    }

    override fun init() {


        val applicationContext = MTPApi.CONTEXT.application

        val reportOptions = ReportOptions()

        // Debug mode is fixed to false whatever the build type.
        ReportConfig.setOptions(reportOptions.setAppId(Warehouse.appId)
                .setVersion(Warehouse.versionName)
                .setChannel(Warehouse.app_market)
                .setDebugMode(false)
        )
        ReportConfig.setHosts(CrashCfgMgr.getCrashHost(applicationContext),
                CrashCfgMgr.getAnrHost(applicationContext), CrashCfgMgr.getDauHost(applicationContext))

        ReportConfig.setBranch(CrashCfgMgr.getBranch(applicationContext))


        // Builds a SystemExitConfig only if at least one flag is on. With both saved as false,
        // ReportConfig.setSystemExit is never called.
        if (CrashCfgMgr.getSystemExitOn(applicationContext) || CrashCfgMgr.geteSystemExitLogUploadOn(applicationContext)) {

            val systemExitConfig = SystemExitConfig()
            systemExitConfig.setSystemExitOn(CrashCfgMgr.getSystemExitOn(applicationContext))
            systemExitConfig.setSystemExitLogUploadOn(CrashCfgMgr.geteSystemExitLogUploadOn(applicationContext))

            ReportConfig.setSystemExit(systemExitConfig)
        }

        val encryptConfig = EncryptConfig()

        ReportConfig.setEncrypt(encryptConfig.setEncryptOn(CrashCfgMgr.geteEncrpytOn(applicationContext)))

        // ReportConfig is initialized twice: first with app id and market, then with only the
        // application.
        ReportConfig.init(Kernel.application, Warehouse.appId, Warehouse.app_market)

        ReportConfig.init(Kernel.application)


        val dependencyUid = Warehouse.dependencyUid
        // A uid of 0 counts as not logged in. In that case an observer is bound so updateUid runs
        // once Warehouse receives a nonzero uid.
        if (dependencyUid.get() != 0L) {
            updateUid(dependencyUid.get()!!)
        } else {

            dependencyUid.bind(object : DependencyProperty.Observer<Long> {

                override fun onPropChange(data: Long?) {
                    // Changes back to 0 are ignored, so logging out leaves the last uid set in
                    // ReportConfig.
                    if (data != 0L) {
                        Log.e(Kernel.TAG, "CrashWrapper-------->update uid")
                        updateUid(data!!)
                    }
                }
            })
        }
    }

    /**
     * An empty list is returned as this service's process list.
     */
    override fun initProcessCluster(): List<String> {

        return ArrayList()
    }

    override fun initInMainThread(): Boolean {
        return true
    }

    private fun updateUid(uid: Long) {
        ReportConfig.setUid(uid)
    }

    /**
     * Calls the crash SDK's native illegal-copy test, which brings the process down.
     */
    override fun testCrash() {
        CrashHandler.testNativeIllegalCopyCrash()
    }
}
