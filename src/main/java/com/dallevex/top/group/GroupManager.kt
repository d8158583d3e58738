package com.dallevex.top.group

import androidx.lifecycle.MutableLiveData
import com.duowan.topplayer.GetUserGroupListReq
import com.duowan.topplayer.GetUserTotalReq
import com.duowan.topplayer.GroupData
import com.duowan.topplayer.GroupNoticeInfo
import com.duowan.topplayer.UserHistoryMsgListReq
import com.duowan.topplayer.UserId
import com.duowan.topplayer.api.UI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.top.OnlinePushManager
import com.dallevex.top.db.GroupInfoDB
import com.dallevex.top.db.GroupInfoDBInfo
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.db.GroupMessageInfo
import com.dallevex.top.db.GroupSessionUnread
import com.dallevex.top.db.GroupSessionUnreadInfo
import com.dallevex.top.db.ObjectBoxManager
import com.dallevex.top.db.SnowflakeIdGenerator
import com.dallevex.top.editor.model.EditorMediaItem
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.WupErrorHandler
import io.objectbox.Box
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The joined groups of the signed-in user and their messages, kept in the user's ObjectBox store:
 * group info, messages, per-group unread count and pin. It takes the group pushes of the long link
 * (uri 1001 messages, 1004 notices), keeps the unread total in [messageStore] and tells the
 * [GroupListener]s of a group what changed, always on the main thread.
 */
class GroupManager private constructor() {

    companion object {
        private const val TAG = "GroupManager"
        private const val URI_GROUP_DATA = 1001
        private const val URI_GROUP_NOTICE = 1004

        /** GroupNoticeInfo.type: the user was added to the group, removed from it, or it was dissolved. */
        private const val NOTICE_JOINED = 1
        private const val NOTICE_REMOVED = 2
        private const val NOTICE_DISSOLVED = 3

        private val instance = GroupManager()

        @JvmStatic
        fun getInstance(): GroupManager = instance

        /**
         * A message written by the current user, not yet sent: a fresh local msgId (the server's
         * replaces it once sent), the user's profile, the reply target's fields and the media.
         */
        fun createMessage(
            groupId: Long,
            text: String,
            type: Int,
            reply: GroupMessage? = null,
            media: EditorMediaItem? = null,
            status: Int = 0
        ): GroupMessage {
            val user = UserManager.getInstance()
            val message = GroupMessage(
                msgId = SnowflakeIdGenerator.getInstance().nextId(),
                groupId = groupId,
                sendTime = System.currentTimeMillis(),
                msg = text,
                msgType = type,
                uid = user.uid,
                nick = user.nickname ?: "",
                avatar = user.avatarUrl ?: "",
                sex = user.sex,
                sendState = status,
                replyMsgId = reply?.msgId,
                replyUid = reply?.uid,
                replyNick = reply?.nick,
                replyContent = reply?.msg,
                replyMsgType = reply?.msgType,
                lastSendTime = instance.lastSendTime(groupId)
            )
            message.mediaInfo = media
            return message
        }
    }

    /**
     * Told about one group. Every call comes on the main thread.
     */
    abstract class GroupListener(val groupId: Long) {
        /** The user is no longer a member (removed by the group); the screen goes on as a visitor. */
        abstract fun onGroupRemoved()

        abstract fun onTips(tips: String)

        /** The result of joining: true when the user may now speak, else false with the reason. */
        abstract fun onMuteChanged(unmute: Boolean, tips: String?)

        /** The group is gone for this user (quit or dissolved). */
        abstract fun onNotice(tips: String)

        /** A stored message changed (sent, failed, rejected). */
        abstract fun onMessage(message: GroupMessage)

        /** New messages, oldest first. */
        abstract fun onMessages(messages: ArrayList<GroupMessage>)

        /** The message with this msgId was deleted. */
        abstract fun onValueChanged(messageId: Long)
    }

    /** The unread total of the joined groups that are not on do-not-disturb. */
    val messageStore = MutableLiveData<Int>(0)

    val messageBox: Box<GroupMessage>
        get() = ObjectBoxManager.boxStore.boxFor(GroupMessage::class.java)

