/*
 * Loads a group's details, its member list and the signed-in user's own member record, and changes
 * that user's toggles for the group or makes them leave it. Each call builds a request stamped
 * with the user id and the current time, makes a blocking RPC on the IO dispatcher, then hops to
 * Main to log and publish the result to LiveData. modifySetting publishes changes optimistically,
 * building each request on the newest unanswered one rather than on the published value.
 */
package com.dallevex.top.group

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetGroupInfoReq
import com.duowan.topplayer.GetGroupMemberListReq
import com.duowan.topplayer.GetGroupMemberReq
import com.duowan.topplayer.GetGroupMemberRsp
import com.duowan.topplayer.GroupInfo
import com.duowan.topplayer.GroupMemberInfo
import com.duowan.topplayer.ModifyGroupMemberReq
import com.duowan.topplayer.ModifyGroupMemberRsp
import com.duowan.topplayer.SubGroupReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupSettingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Published only on Main; a null response leaves each of these LiveData values unchanged.
     */
    val groupInfo = MutableLiveData<GroupInfo>()
    val groupMembers = MutableLiveData<ArrayList<GroupMemberInfo>>()
    val myMember = MutableLiveData<GroupMemberInfo>()
    // Latest member state sent by modifySetting and not yet answered.
    private var pendingMember: GroupMemberInfo? = null

    fun fetchGroupSetting(groupId: Long) {
        val req = GetGroupInfoReq()
        req.tId = UserManager.getInstance().getUserId()
        req.seq = System.currentTimeMillis().toString()
        req.groupId = groupId
        KLog.info(TAG, "fetch group setting req is $req")

        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    // blockingSingle waits on the IO thread; an exception it throws skips the Main
                    // block, and onError only logs.
                    NS.get(UI::class.java).getGroupInfo(req).blockingSingle()
                }
                withContext(Dispatchers.Main) {
                    KLog.info(TAG, "fetch group setting result  is $rsp")
                    rsp?.let {
                        groupInfo.value = it.info
                    }
                }
            }

            onError = {
                KLog.error(TAG, "fetch group setting error +$it")
            }
        }

    }

    fun fetchMemberList(groupId: Long) {
        val req = GetGroupMemberListReq()
        req.tId = UserManager.getInstance().getUserId()
        req.seq = System.currentTimeMillis().toString()
        req.groupId = groupId
        // Always requests from seed 0, so only the first page the server returns is published.
        req.seed = 0
        KLog.info(TAG, "fetch member list req is $req")

        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    NS.get(UI::class.java).getGroupMemberList(req).blockingSingle()
                }
                withContext(Dispatchers.Main) {
                    KLog.info(TAG, "fetch member lis result  is $rsp")
                    rsp?.let {
                        groupMembers.value = it.list
                    }
                }
            }

            onError = {
                KLog.error(TAG, "fetch member liserror +$it")
            }
        }
    }

    fun fetchMyGroupSetting(groupId: Long) {
        val req = GetGroupMemberReq()
        req.tId = UserManager.getInstance().getUserId()
        req.seq = System.currentTimeMillis().toString()
        req.groupId = groupId
        KLog.info(TAG, "fetch my setting req is $req")

        viewModelScope.safeLaunch {
            block = {
                var rsp: GetGroupMemberRsp? = null
                var top: Boolean = false
                withContext(Dispatchers.IO) {
                    rsp = NS.get(UI::class.java).getUserGroupMember(req).blockingSingle()
                    // Read on the same IO hop as the RPC so both values are ready before the Main
                    // block uses them.
                    top = GroupManager.getInstance().isTop(groupId)
                }
                withContext(Dispatchers.Main) {
                    KLog.info(TAG, "fetch my setting result  is $rsp")
                    rsp?.let {
                        // head is set from the local pin (GroupManager.isTop), not from the server response,
                        // before the member is published.
                        it.info.head = if (top) 1 else 0
                        myMember.value = it.info
                    }
                }
            }
            onError = {
                KLog.error(TAG, "fetch my setting error +$it")
            }
        }
    }

    fun modifySetting(disturb: Boolean? = null, top: Boolean? = null) {
        // Nothing to base a change on until fetchMyGroupSetting has published a member.
        if (myMember.value == null) {
            return
        }
        // Using the unanswered request lets quick repeated taps build on each other, e.g. top=true
        // then disturb=true before any reply sends block=1 with head=1.
        val current = pendingMember ?: myMember.value!!
        // Setting the toggles to the latest requested state changes nothing.
        if (disturb?.let { it == current.block > 0 } != false && top?.let { it == current.head > 0 } != false) return
        val req = ModifyGroupMemberReq()
        req.tId = UserManager.getInstance().getUserId()
        req.seq = System.currentTimeMillis().toString()

        // Works on a copy, so the published member is not mutated before the reply; this same
        // object is then mutated below and stays referenced by pendingMember.
        val groupMemberInfo = current.clone() as GroupMemberInfo
        pendingMember = groupMemberInfo

        disturb?.apply {
            groupMemberInfo.block = if (this) 1 else 0
        }

        top?.apply {
            groupMemberInfo.head = if (this) 1 else 0
            // The local pin is written at once, before the request is sent, unlike the silence
            // flag.
            GroupManager.getInstance().setTop(groupMemberInfo.groupId, this)
        }

        req.info = groupMemberInfo
        KLog.info(TAG, "modify setting req is $req")

        viewModelScope.safeLaunch {
            block = {
                var rsp: ModifyGroupMemberRsp? = null
                withContext(Dispatchers.IO) {
                    rsp = NS.get(UI::class.java).modifyUserGroupMember(req).blockingSingle()
                    disturb?.let {
                        // Runs only after blockingSingle returns, so a failed request never stores
                        // the silence flag.
                        GroupManager.getInstance().setSilence(groupMemberInfo.groupId, if (it) 1 else 0)
                    }
                }
                withContext(Dispatchers.Main) {
                    KLog.info(TAG, "modify setting result  is $rsp")
                    // Publishes the sent copy, not anything from rsp.
                    myMember.value = groupMemberInfo
                    // Identity check: a newer modifySetting call has replaced pendingMember, so
                    // clearing it here would make later calls build on a stale published value.
                    if (pendingMember === groupMemberInfo) pendingMember = null
                }
            }
            // myMember stays at its last published state; only the pending marker is dropped, and
            // only if no newer request replaced it.
            onError = {
                if (pendingMember === groupMemberInfo) pendingMember = null
                KLog.error(TAG, "fetch  modify setting error +$it")
            }
        }
    }

    fun quitGroup(groupId: Long, result: Consumer<Boolean>) {
        val req = SubGroupReq()
        req.tId = UserManager.getInstance().getUserId()
        req.seq = System.currentTimeMillis().toString()
        req.groupId = groupId
        // Passed through unchanged from the code.
        req.type = 2
        KLog.info(TAG, "quit group req is $req")
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    NS.get(UI::class.java).subGroup(req).blockingSingle()
                }
                withContext(Dispatchers.Main) {
                    // The caller is told of success before GroupManager.onRemovedFromGroup runs.
                    result.accept(true)
                    KLog.info(TAG, "quit group  result  is $rsp")
                    GroupManager.getInstance().onRemovedFromGroup(groupId, "你已退出群组")
                }
            }
            onError = {
                result.accept(false)
                KLog.error(TAG, "quit group error +$it")
            }
        }
    }

    companion object {
        private const val TAG = "GroupSettingViewModel"
    }
}
