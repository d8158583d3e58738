/*
 * Configures and starts the KLog file logger from values kept in LoggerWrapperSetting, then
 * registers a KLogImpl with MTPApi. init reads the file-name mode and maximum file size once,
 * picks one of three file-name styles and adds a size cap only when the stored size is non-zero.
 * Settings changed later take effect only on the next init.
 */
package com.dallevex.mtp.logger.wrapper.impl

import android.util.Log

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.logger.wrapper.api.ILoggerWrapper
import com.dallevex.mtp.logger.wrapper.api.LoggerInitDone
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.logwrapper.KLogCfg
import com.dallevex.mtp.logwrapper.KLogImpl
import com.dallevex.service.core.ManagedService

class LoggerWrapper : ManagedService(), ILoggerWrapper {


    /**
     * Logger instance returned by getKLog and handed to MTPApi at the end of init.
     */
    private val mLog = KLogImpl()

    override fun getKLog(): KLogImpl {
        return mLog
    }

    override fun testUnInit1(param: String) {
        Log.e(Kernel.TAG,"it is invoke fun what ILoggerWrapper's testUnInit1-->$param")
    }

    override fun testUnInit() {
        Log.e(Kernel.TAG,"it is invoke fun what ILoggerWrapper's testUnInit")
    }

    override fun init() {
        Log.d("ozl", "logDir= " + Warehouse.logDir)
        // The stored value reads as 0 when none was saved, so the unwrap does not fail on an empty
        // store.
        val maxFileSize = LoggerWrapperSetting.getMaxFileSize(MTPApi.CONTEXT.application)!!
        // Each branch calls getFileNameMode again, so the stored preference is read for every
        // comparison that runs.
        if (LoggerWrapperSetting.FILENAME_MODE_NO_CUT == LoggerWrapperSetting.getFileNameMode(MTPApi.CONTEXT.application)) {
            Log.d(Kernel.TAG, "log mode no cut")
            // Zero means no cap: the config is built without setMaxFileSize. For example, a stored
            // 5242880 goes to setMaxFileSize unchanged, while 0 leaves the size unset.
            if (0L == maxFileSize)
                KLog.init(Kernel.application, KLogCfg()
                        .setLogPath(Warehouse.logDir).setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameNotByDate))
            else KLog.init(Kernel.application, KLogCfg().setLogPath(Warehouse.logDir)
                    .setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameNotByDate).setMaxFileSize(maxFileSize))

        } else if (LoggerWrapperSetting.FILENAME_MODE_TIME == LoggerWrapperSetting.getFileNameMode(MTPApi.CONTEXT.application)) {
            Log.d(Kernel.TAG, "log mode time")
            if (0L == maxFileSize)
                KLog.init(Kernel.application, KLogCfg().setLogPath(Warehouse.logDir).setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameByTime))
            else KLog.init(Kernel.application, KLogCfg().setLogPath(Warehouse.logDir).setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameByTime).setMaxFileSize(maxFileSize))
        } else {
            // Reached for FILENAME_MODE_DEFAULT and for any other stored string, so unknown modes
            // fall back to the plain config.
            Log.d(Kernel.TAG, "log mode normal")
            if (0L == maxFileSize)
                KLog.init(Kernel.application, KLogCfg().setLogPath(Warehouse.logDir))
            else KLog.init(Kernel.application, KLogCfg().setLogPath(Warehouse.logDir).setMaxFileSize(maxFileSize))

        }
        KLog.setSysLogEnabled(true)
        // Registration happens only after KLog.init and the system-log switch have run.
        MTPApi.setLogger(mLog)
    }

    override fun getInitDoneMsg(): INecessaryMessage = LoggerInitDone()

    override fun initProcessCluster(): MutableList<String> = mutableListOf()
    override fun initInMainThread(): Boolean = true
}
