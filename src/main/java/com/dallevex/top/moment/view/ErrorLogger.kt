/*
 * Acts as an RxJava error consumer that logs every received throwable through KLog.error under the
 * MomentSubscriptionView tag.
 */
package com.dallevex.top.moment.view

import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.functions.Consumer

/**
 * 统一的处理Error
 */
internal object ErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        logError(t)
    }

    fun logError(t: Throwable?) {
        KLog.error("MomentSubscriptionView", t)
    }
}
