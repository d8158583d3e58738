/*
 * Shows the save-success toast only when the emitted result is exactly true; false or null
 * emissions do nothing.
 */
package com.dallevex.top.group

import com.dallevex.core.util.ToastUtils
import com.dallevex.top.R
import io.reactivex.functions.Consumer

object SaveResultHandler: Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        onSaveResult(t)
    }
    fun onSaveResult(b1: Boolean?) {
        if (b1 != null && b1){
            ToastUtils.showToastResource(R.string.group_setting_qrcode_save_success)
        }
    }
}
