package com.dallevex.mtp.logger.wrapper.api

import com.dallevex.mtp.furion.core.annotation.UnSafeInvoke
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.logwrapper.KLogImpl

/**
 * Logger wrapper: the KLogImpl from getKLog is only valid once the SDK init has run.
 */
interface ILoggerWrapper : ISDKWrapper {

    /**
     * get is valid after SDK init.
     */
    @UnSafeInvoke()
    fun getKLog(): KLogImpl

    /**
     * use for test the kernel sdk  no init is right or not.
     */
    fun testUnInit()

    /**
     * use for test the kernel sdk  no init is right or not.
     */
    fun testUnInit1(info: String)
}
