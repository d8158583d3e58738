package com.dallevex.top.group

import com.duowan.topplayer.GetGroupInfoReq
import com.duowan.topplayer.GetGroupMemberReq
import com.duowan.topplayer.GetGroupMsgReq
import com.duowan.topplayer.VideoSingleReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.core.util.ToastUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.top.db.GroupInfoDB
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.user.UserManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GroupChatViewModel {

    /**
     * Each block class fills a CoroutineCallback with its fetch step and its error handler.
     */
    inner class GroupLoadBlock(private val groupId: Long) :
        (CoroutineCallback).() -> Unit {
        override fun invoke(callback: CoroutineCallback) {
            callback.block = GroupLoadFetch()
            callback.onError = GroupLoadErrorHandler()
        }
    }

    inner class VisitorChatHistoryBlock(private val groupId: Long) :
        (CoroutineCallback).() -> Unit {
        override fun invoke(callback: CoroutineCallback) {
            callback.block = VisitorChatHistoryFetch()
            callback.onError = VisitorChatHistoryErrorHandler()
        }

        inner class VisitorChatHistoryFetch : suspend () -> Unit {
            override suspend fun invoke() {
                withContext(Dispatchers.IO) {
                    val req = GetGroupMsgReq()
                    req.groupId = groupId
                    // blockingSingle waits here, inside the IO context, not on the calling thread.
                    val rsp =
                        NS.get(UI::class.java).getGroupChatHistoryForVisitor(req).blockingSingle()
                    onMessagesLoaded(groupId,rsp.datalist)
                    setPulling(false)
                }
            }
        }

        inner class VisitorChatHistoryErrorHandler : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                // The pulling flag is cleared on failure as well as on success.
                setPulling(false)
                KLog.error(logTag, "getGroupChatHistoryForVisitor", error)
            }

        }
    }

    inner class GroupInfoLoadBlock(private val groupId: Long) : (CoroutineCallback).() -> Unit {
        override fun invoke(callback: CoroutineCallback) {
            callback.block = GroupInfoFetch()
            callback.onError = GroupInfoErrorHandler()
        }

        inner class GroupInfoFetch : suspend () -> Unit {
            override suspend fun invoke() {
                withContext(Dispatchers.IO) {
                    val rsp = NS.get(UI::class.java).getGroupInfo(GetGroupInfoReq().apply {
                        this.groupId = this@GroupInfoLoadBlock.groupId
                        tId = UserManager.getInstance().userId
                        // Each request carries a fresh random seq.
                        seq = UUID.randomUUID().toString()
                    }).blockingSingle()
                    groupInfo.postValue(
                        GroupInfoDB(
                            0L,
                            rsp.info.groupId,
                            rsp.info.cname,
                            rsp.info.iconUrl,
                            0
                        )
                    )

                }
            }
        }

        inner class GroupInfoErrorHandler : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                KLog.error(logTag, "getGroupInfo :" + error.message)
                ToastUtils.showToast("获取群组信息失败")
            }
        }
    }

    inner class GroupMemberInfoLoadBlock(private val groupId: Long) : (CoroutineCallback).() -> Unit {
        override fun invoke(callback: CoroutineCallback) {
            callback.block = GroupMemberInfoFetch()
            callback.onError = GroupMemberInfoIgnoreError
        }

        inner class GroupMemberInfoFetch : suspend () -> Unit {
            override suspend fun invoke() {
                withContext(Dispatchers.IO) {
                    val rsp = NS.get(UI::class.java).getUserGroupMember(GetGroupMemberReq().apply {
                        this.groupId = this@GroupMemberInfoLoadBlock.groupId
                        tId = UserManager.getInstance().userId
                        seq = UUID.randomUUID().toString()
                    }).blockingSingle()
                    memberInfo.postValue(rsp.info)
                }
            }
        }
    }

    /**
     * Member-info failures are dropped without a log or toast.
     */
    object GroupMemberInfoIgnoreError : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {

        }
    }

    inner class VideoUrlLoadBlock(
        private val vid: Long,
        private val localMessage: GroupMessage,
        private val retryCount: Int
    ) : (CoroutineCallback).() -> Unit {
        override fun invoke(callback: CoroutineCallback) {
            callback.block = VideoUrlFetch()
            callback.onError = VideoUrlErrorHandler()
        }

        inner class VideoUrlFetch : suspend () -> Unit {
            override suspend fun invoke() {
                // Every attempt, retries included, waits 4 seconds before asking for the video
                // URL.
                delay(4 * 1000)
                withContext(Dispatchers.IO) {
                    val rsp = NS.get(UI::class.java).getVideoForGroupChat(VideoSingleReq().apply {
                        this.vid = this@VideoUrlLoadBlock.vid
                        seq = UUID.randomUUID().toString()
                        definition = "source"
                    }).blockingSingle()
                    val details = rsp.info.details
                    if (details.isNotEmpty()) {
                        // The local URI and path are cleared so the message refers only to the
                        // server URL of the first detail.
                        localMessage.mediaInfo!!.url = details[0].handleUrl
                        localMessage.mediaInfo!!.localUri = null
                        localMessage.mediaInfo!!.filePath = null
                        localMessage.mediaInfo!!.vid = vid
                        // msg is serialized after all mediaInfo fields are set, so moving this
                        // line up would send stale fields.
                        localMessage.msg = JsonUtils.toJson(localMessage.mediaInfo)
                        sendTextMessage(localMessage, vid)
                    } else {
                        // An empty detail list also re-dispatches with the next count, and this
                        // path does not compare it with the limit of 3.
                        dispatchMessage(vid, retryCount + 1, localMessage)
                    }
                }
            }
        }

        inner class VideoUrlErrorHandler : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                KLog.error(logTag, "error: ${error.message}")
                // The count rises by one per error, so a chain started at 0 re-dispatches at
                // counts 1, 2 and 3, and an error at 3 goes to onSendError.
                if (retryCount < 3) {
                    dispatchMessage(vid, retryCount + 1, localMessage)
                    // The upload-failure text is posted on each retry; the final failure reports
                    // through onSendError instead.
                    this@GroupChatViewModel.errorMessage.postValue("视频上传失败")
                } else {
                    onSendError(error, localMessage)
                }
            }
        }

    }

}
