/*
 * Pages one group's messages from the local message box into a LiveData list, newest first.
 * loadInit fetches the first maxSize matching messages, and loadBefore appends the next limit
 * older ones, starting at loadBeforeOffset. Each query runs on the IO dispatcher, and the new list
 * is published on Main. While the stored count exceeds what has been loaded, the shared
 * placeholder sits at the end of the list.
 */
package com.dallevex.top.group

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.db.GroupMessageInfo
import com.dallevex.top.editor.model.EditorMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupChatDataSource(
    private val scope: CoroutineScope, val groupId: Long, val limit: Long,
    val maxSize: Long
) {
    companion object {
        const val LOAD_INIT = 0
        const val LOAD_BEFORE = 1
    }

    private val messageBox = GroupManager.getInstance().messageBox
    val listLiveData = MutableLiveData<ArrayList<GroupMessage>>(arrayListOf())
    // Marker item appended to the list while older messages are still available
    private val placeholder: GroupMessage = GroupMessage().apply {
        msgType = 1000
    }
    /**
     * Set at the start of a load and cleared only after publishing. loadBefore returns early while
     * it is set, but loadInit does not check it.
     */
    private var loading = false
    /**
     * Count of messages fetched so far, used as the next query's offset. For example, maxSize 50
     * returns 50, so the offset is 50. A following loadBefore with limit 20 reads rows 50 to 69,
     * and the offset becomes 70.
     */
    private var loadBeforeOffset = 0L

    var lastLoadSize = 0

    fun loadInit() {
        loading = true
        loadMode = LOAD_INIT
        scope.launch(Dispatchers.Main) {
            val newList = withContext(Dispatchers.IO) {
                val list = messageBox.query().equal(GroupMessageInfo.groupId, groupId)
                    .between(GroupMessageInfo.msgType, 0, 4).or().equal(GroupMessageInfo.msgType, 22)
                    .orderDesc(GroupMessageInfo.__ID_PROPERTY)
                    .build()
                    .find(0, maxSize)
                loadBeforeOffset = list.size.toLong()
                parseMediaInfo(list)
                val count = messageBox.query().equal(GroupMessageInfo.groupId, groupId)
                    .between(GroupMessageInfo.msgType, 0, 4).or().equal(GroupMessageInfo.msgType, 22)
                    .build()
                    .count()
                // If fewer messages are loaded than exist, the placeholder marks that more remain.
                // For example, 50 loaded of 120 stored appends it.
                if (loadBeforeOffset != count) {
                    list.add(placeholder)
                }
                val newList = ArrayList<GroupMessage>()
                newList.addAll(list)
                return@withContext newList
            }
            listLiveData.value = newList
            loading = false
        }
    }

    fun loadBefore() {
        if (loading) return
        loading = true
        loadMode = LOAD_BEFORE
        scope.launch(Dispatchers.Main) {
            // Snapshots the current list on Main before switching threads, so IO work never
            // touches the LiveData value.
            val oldList = ArrayList(listLiveData.value!!)
            val newList = withContext(Dispatchers.IO) {
                val list = messageBox.query().equal(GroupMessageInfo.groupId, groupId)
                    .between(GroupMessageInfo.msgType, 0, 4).or().equal(GroupMessageInfo.msgType, 22)
                    .orderDesc(GroupMessageInfo.__ID_PROPERTY)
                    .build()
                    .find(loadBeforeOffset, limit)
                parseMediaInfo(list)
                // Rows returned by this page, counted before any placeholder is appended.
                lastLoadSize = list.size
                loadBeforeOffset += list.size
                val count = messageBox.query().equal(GroupMessageInfo.groupId, groupId)
                    .between(GroupMessageInfo.msgType, 0, 4).or().equal(GroupMessageInfo.msgType, 22)
                    .build()
                    .count()
                if (loadBeforeOffset != count) {
                    list.add(placeholder)
                }
                // Drops the previous page's placeholder so that at most one remains, at the very
                // end.
                oldList.remove(placeholder)
                val newList = ArrayList<GroupMessage>()
                newList.addAll(oldList)
                newList.addAll(list)
                return@withContext newList
            }
            listLiveData.value = newList
            loading = false
        }
    }

    /**
     * Types 2 and 3 carry JSON in msg, which is parsed into mediaInfo. On a parse failure the
     * error is logged, mediaInfo is left unchanged, and the remaining messages are still
     * processed.
     */
    private fun parseMediaInfo(list: List<GroupMessage>) {
        list.forEach {
            when (it.msgType) {
                2 -> {
                    try {
                        it.mediaInfo = JsonUtils.parseJson(it.msg, EditorMediaItem::class.java)
                    } catch (t: Throwable) {
                        KLog.error(
                            "GroupChatDataSource", "ChatMediaInfo json format error", t
                        )
                    }
                }
                3 -> {
                    try {
                        it.mediaInfo = JsonUtils.parseJson(it.msg, EditorMediaItem::class.java)
                    } catch (t: Throwable) {
                        KLog.error(
                            "GroupChatDataSource", "ChatMediaInfo json format error", t
                        )
                    }
                }
            }
        }
    }

    /**
     * Set at the start of each load, so observers can tell which kind of load produced the latest
     * list.
     */
    var loadMode = LOAD_INIT
        private set
}
