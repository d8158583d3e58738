package com.dallevex.top.group

import com.duowan.topplayer.SubGroupReq
import com.duowan.topplayer.api.UI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.db.GroupInfoDB
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.user.UserManager
import java.util.UUID

/**
 * The join request of GroupManager.joinGroup: subGroup type 1 with the invitor (0 for none). It
 * blocks, so it runs off the main thread; a refusal comes back as the thrown WUP error.
 */
internal class GroupManagerJoinGroupRequestTask(
    private val groupInfo: GroupInfoDB,
    private val invitorUid: Long,
    private val messageListCache: List<GroupMessage>?
) {
    operator fun invoke() {
        val rsp = NS.get(UI::class.java).subGroup(SubGroupReq().apply {
            tId = UserManager.getInstance().userId
            seq = UUID.randomUUID().toString()
            groupId = groupInfo.groupId
            type = 1
            invitor = invitorUid
        }).blockingSingle()
        KLog.info("GroupManager", "join ${groupInfo.groupId} with ${messageListCache?.size ?: 0} cached: ${rsp.msg}")
    }
}
