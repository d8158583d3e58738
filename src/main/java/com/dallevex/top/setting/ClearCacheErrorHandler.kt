/*
 * Logs failures of the cache-clearing chain in SettingActivity under the "SettingActivity" tag.
 */
package com.dallevex.top.setting

import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.functions.Consumer

object ClearCacheErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        logError(t)
    }

    private fun logError(t: Throwable) {
        KLog.error("SettingActivity", t)
    }

}
