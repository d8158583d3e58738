package com.dallevex.mtp.furion.core.wrapper

import com.dallevex.mtp.furion.core.message.INecessaryMessage

import java.util.ArrayList

/**
 * used for provide a default Wrapper Superclass
 */
abstract class AbstractSDKWrapper : ISDKWrapper {

    /**
     * Each subclass supplies its own message list, and init stays a no-op unless overridden.
     */
    abstract fun getMessages(): java.util.ArrayList<INecessaryMessage>

    /**
     * do not need initialized here.
     */

    override fun init() {
    }

}
