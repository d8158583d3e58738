/*
 * Runs DynamicConfigManager as a managed service off the main thread, only in the process named
 * after the package. init sets the Android id as "client_mid" and then starts the manager with
 * DynamicConfigInitCallback. The getters read the manager's latest experiment and parameter maps.
 */
package com.dallevex.mtp.dynamicconfig.wrapper.impl

import com.dallevex.service.core.ManagedService
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.mtp.dynamicconfig.wrapper.api.DynamicConfigInitDone
import com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage

import java.util.ArrayList

class DynamicConfigWrapper : ManagedService(), IDynamicConfigWrapper {

    override fun initInMainThread(): Boolean {
        return false
    }

    override fun init() {
        // The request parameter is set before init is called.
        DynamicConfigManager.getInstance().setRequestParam("client_mid", Warehouse.androidId)
        DynamicConfigManager.getInstance().init(DynamicConfigInitCallback())
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return DynamicConfigInitDone()
    }

    /**
     * A one-element list holding only the main process name, the application's package name.
     */
    override fun initProcessCluster(): List<String> {
        val list = ArrayList<String>()
        list.add(Kernel.application.packageName)
        return list
    }

    /**
     * Returns null when the manager has no experiment config yet, for example before it has
     * finished loading.
     */
    override fun getExperimentConfig(): MutableMap<String, String>? {
        return DynamicConfigManager.getInstance().experimentConfig?.map
    }

    override fun getDynamicConfig(): MutableMap<String, String>? {
        return DynamicConfigManager.getInstance().paramsConfig?.map
    }
}
