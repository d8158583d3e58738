/*
 * Reports a successful-send event for its group on each change; the Int value itself is ignored.
 */
package com.dallevex.top.group

import androidx.lifecycle.Observer
import com.dallevex.core.util.UmengEvent

internal class SendSuccessObserver(val groupId: Long) : Observer<Int> {
    override fun onChanged(t: Int?) {
        UmengEvent.USR_CLICK_SEND_GROUP_DETAIL.report("ID", groupId, "status", "success")
    }
}
