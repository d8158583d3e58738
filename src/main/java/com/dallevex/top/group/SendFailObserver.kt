/*
 * Shows each error text from the chat view model as a toast and reports a failed-send event for
 * the group.
 */
package com.dallevex.top.group

import androidx.lifecycle.Observer
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent

internal class SendFailObserver(val groupId: Long) : Observer<String> {
    override fun onChanged(t: String?) {
        ToastUtils.showToast(t)
        UmengEvent.USR_CLICK_SEND_GROUP_DETAIL.report("ID", groupId, "status", "fail")
    }

}
