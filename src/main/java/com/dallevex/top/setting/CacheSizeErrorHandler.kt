/*
 * Logs failures of the cache-size calculation in SettingActivity under the "SettingActivity" tag.
 */
package com.dallevex.top.setting

import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.functions.Consumer

object CacheSizeErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        logError(t)
    }

    private fun logError(t: Throwable) {
        KLog.error("SettingActivity", t)
    }

}
