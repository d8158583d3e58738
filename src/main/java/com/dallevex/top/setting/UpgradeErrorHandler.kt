/*
 * Logs an upgrade-stream failure and reports the same "noupdate" event, so a failed check counts
 * as no update.
 */
package com.dallevex.top.setting

import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.functions.Consumer

object UpgradeErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        logError(t)
    }

    private fun logError(t: Throwable) {
        UmengEvent.sys_show_setting.report("status", "noupdate")
        KLog.error("SettingActivity", t)
    }

}
