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
        DynamicConfigManager.getInstance().queryDynamicConfig()
        DynamicConfigManager.getInstance().registerListener(DynamicConfigListener())
    }
}
