/*
 * On a failed group load, clears the pulling flag that the load step set and logs the error under
 * the view model's tag.
 */
package com.dallevex.top.group

import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.group.GroupChatViewModel.GroupLoadBlock

internal class GroupLoadErrorHandler(private val block: GroupLoadBlock) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        block.viewModel.isPulling = false
        KLog.error(block.viewModel.logTag, error)
    }
}
