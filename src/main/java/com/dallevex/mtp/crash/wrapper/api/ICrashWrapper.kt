/*
 * Declares the crash SDK wrapper, adding a hook to deliberately trigger a crash.
 */
package com.dallevex.mtp.crash.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

interface ICrashWrapper : ISDKWrapper {

    fun testCrash()
}
