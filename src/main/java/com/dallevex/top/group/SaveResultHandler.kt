package com.dallevex.top.group

import com.dallevex.core.util.ToastUtils
import com.dallevex.top.R
import io.reactivex.functions.Consumer

object SaveResultHandler: Consumer<Any> {
    override fun accept(t: Any?) {
        onSaveResult(t as Boolean?)
    }
    fun onSaveResult(b1: Boolean?) {
        // The toast shows only for a non-null true. Null or false stays silent.
        if (b1 != null && b1){
            ToastUtils.showToastResource(R.string.group_setting_qrcode_save_success)
        }
    }
}
