/*
 * Shows one fixed "failed to get comment list" toast for every emitted message; the string
 * received is not displayed.
 */
package com.dallevex.top.article

import androidx.lifecycle.Observer
import com.dallevex.core.util.ToastUtils
import com.dallevex.top.R

object CommentErrorObserver : Observer<String> {

    override fun onChanged(t: String) {
        showError(t)
    }

    fun showError(t: String) {
        ToastUtils.showToastResource(R.string.get_comment_list_failed)
    }

}
