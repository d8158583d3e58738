/*
 * Loads one page of group chats for the current user and the set themeId per call, blocking until
 * the response arrives. Each group's chat contents are cut down to non-null entries with msgType 0
 * before the groups are appended to the caller's list, and the response seed is returned for the
 * next page. Groups are keyed by groupId with deduplication switched on.
 */
package com.dallevex.top.homepage.viewmodel

import android.app.Application
import com.duowan.topplayer.GetGroupListReq
import com.duowan.topplayer.GroupChatContentInfo
import com.duowan.topplayer.GroupInfoExternal
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseListViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager

class GroupChatListVm(application: Application) : BaseListViewModel<GroupInfoExternal>(application) {

    /**
     * Read on every call and sent as the request themeId, so it must be set before pages are
     * loaded.
     */
    var themeId = 0L

    override fun shouldDeduplicate() = true

    override fun getItemKey(data: GroupInfoExternal): String {
        return data.groupId.toString()
    }

    /**
     * The incoming seed is sent as the request seed and the response seed is returned, so each
     * call continues where the previous response ended. blockingSingle throws unless exactly one
     * response arrives, so a failed request raises instead of returning.
     */
    override fun computeNextSeed(lSeed: Long, listResult: ArrayList<GroupInfoExternal>): Long {
        val groupReq = GetGroupListReq()
        groupReq.tId = UserManager.getInstance().getUserId()
        groupReq.seq = System.currentTimeMillis().toString()
        groupReq.themeId = themeId
        groupReq.seed = lSeed
        KLog.info(TAG, "group chat req is $groupReq")
        val groupRsp = NS.get(UI::class.java).getGroupList(groupReq).blockingSingle()
        KLog.info(TAG, "rsp is $groupRsp")

        // keep only chat contents whose msgType is 0
        val groupList = ArrayList<GroupInfoExternal>()
        for (groupInfoExternal in groupRsp.list) {
            // The filtered list replaces chatContents on the group object itself, so dropped
            // entries are gone from the instance passed on.
            groupInfoExternal.chatContents = groupInfoExternal.chatContents.filter {
                it != null && it.msgType == 0
            } as ArrayList<GroupChatContentInfo>
            groupList.add(groupInfoExternal)
        }
        listResult.addAll(groupList)
        return groupRsp.seed
    }

    companion object {
        private const val TAG = "GroupChatListViewModel"
    }
}
