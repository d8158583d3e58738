package com.dallevex.top.message

import com.duowan.topplayer.GetUnReadImMailBoxReq
import com.duowan.topplayer.ImMailBoxInfo
import com.duowan.topplayer.ImMailBoxInfoExternal
import com.duowan.topplayer.MessagePushInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.RxUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.top.OnlinePushManager
import com.dallevex.top.db.ObjectBoxManager
import com.dallevex.top.db.OfficialMessage
import com.dallevex.top.db.OfficialMessageInfo
import com.dallevex.top.user.UserManager
import io.objectbox.Box
import io.reactivex.Observable
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The official channel's messages (mailbox chat with the official account), kept in the user's
 * ObjectBox store: unread ones are fetched from the server at start and on each user change, new
 * ones arrive as long-link pushes (uri 1003). Listeners hear of new messages and of any change of
 * the unread count, on the main thread.
 */
object OfficialMessageManager {
    private const val TAG = "OfficialMessageManager"
    private const val URI_MAILBOX = 1003
    /** The official account's id in the mailbox and its chat type. */
    const val OFFICIAL_ID = 10000L
    private const val CHAT_TYPE = 2
    private const val PAGE_SIZE = 50

    interface OfficialMessageListener {
        fun onMessagesLoaded(messages: MutableList<OfficialMessage>)

        fun onMessagesChanged()
    }

    private val listeners = CopyOnWriteArrayList<OfficialMessageListener>()

    /** Messages not yet seen on the official messages screen. */
    @Volatile
    var unreadCount: Long = 0
        private set

    private var started = false

    private val box: Box<OfficialMessage>
        get() = ObjectBoxManager.boxStore.boxFor(OfficialMessage::class.java)

    private val pushCallback = object : OnlinePushManager.OnlinePushCallback {
        override fun onMessage(uri: Int, data: Any?) {
            if (uri == URI_MAILBOX && data is ImMailBoxInfoExternal) {
                val info = data.mailBoxInfo ?: return
                if (info.otherId == OFFICIAL_ID) {
                    val fresh = keepNew(listOf(toMessage(info)))
                    if (fresh.isNotEmpty()) {
                        countUnread()
                        notifyLoaded(fresh)
                    }
                }
            }
        }
    }

    fun init() {
        if (!started) {
            started = true
            OnlinePushManager.instance.addListener(pushCallback)
        }
        onUserChanged(UserManager.getInstance().uid)
    }

    /**
     * The store now is the user's (uid 0 when logged out): recount, then fetch what the server
     * holds unread for a logged-in user.
     */
    fun onUserChanged(uid: Long) {
        countUnread()
        notifyChanged()
        if (uid <= 0) {
            return
        }
        Observable.fromCallable { fetchUnread() }
            .compose(RxUtils.newTransformer())
            .subscribe({ fresh ->
                countUnread()
                if (fresh.isNotEmpty()) {
                    notifyLoaded(fresh)
                } else {
                    notifyChanged()
                }
            }, { KLog.error(TAG, "fetch unread failed", it) })
    }

    private fun fetchUnread(): MutableList<OfficialMessage> {
        val fresh = ArrayList<OfficialMessage>()
        var cursor = box.query().orderDesc(OfficialMessageInfo.msgId).build().findFirst()?.msgId ?: 0
        while (true) {
            val rsp = NS.get(UI::class.java).getUnReadMailBoxByPage(GetUnReadImMailBoxReq().apply {
                tId = UserManager.getInstance().userId
                seq = UUID.randomUUID().toString()
                msgId = cursor
                size = PAGE_SIZE
                otherId = OFFICIAL_ID
                chatType = CHAT_TYPE
            }).blockingSingle()
            val page = rsp.list ?: arrayListOf()
            for (item in page) {
                val info = item.mailBoxInfo ?: continue
                fresh.add(toMessage(info))
                cursor = Math.max(cursor, info.msgId)
            }
            if (page.size < PAGE_SIZE || rsp.seed == -2L) {
                break
            }
        }
        fresh.sortBy { it.sendTime }
        return keepNew(fresh)
    }

    /**
     * Stores the messages not stored yet (a message can come both by the fetch and by a push);
     * answers those.
     */
    @Synchronized
    private fun keepNew(messages: List<OfficialMessage>): MutableList<OfficialMessage> {
        val fresh = messages.filter { box.query().equal(OfficialMessageInfo.msgId, it.msgId).build().count() == 0L }.toMutableList()
        box.put(fresh)
        return fresh
    }

    private fun toMessage(info: ImMailBoxInfo): OfficialMessage {
        val pushInfo = try {
            JsonUtils.parseJson(info.msg, MessagePushInfo::class.java)
        } catch (e: Throwable) {
            null
        }
        return OfficialMessage(
            msgId = info.msgId,
            sendTime = info.sendTime,
            msg = info.msg ?: "",
            msgType = info.msgType,
            unread = true,
            title = pushInfo?.title ?: "",
            parsedMsg = pushInfo
        )
    }

    /**
     * One page of stored messages, oldest first: those before [beforeId] (the newest ones when
     * null), at most [count].
     */
    fun queryMessages(beforeId: Long?, count: Long): Observable<List<OfficialMessage>> {
        return Observable.fromCallable<List<OfficialMessage>> {
            val builder = box.query()
            if (beforeId != null) {
                builder.less(OfficialMessageInfo.id, beforeId)
            }
            val page = builder.orderDesc(OfficialMessageInfo.id).build().find(0, count)
            page.forEach {
                it.parsedMsg = try {
                    JsonUtils.parseJson(it.msg, MessagePushInfo::class.java)
                } catch (e: Throwable) {
                    null
                }
            }
            page.reversed()
        }.compose(RxUtils.newTransformer())
    }

    fun markAllRead() {
        val unread = box.query().equal(OfficialMessageInfo.unread, true).build().find()
        if (unread.isNotEmpty()) {
            unread.forEach { it.unread = false }
            box.put(unread)
        }
        countUnread()
        notifyChanged()
    }

    private fun countUnread() {
        unreadCount = try {
            box.query().equal(OfficialMessageInfo.unread, true).build().count()
        } catch (e: Exception) {
            0
        }
    }

    fun addListener(listener: OfficialMessageListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OfficialMessageListener) {
        listeners.remove(listener)
    }

    private fun notifyLoaded(messages: MutableList<OfficialMessage>) {
        for (listener in listeners) {
            listener.onMessagesLoaded(messages)
            listener.onMessagesChanged()
        }
    }

    private fun notifyChanged() {
        for (listener in listeners) {
            listener.onMessagesChanged()
        }
    }
}
