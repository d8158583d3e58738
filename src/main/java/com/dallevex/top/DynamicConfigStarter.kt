package com.dallevex.top

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager

/**
 * 参数配置拉取
 *
 */
internal object DynamicConfigStarter : Runnable {
    /**
     * Runs once on the main thread, posted from App.onCreate.
     */
    override fun run() {
        // The listener is registered first, so an answer that comes at once is not missed.
        DynamicConfigManager.getInstance().registerListener(DynamicConfigListener())
        DynamicConfigManager.getInstance().queryDynamicConfig()
    }
}
