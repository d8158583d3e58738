package com.dallevex.top

import com.dallevex.mtp.hyhotfix.basic.HotFixSdk

/**
 * 热修复回调
 *
 */
internal class HotFixCallback : HotFixSdk.Callback {
    override fun isAppBackground(): Boolean {
        return isAppBackground()
    }

    /**
     * Patch result codes are received here but not used.
     */
    override fun onPatchResult(patch: Int) {
    }
}
