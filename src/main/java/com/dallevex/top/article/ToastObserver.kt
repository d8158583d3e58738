/*
 * Shows each emitted string directly as a toast, unlike CommentErrorObserver, which substitutes a
 * fixed message.
 */
package com.dallevex.top.article

import androidx.lifecycle.Observer
import com.dallevex.core.util.ToastUtils

object ToastObserver : Observer<String> {

    override fun onChanged(t: String) {
        showToast(t)
    }

    fun showToast(errorMessage: String) {
        ToastUtils.showToast(errorMessage)
    }

}
