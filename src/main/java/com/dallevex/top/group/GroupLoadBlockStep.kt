/*
 * Marks the block's view model as pulling, then suspends while fetching visitor messages for its
 * group.
 */
package com.dallevex.top.group

import com.dallevex.top.group.GroupChatViewModel.GroupLoadBlock

internal class GroupLoadBlockStep(private val block: GroupLoadBlock) {


    suspend operator fun invoke() {
        block.viewModel.isPulling = true
        block.viewModel.getMessageForVisitor(block.groupId)
    }
}
