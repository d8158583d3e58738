/*
 * Logs each RxJava error it receives under the GroupChatActivity tag through KLog.
 */
package com.dallevex.top.group

import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(th: Throwable) {
        KLog.error("GroupChatActivity",th)
    }
}
