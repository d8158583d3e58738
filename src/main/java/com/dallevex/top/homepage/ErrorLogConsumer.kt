/*
 * Logs each Throwable an Rx stream delivers under the homepage fragment's tag, so subscribers can
 * pass it as their error handler.
 */
package com.dallevex.top.homepage

import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.functions.Consumer

object ErrorLogConsumer:Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(throwable: Throwable){
        KLog.error(HomepageTagFragment.TAG,throwable)
    }
}
