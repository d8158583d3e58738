/*
 * Answers the hot-fix SDK's background query with Utils.isBackground and ignores patch results.
 */
package com.dallevex.top

import com.dallevex.mtp.hyhotfix.basic.HotFixSdk
import com.dallevex.mtp.hyhotfix.tinker.util.Utils

/**
 * 热修复回调
 *
 */
internal class HotFixCallback : HotFixSdk.Callback {
    override fun isAppBackground(): Boolean {
        return Utils.isBackground()
    }

    override fun onPatchResult(patch: Int) {
    }
}
