package com.dallevex.top.group

import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.db.GroupInfoDB
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.db.GroupSessionUnread
import com.dallevex.top.util.WupErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupManager private constructor() {

    companion object {
        private const val TAG = "GroupManager"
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
                GroupManagerJoinGroupRequestTask(groupInfo, invitorUid, messageListCache)
            }
        } catch (e: Throwable) {
            KLog.error(TAG, e)
            WupErrorHandler.handleError(e) { _, message -> errTips.element = message }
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
                messageBox.putAll(messageListCache.toList())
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
