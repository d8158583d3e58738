/*
 * Exposes the A/B experiment map and dynamic parameter map. Both are marked @UnSafeInvoke and may
 * return null.
 */
package com.dallevex.mtp.dynamicconfig.wrapper.api

import com.dallevex.mtp.furion.core.annotation.UnSafeInvoke
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

interface IDynamicConfigWrapper : ISDKWrapper {
    @UnSafeInvoke
    fun getExperimentConfig(): MutableMap<String, String>?

    @UnSafeInvoke
    fun getDynamicConfig(): MutableMap<String, String>?
}
