/*
 * Loads a group's full member list from the server and turns it into a letter-grouped list for
 * display. fetchMemberList pages through GetGroupMemberList on the IO dispatcher until a response
 * carries seed -2. It maps each member that has user info to a GroupMemberBean keyed by the first
 * pinyin letter of the nickname, sorts them and inserts GroupMemberLetterBean header rows, lifting
 * the first host found to the top. Results are published on the main thread to listData, indexList
 * and memberIndexMap, which are meant to be read together.
 */
package com.dallevex.top.group

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetGroupMemberListReq
import com.duowan.topplayer.GetGroupMemberListRsp
import com.duowan.topplayer.GroupMemberInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.group.model.GroupMemberBean
import com.dallevex.top.group.model.GroupMemberLetterBean
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.PinyinUtils
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupMemberViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "GroupMemberViewModel"
    }

    /**
     * Mixed rows of GroupMemberLetterBean headers and GroupMemberBean members; indexList holds
     * each letter once in list order, and memberIndexMap maps that letter to the position in
     * listData of its first member row, not its header.
     */
    val listData = MutableLiveData<ArrayList<Any>>()
    val indexList = MutableLiveData<ArrayList<String>>()
    val memberIndexMap = HashMap<String, Int>()


    fun fetchMemberList(groupId: Long) {
        val req = GetGroupMemberListReq()
        req.tId = UserManager.getInstance().getUserId()
        req.seq = System.currentTimeMillis().toString()
        req.groupId = groupId
        // The first page is requested with seed 0; each response's seed is copied back into req so
        // the next call continues from there.
        req.seed = 0L
        KLog.info(TAG, "fetch member list req is ${req}")

        viewModelScope.safeLaunch {

            block = {
                val listData = ArrayList<Any>()
                val indexString = ArrayList<String>()
                val map = HashMap<String, Int>()
                withContext(Dispatchers.IO) {
                    var seed: Long
                    val memberList = ArrayList<GroupMemberInfo>()
                    // Blocks the IO thread on each page and stops only when a page reports seed
                    // -2, so every page's members are collected before any rows are built.
                    do {
                        val rsp = NS.get(UI::class.java)
                                .getGroupMemberList(req).blockingSingle() as GetGroupMemberListRsp
                        seed = rsp.seed
                        req.seed = rsp.seed
                        memberList.addAll(rsp.list)
                    } while (seed != -2L)
                    KLog.info(
                            TAG,
                            "fetch member lis result  is ${memberList.size}"
                    )
                    // 数据列表
                    val listBean = ArrayList<GroupMemberBean>()
                    memberList.forEach {
                        val user = it.user
                        if (user != null) {
                            GroupMemberBean(user.uid).apply {
                                avatar = user.avatarUrl
                                userName = user.nickname
                                // 标记群主
                                isHost = it.memberType == 3
                                val pinKey = PinyinUtils.toPinyin(user.nickname)
                                // A nickname whose pinyin starts with "z" gives firstKey "Z" and
                                // sortLetter "Z"; a digit, a symbol or an empty nickname gives
                                // "#".
                                val firstC = pinKey.take(1)
                                val firstKey = firstC.toUpperCase()
                                sortLetter = if (firstKey.matches(Regex("[A-Z]"))) {
                                    firstKey.toUpperCase()
                                } else {
                                    "#"
                                }
                                listBean.add(this)
                            }
                        }
                    }
                    Collections.sort(
                            listBean,
                            GroupMemberListActivity.GroupMemberComparator()
                    )
                    var letter = ""
                    var target: GroupMemberBean? = null
                    // Trace with sorted [Amy (host), Ann, Bob]: Amy is held back, Ann adds header
                    // A at 0 and herself at 1 so A maps to 1, Bob adds header B at 2 and himself
                    // at 3 so B maps to 3; inserting Amy at 0 later shifts these to 2 and 4.
                    listBean.forEachIndexed { index, groupMemberBean ->
                        //只有一个群主
                        if (target == null && groupMemberBean.isHost) {
                            target = groupMemberBean
                            return@forEachIndexed
                        }
                        if (groupMemberBean.sortLetter != letter) {
                            letter = groupMemberBean.sortLetter
                            listData.add(GroupMemberLetterBean(letter))
                        }
                        //加入数据列表
                        listData.add(groupMemberBean)
                        if (!indexString.contains(groupMemberBean.sortLetter)) {
                            indexString.add(groupMemberBean.sortLetter)
                            map[groupMemberBean.sortLetter] = listData.size - 1
                        }
                    }
                    // The host row sits above the first header, so it has no letter of its own and
                    // is not in indexList.
                    if (target != null) {
                        listData.add(0, target!!)
                        // Every letter's row moved down by the host row above them.
                        map.keys.forEach { key -> map[key] = map[key]!! + 1 }
                    }
                }
                withContext(Dispatchers.Main) {
                    this@GroupMemberViewModel.listData.value = listData
                    this@GroupMemberViewModel.indexList.value = indexString
                    // Cleared before refilling so letters from an earlier fetch do not linger.
                    this@GroupMemberViewModel.memberIndexMap.clear()
                    this@GroupMemberViewModel.memberIndexMap.putAll(map)
                }
            }

            onError = { KLog.error(TAG, "fetch member liserror +$it") }
        }
    }

}