    val groupInfoBox: Box<GroupInfoDB>
        get() = ObjectBoxManager.boxStore.boxFor(GroupInfoDB::class.java)

    val unreadBox: Box<GroupSessionUnread>
        get() = ObjectBoxManager.boxStore.boxFor(GroupSessionUnread::class.java)

    private val listeners = CopyOnWriteArrayList<GroupListener>()
    private val visitorGroups = CopyOnWriteArraySet<Long>()
    private val registeredGroups = CopyOnWriteArraySet<Long>()
    private var userId: UserId? = null
    private var pushListening = false

    private val pushCallback = object : OnlinePushManager.OnlinePushCallback {
        override fun onMessage(uri: Int, data: Any?) {
            when {
                uri == URI_GROUP_DATA && data is GroupData -> onGroupData(data)
                uri == URI_GROUP_NOTICE && data is GroupNoticeInfo -> onGroupNotice(data)
            }
        }
    }

    /**
     * Starts for the user: listens to group pushes, then loads the joined groups and their unread
     * messages from the server into the store and registers each group on the long link.
     */
    fun init(userId: UserId) {
        this.userId = userId
        if (!pushListening) {
            pushListening = true
            OnlinePushManager.instance.addListener(pushCallback)
        }
        refreshUnreadTotal()
        if (userId.lUid <= 0) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                syncJoinedGroups(userId)
                syncUnreadMessages(userId)
            } catch (e: Throwable) {
                KLog.error(TAG, "init failed", e)
            }
            refreshUnreadTotal()
        }
    }

    /**
     * On logout: the groups leave the long link and nothing is counted any more.
     */
    fun release() {
        for (groupId in registeredGroups) {
            unregister(groupId)
        }
        registeredGroups.clear()
        visitorGroups.clear()
        userId = null
        if (pushListening) {
            pushListening = false
            OnlinePushManager.instance.removeListener(pushCallback)
        }
        messageStore.postValue(0)
    }

    private fun syncJoinedGroups(userId: UserId) {
        val rsp = NS.get(UI::class.java).getUserGroupList(GetUserGroupListReq().apply {
            tId = userId
            seq = UUID.randomUUID().toString()
        }).blockingSingle()
        val joined = HashSet<Long>()
        for (item in rsp.list ?: arrayListOf()) {
            val info = item.groupInfo ?: continue
            val member = item.groupMemberInfo
            joined.add(info.groupId)
            groupInfoBox.put(GroupInfoDB(findGroupInfo(info.groupId)?.id ?: 0, info.groupId,
                info.cname ?: "", info.iconUrl ?: "", member?.block ?: 0))
            val unread = findUnread(info.groupId) ?: GroupSessionUnread(0, info.groupId, 0)
            unread.topWeight = if ((member?.head ?: 0) > 0) 1 else 0
            unreadBox.put(unread)
            registerGroup(info.groupId)
        }
        // Groups left while this user was away are dropped.
        for (group in groupInfoBox.all) {
            if (group.groupId !in joined) {
                removeLocal(group.groupId)
            }
        }
    }

    private fun syncUnreadMessages(userId: UserId) {
        val totals = NS.get(UI::class.java).getUserUnReadMsgTotal(GetUserTotalReq().apply {
            tId = userId
            seq = UUID.randomUUID().toString()
        }).blockingSingle()
        for (data in totals.list ?: arrayListOf()) {
            val groupId = data.tagetId
            if (findGroupInfo(groupId) == null || data.unReadQty <= 0) {
                continue
            }
            // From the newest message the server gave: the app's own marks (join, unsent) carry local ids.
            val last = messageBox.query().equal(GroupMessageInfo.groupId, groupId).equal(GroupMessageInfo.sendState, 1)
                .orderDesc(GroupMessageInfo.msgId).build().find().firstOrNull { it.msgType != -1 && it.msgType != 22 }
            val rsp = NS.get(UI::class.java).getUserUnReadMsgList(UserHistoryMsgListReq().apply {
                tId = userId
                this.groupId = groupId
                msgId = last?.msgId ?: 0
                count = data.unReadQty.toInt()
            }).blockingSingle()
            val fresh = ArrayList<GroupMessage>()
            for (item in rsp.list ?: arrayListOf()) {
                if (findByMsgId(item.msgId) == null) {
                    fresh.add(toMessage(groupId, item))
                }
            }
            messageBox.put(fresh)
            val unread = findUnread(groupId) ?: GroupSessionUnread(0, groupId, 0)
            unread.unReadCount = data.unReadQty.toInt()
            unreadBox.put(unread)
            dispatch(groupId) { it.onMessages(fresh) }
        }
    }

    /**
     * 加入群
     */
    fun joinGroup(
            groupInfo: GroupInfoDB,
            invitorUid: Long,
            messageListCache: List<GroupMessage>?
    ) = CoroutineScope(Dispatchers.Main).launch {
        // A Ref box lets the error-handler lambda hand back its message, which is read once
        // handleError returns.
        val errTips = Ref.ObjectRef<String?>()
        errTips.element = null
        try {
            // Any failure of the join request ends here, before anything is written locally. The
            // UI gets a failure notice with the handler's message, or null if it gave none.
            withContext(Dispatchers.IO) {
                GroupManagerJoinGroupRequestTask(groupInfo, invitorUid, messageListCache)()
            }
        } catch (e: Throwable) {
            KLog.error(TAG, e)
            WupErrorHandler.handleWupError(e) { _, message -> errTips.element = message }
            notifyBoolAndTips(groupInfo.groupId, false, errTips.element)
            return@launch
        }
        // Local writes are best-effort. A failed box write is only logged, later steps still run
        // and success is still reported.
        try {
            groupInfoBox.put(groupInfo)
        } catch (e: Exception) {
            KLog.warn(TAG, "joinGroup ---> groupInfoBox.put failed")
        }
        try {
            // Without a cache, one message with empty text and -1 is stored. Otherwise the cached
            // list is stored. Either way the joined notice goes in after it.
            if (messageListCache.isNullOrEmpty()) {
                messageBox.put(
                        createMessage(
                                groupInfo.groupId,
                                "",
                                -1,
                                status = 1
                        )
                )
            } else {
                messageBox.put(messageListCache.toList())
            }
            messageBox.put(createMessage(groupInfo.groupId, "你已加入群聊", 22, status = 1))
        } catch (e: Exception) {
            KLog.warn(TAG, "joinGroup ---> messageBox.put failed")
        }
        try {
            // The group starts with a fresh unread record whose numeric fields are both 0.
            unreadBox.put(GroupSessionUnread(0, groupInfo.groupId, 0))
        } catch (e: Exception) {
            KLog.warn(TAG, "joinGroup ---> unreadBox.put failed")
        }
        // Push registration comes after local storage and before the success notice.
        registerGroup(groupInfo.groupId)

        notifyBoolAndTips(groupInfo.groupId, true, null)
    }

    fun addListener(listener: GroupListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: GroupListener) {
        listeners.remove(listener)
    }

    fun findGroupInfo(groupId: Long): GroupInfoDB? =
        groupInfoBox.query().equal(GroupInfoDBInfo.groupId, groupId).build().findFirst()

    private fun findUnread(groupId: Long): GroupSessionUnread? =
        unreadBox.query().equal(GroupSessionUnreadInfo.groupId, groupId).build().findFirst()

    private fun findByMsgId(msgId: Long): GroupMessage? =
        messageBox.query().equal(GroupMessageInfo.msgId, msgId).build().findFirst()

    private fun lastSendTime(groupId: Long): Long =
        try {
            messageBox.query().equal(GroupMessageInfo.groupId, groupId)
                .orderDesc(GroupMessageInfo.sendTime).build().findFirst()?.sendTime ?: -1
        } catch (e: Exception) {
            -1
        }

    /**
     * Stores a new message and shows it in its group.
     */
    fun insertMessage(message: GroupMessage) {
        messageBox.put(message)
        dispatch(message.groupId) { it.onMessages(arrayListOf(message)) }
    }

    /**
     * Stores the message; one not stored before (id 0) is shown as new, else redrawn.
     */
    fun updateMessage(message: GroupMessage) {
        val isNew = message.id == 0L
        messageBox.put(message)
        if (isNew) {
            dispatch(message.groupId) { it.onMessages(arrayListOf(message)) }
        } else {
            dispatch(message.groupId) { it.onMessage(message) }
        }
    }

    fun deleteMessage(message: GroupMessage) {
        if (message.id != 0L) {
            messageBox.remove(message.id)
        }
        dispatch(message.groupId) { it.onValueChanged(message.msgId) }
    }

    /**
     * The server refused the message (chat forbidden): it stays, marked as failed.
     */
    fun onMessageRejected(message: GroupMessage) {
        message.sendState = 2
        updateMessage(message)
    }

    /**
     * The user was removed from the group by it: the local group goes and its screens turn to
     * visitor mode with the tip.
     */
    fun handleNoticeInfo(groupId: Long, tips: String) {
        removeLocal(groupId)
        dispatch(groupId) {
            it.onGroupRemoved()
            it.onTips(tips)
        }
    }

    /**
     * The user quit the group (or it was dissolved): the local group goes and its screens close
     * with the tip.
     */
    fun onRemovedFromGroup(groupId: Long, tips: String) {
        removeLocal(groupId)
        dispatch(groupId) { it.onNotice(tips) }
    }

    private fun removeLocal(groupId: Long) {
        try {
            groupInfoBox.query().equal(GroupInfoDBInfo.groupId, groupId).build().remove()
            unreadBox.query().equal(GroupSessionUnreadInfo.groupId, groupId).build().remove()
            messageBox.query().equal(GroupMessageInfo.groupId, groupId).build().remove()
        } catch (e: Exception) {
            KLog.warn(TAG, "removeLocal failed for $groupId")
        }
        if (registeredGroups.remove(groupId)) {
            unregister(groupId)
        }
        refreshUnreadTotal()
    }

    /**
     * Pins (true) or unpins the group.
     */
    fun setTop(groupId: Long, top: Boolean) {
        val unread = findUnread(groupId) ?: GroupSessionUnread(0, groupId, 0)
        unread.topWeight = if (top) 1 else 0
        unreadBox.put(unread)
    }

    fun isTop(groupId: Long): Boolean = (findUnread(groupId)?.topWeight ?: 0) > 0

    /**
     * Do-not-disturb: 1 on, 0 off. Such a group's unread messages are left out of the total.
     */
    fun setSilence(groupId: Long, silence: Int) {
        val group = findGroupInfo(groupId) ?: return
        group.silence = silence
        groupInfoBox.put(group)
        refreshUnreadTotal()
    }

    fun setMessageReaded(groupId: Long) {
        val unread = findUnread(groupId) ?: return
        if (unread.unReadCount != 0) {
            unread.unReadCount = 0
            unreadBox.put(unread)
        }
        refreshUnreadTotal()
    }

    private fun refreshUnreadTotal() {
        var total = 0
        try {
            for (unread in unreadBox.all) {
                val group = findGroupInfo(unread.groupId) ?: continue
                if (group.silence == 0) {
                    total += unread.unReadCount
                }
            }
        } catch (e: Exception) {
            KLog.warn(TAG, "unread total failed: ${e.message}")
        }
        messageStore.postValue(total)
    }

    /**
     * A joined group on the long link.
     */
    fun registerGroup(groupId: Long) {
        registeredGroups.add(groupId)
        NS.get(NSRegisterApi::class.java).registerGroup(groupId.toString(), PushRegisterListener())
    }

    /**
     * A group looked at by a visitor, on the long link until the screen closes.
     */
    fun registerGroup2(groupId: Long) {
        visitorGroups.add(groupId)
        NS.get(NSRegisterApi::class.java).registerGroup(groupId.toString(), PushRegisterListener())
    }

    fun unRegisterGroup2(groupId: Long) {
        visitorGroups.remove(groupId)
        if (groupId !in registeredGroups) {
            unregister(groupId)
        }
    }

    private fun unregister(groupId: Long) {
        NS.get(NSRegisterApi::class.java).unRegisterGroup(groupId.toString(), PushUnregisterListener())
    }

    /**
     * Tells the group's screens how joining ended.
     */
    fun notifyBoolAndTips(groupId: Long, success: Boolean, tips: String?) {
        if (success) {
            visitorGroups.remove(groupId)
            refreshUnreadTotal()
        }
        dispatch(groupId) { it.onMuteChanged(success, tips) }
    }

    private fun dispatch(groupId: Long, action: (GroupListener) -> Unit) {
        AndroidSchedulers.mainThread().scheduleDirect {
            for (listener in listeners) {
                if (listener.groupId == groupId) {
                    action(listener)
                }
            }
        }
    }

    /**
     * A message pushed to a joined or visited group. A joined group stores it and counts it as
     * unread unless the user sent it; the user's own messages already stored are not repeated.
     */
    private fun onGroupData(data: GroupData) {
        val groupId = data.group?.groupId ?: return
        if (data.type > 3 && data.type != 22) {
            return
        }
        val joined = findGroupInfo(groupId) != null
        if (!joined && groupId !in visitorGroups) {
            return
        }
        if (findByMsgId(data.msgId) != null) {
            return
        }
        val message = toMessage(groupId, data)
        if (joined) {
            messageBox.put(message)
            if (data.uid != UserManager.getInstance().uid) {
                val unread = findUnread(groupId) ?: GroupSessionUnread(0, groupId, 0)
                unread.unReadCount += 1
                unreadBox.put(unread)
                refreshUnreadTotal()
            }
        }
        dispatch(groupId) { it.onMessages(arrayListOf(message)) }
    }

    private fun onGroupNotice(notice: GroupNoticeInfo) {
        val info = notice.groupInfo ?: return
        val me = UserManager.getInstance().uid
        if (notice.uid != 0L && notice.uid != me) {
            return
        }
        when (notice.type) {
            NOTICE_JOINED -> {
                groupInfoBox.put(GroupInfoDB(findGroupInfo(info.groupId)?.id ?: 0, info.groupId,
                    info.cname ?: "", info.iconUrl ?: "", 0))
                if (findUnread(info.groupId) == null) {
                    unreadBox.put(GroupSessionUnread(0, info.groupId, 0))
                }
                registerGroup(info.groupId)
                notifyBoolAndTips(info.groupId, true, null)
            }
            NOTICE_REMOVED -> handleNoticeInfo(info.groupId, "你已被移出群聊")
            NOTICE_DISSOLVED -> onRemovedFromGroup(info.groupId, "群聊已解散")
        }
    }

    private fun toMessage(groupId: Long, info: GroupData): GroupMessage {
        val reply = info.replyToMsg?.firstOrNull()
        val message = GroupMessage(
            msgId = info.msgId,
            groupId = groupId,
            sendTime = info.sendTime,
            msg = info.value ?: "",
            msgType = info.type,
            uid = info.uid,
            nick = info.nickname ?: "",
            avatar = info.avatarUrl ?: "",
            sex = info.sex,
            memberType = info.memberType,
            sendState = 1,
            replyMsgId = reply?.msgId,
            replyUid = reply?.uid,
            replyNick = reply?.nickname,
            replyContent = reply?.value,
            replyMsgType = reply?.type,
            ext = info.extData,
            lastSendTime = lastSendTime(groupId)
        )
        if (message.msgType == 2 || message.msgType == 3) {
            try {
                message.mediaInfo = JsonUtils.parseJson(message.msg, EditorMediaItem::class.java)
            } catch (e: Throwable) {
                KLog.error(TAG, "ChatMediaInfo json format error", e)
            }
        }
        return message
    }

    /**
     * These listeners only log; they do not change any state.
     */
    class PushRegisterListener : NSRegisterApi.RegisterPushMsgListener {
        override fun onRegisterSucceed(info: NSRegisterApi.RegistResultInfo?) {
            KLog.info(TAG, "进组成功: " + info?.groupId)
        }

        override fun onRegisterFailed(info: NSRegisterApi.RegistResultInfo?) {
            KLog.error(TAG, "进组失败: " + info!!.status)
        }
    }

    class PushUnregisterListener : NSRegisterApi.UnRegisterPushMsgListener {
        override fun onUnRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo) {
            KLog.info(
                    TAG,
                    "退组失败" + " status=" + registResultInfo.status + " groupId=" + registResultInfo.groupId
            )
        }

        override fun onUnRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo) {
            KLog.error(
                    TAG,
                    "退组成功" + " status=" + registResultInfo.status + " groupId=" + registResultInfo.groupId
            )
        }
    }
}
