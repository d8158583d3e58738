/*
 * Logs each parameter config pair under App.TAG, ignores experiment results and logs request
 * errors; a null configs map logs nothing.
 */
package com.dallevex.top

import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener
import com.dallevex.mtp.logwrapper.KLog

/**
 * 参数配置监听
 *
 */
internal class DynamicConfigListener : IDataConfigListener {
    override fun onParamsConfigResult(configs: Map<String, String>?, extra: String?) {
        configs?.let {
            for ((key, value) in it) {
                KLog.info(App.TAG, "onParamsConfigResult, key=$key, value=$value")
            }
        }
    }

    /**
     * Experiment configs and the query id are dropped.
     */
    override fun onExperimentResult(configs: MutableMap<String, String>?, queryId: String?) {
    }

    override fun onDynamicConfigRequestError(error: String?, detail: String?) {
        KLog.error(App.TAG, "onDynamicConfigRequestError failed: $error")
    }
}
