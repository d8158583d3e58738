/*
 * Exposes the shared GUID property alongside the standard SDK wrapper contract.
 */
package com.dallevex.mtp.ns.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.utils.bind.DependencyProperty

interface INSWrapper : ISDKWrapper {

    fun getGUID(): DependencyProperty<String>
}
