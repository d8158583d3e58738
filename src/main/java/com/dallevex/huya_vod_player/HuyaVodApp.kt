/*
 * Starts the HYSDK media SDK from this module's app-init hook; the data-init hook does nothing. A
 * log directory is picked first: "log/hy_media" under external app files if that storage exists,
 * otherwise the internal files directory. That path then goes to HYSDK with signal-client and
 * monitor-report settings.
 */
package com.dallevex.huya_vod_player

import android.app.Application
import android.util.Log

import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.api.HYSDK
import com.dallevex.top.router.ModuleInitializer

import java.io.File

class HuyaVodApp : ModuleInitializer {

    private fun initHyMediaSdk(application: Application) {
        // getExternalFilesDir returns null when external storage is unavailable, so the else
        // branch falls back to internal storage, which always exists.
        var dirname: File? = application.getExternalFilesDir("log")
        if (dirname != null) {
            dirname = File(dirname, "hy_media")
            dirname.mkdirs()
        } else {
            dirname = application.getFilesDir()
        }
        Log.i("HuyaVodApp", "initHyMediaSdk: " + dirname!!.absolutePath)
        val runEnvType = HYConstant.RunEnvType.domesticOfficial
        val mAppUA = "mAppUA"
        val mAppSrc = "mAppSrc"
        // Passes the chosen directory as a string along with the domestic-official run
        // environment.
        HYSDK.getInstance().init(application, 180000,
                dirname.toString(), HYConstant.SignalClientInfo(mAppUA, mAppSrc, runEnvType,
                true), HYConstant.MonitorReportInfo("demo", "https://report.media.example", "https://config.media.example"))
    }

    override fun initModuleApp(application: Application) {
        initHyMediaSdk(application)
    }

    override fun initModuleData(application: Application) {
    }
}
