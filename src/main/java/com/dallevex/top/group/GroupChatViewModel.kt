/*
 * Runs a group chat screen: it sends text, image and video messages and publishes history, group
 * and member info, the reply target and send errors through LiveData. Media sends store a local
 * GroupMessage through GroupManager and upload the file first. Images go to an upload URL fetched
 * from the server. Videos go through VideoUploadManager, followed by a polled lookup of the
 * playable URL. doSendMessage then makes a blocking server call and stores the message again as
 * sent (state 1) or failed (state 2). Background work is packaged as small nested classes that
 * fill in the block and onError of the CoroutineCallback given to safeLaunch.
 */
package com.dallevex.top.group

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetGroupInfoReq
import com.duowan.topplayer.GetGroupMemberReq
import com.duowan.topplayer.GetGroupMsgReq
import com.duowan.topplayer.GroupData
import com.duowan.topplayer.GroupMemberInfo
import com.duowan.topplayer.SendGroupTextMsgReq
import com.duowan.topplayer.SendGroupTextMsgRsp
import com.duowan.topplayer.UserHistoryMsgListReq
import com.duowan.topplayer.OssUrlReq
import com.duowan.topplayer.VideoSingleReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.safeLaunch
import com.dallevex.media.model.LocalMedia
import com.dallevex.sdk.uploader.FileUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.top.db.GroupInfoDB
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.editor.model.EditorMediaItem
import com.dallevex.top.router.BaseApp
import com.dallevex.top.upload.UploadUtils
import com.dallevex.top.upload.VideoUploadManager
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.rotateByExif
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GroupChatViewModel : ViewModel() {
    /**
     * Set by setReplyMessage; each send method copies it into the new message and then clears it.
     */
    val replyMessage = MutableLiveData<GroupMessage?>() //需要回复的消息对象
    /**
     * Posted with the member record fetched by loadMoreHistory.
     */
    val memberInfo = MutableLiveData<GroupMemberInfo>()
    /**
     * Posted by pullHistory with a GroupInfoDB built from the server's group id, name and icon.
     */
    val groupInfo = MutableLiveData<GroupInfoDB>()
    /**
     * Posted with 0 each time the server accepts a message.
     */
    val sendSuccess = MutableLiveData<Int>()

    /**
     * How the next message page is applied to the list: 0 after a send the server accepted, 3
     * after a stored message changed; both redraw the whole list.
     */
    @Volatile
    private var sendStatus = 0
    /**
     * Carries user-facing send errors: the server's own text for code 301, a fixed sensitive-words
     * text for 302, and a video upload notice on each failed video URL lookup that is retried.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Replaced by the data source's own list each time loadGroupMessages or loadGroupChat runs, so
     * a LiveData returned by an earlier call is no longer the one held here.
     */
    private var currentMessages = MutableLiveData<ArrayList<GroupMessage>>()
    /**
     * History built by convertMessages, newest first; getMessageForVisitor also reads its first
     * item as the paging cursor.
     */
    val messages = MutableLiveData<ArrayList<GroupMessage>>()
    /**
     * Both values are handed to every GroupChatDataSource this class creates.
     */
    private val pageSize: Long = 10
    private val timeout: Long = 30
    val logTag: String = "GroupChatViewModel"

    /**
     * Null until loadGroupMessages or loadGroupChat runs; before then startPulling and stopPulling
     * do nothing and dataCount returns 0.
     */
    private var dataSource: GroupChatDataSource? = null
    /**
     * Set by loadVisitorChat and cleared by the visitor history jobs; pullVisitorMessages does
     * nothing while it is set.
     */
    internal var isPulling = false

    /**
     * Each call drops the previous data source, builds a new one for the group, starts its first
     * load and returns its list LiveData.
     */
    fun loadGroupMessages(groupId: Long): MutableLiveData<ArrayList<GroupMessage>> {
        dataSource = GroupChatDataSource(viewModelScope, groupId, pageSize, timeout)
        val dataSource = this.dataSource!!.apply { loadInit() }
        currentMessages = dataSource.listLiveData
        return currentMessages
    }

    fun startPulling() {
        dataSource?.loadInit()
    }

    fun stopPulling() {
        dataSource?.loadBefore()
    }

    /**
     * Reports the data source's loadMode, not a message count.
     */
    fun dataCount(): Int {
        return dataSource?.loadMode ?: 0
    }

    /**
     * Same setup as loadGroupMessages, without returning the list.
     */
    fun loadGroupChat(groupId: Long) {
        dataSource = GroupChatDataSource(viewModelScope, groupId, pageSize, timeout)
        currentMessages = dataSource!!.run { loadInit();listLiveData }
    }


    /**
     * 发送文本消息
     */
    fun sendText(groupId: Long, text: String) {
        // Type 0 marks a text message; no media item is attached.
        val message = GroupManager.createMessage(groupId, text, 0, replyMessage.value, null)
        // The reply target is cleared once it is copied into the message, so the next message is
        // not sent as a reply; postValue works from any thread.
        replyMessage.postValue(null)
        // SendTextAction runs in GlobalScope, not in viewModelScope like the loading jobs.
        GlobalScope.safeLaunch(SendTextAction(this, message))
    }

    /**
     * 发送消息
     */
    internal fun doSendMessage(message: GroupMessage, mediaId: Long? = null) {
        // Blocks on the server call, so every caller shown here runs it inside Dispatchers.IO. A
        // given mediaId is sent as text in extData2, and a reply id goes in replyToMsgId.
        val builder = SendGroupTextMsgReq().apply {
            tId = UserManager.getInstance().userId
            groupId = message.groupId
            type = message.msgType
            value = message.msg
            extData = message.ext
            mediaId?.let {
                extData2 = it.toString()
            }
            message.replyMsgId?.let {
                replyToMsgId = it
            }
        }

        // A fresh seq on each call, so a resend of the same message goes out with a new seq.
        builder.seq = UUID.randomUUID().toString()

        try {
            val rep = NS.get(UI::class.java)
                .sendGroupTextMsg(builder)
                .blockingSingle()
            // Code 0: the message takes the server's msgId and sendTime and is stored as sent;
            // sendStatus 0 makes the next page redraw the whole list.
            if (rep.code == 0) {
                message.msgId = rep.data.msgId
                message.sendState = 1
                message.sendTime = rep.data.sendTime
                GroupManager.getInstance().updateMessage(message)
                sendStatus = 0
                sendSuccess.postValue(0)
            } else {
                // Non-zero codes mark the message as failed (sendState 2).
                message.sendState = 2
                GroupManager.getInstance().updateMessage(message)
                // Codes 2, 301 and 302 get extra handling there; any other non-zero code only
                // leaves the failed state.
                handleSendResponse(rep, message)
            }
        } catch (error: Throwable) {
            // Network or parsing failures take the same failed path, through onSendError.
            onSendError(error, message)
        }
    }

    fun getSendStatus(): Int {
        // Written from background threads and read here, which is why the field is @Volatile.
        return sendStatus
    }

    /**
     * A stored message was redrawn in place; the next page redraws the whole list.
     */
    fun onMessageStatusChanged() {
        sendStatus = 3
    }

    fun setReplyMessage(message: GroupMessage?) {
        replyMessage.value = message
    }

    /*
    * 分页拉取历史消息
    **/
    fun pullVisitorMessages(groupId: Long) {
        // Stops a second pull from starting while a visitor history load is running.
        if (isPulling) return
        viewModelScope.safeLaunch(GroupLoadBlock(this, groupId))
    }

    /*
      * 加载游客群组未读历史消息
      **/
    internal suspend fun getMessageForVisitor(groupId: Long) {
        // Fetches unread history in pages of 50, using the msgId of the newest posted message, the
        // first, as the cursor.
        val isContinue = withContext(Dispatchers.IO) {
            val builder = UserHistoryMsgListReq()
            builder.groupId = groupId
            builder.count = 50
            val value = messages.value
            if (!value.isNullOrEmpty()) {
                builder.msgId = value.first().msgId
            }
            val historyRsp = NS.get(UI::class.java).getVisitorUnReadMsgList(builder).blockingSingle()
            convertMessages(groupId, historyRsp.list)
            // A full page of 50 means more may remain, so the function calls itself for the next
            // page. A shorter page ends the chain and clears isPulling; for example, pages of 50,
            // 50 and 20 make three requests.
            historyRsp.list.size == 50
        }
        if (isContinue) {
            getMessageForVisitor(groupId)
        } else {
            isPulling = false
        }
    }

    fun loadVisitorChat(groupId: Long) {
        // Set before launching, so pullVisitorMessages is ignored until VisitorChatHistoryFetch or
        // its error handler clears it.
        isPulling = true
        viewModelScope.safeLaunch(VisitorChatHistoryBlock(this, groupId))
    }

    /**
     * 发送视频消息
     */
    fun sendVideoMessage(groupId: Long, localMedia: LocalMedia) {

        // The retriever is released in the finally block even if reading or parsing the size
        // throws.
        val mediaMetaData = MediaMetadataRetriever().apply { setDataSource(localMedia.realPath) }
        val picInfo = try { EditorMediaItem().apply {
            localUri = localMedia.uri.toString()
            filePath = localMedia.realPath
            width = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
            height = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
        } } finally {
            mediaMetaData.release()
        }
        // Type 3 marks a video; msg holds the media item as JSON with local paths until
        // VideoUrlFetch rewrites it with the remote URL.
        val message = GroupManager.createMessage(groupId, JsonUtils.toJson(picInfo), 3, replyMessage.value, picInfo)
        replyMessage.postValue(null)
        // Despite its name, this uploads the whole video file.
        uploadVideoCover(message)
    }


    private fun uploadVideoCover(message: GroupMessage) {
        // The message is stored before the upload starts. On success the callback gets the video
        // id and starts the URL lookup with count 0; on failure the message is marked failed; the
        // progress callback does nothing.
        GroupManager.getInstance().updateMessage(message)
        VideoUploadManager.instance.uploadVideo(BaseApp.getInstance() as Context,
            File(message.mediaInfo!!.filePath),
            {
                launchSendMessage(it, 0, message)
            },
            {
                onSendError(it, message)
            },
            {
            }
        )
    }

    internal fun launchSendMessage(videoId: Long, duration: Int, message: GroupMessage) {
        // The value passed as duration becomes the retry count of VideoUrlLoadBlock.
        GlobalScope.safeLaunch(VideoUrlLoadBlock(this, videoId, message, duration))
    }


    /**
     * 发送图片消息
     */
    fun sendImageMessage(groupId: Long, localMedia: LocalMedia) {
        val exif = ExifInterface(localMedia.realPath)
        var rotation = 0;
        // A missing tag defaults to 1 (normal). A 90 or 270 rotation, mirrored or not, means the
        // stored width and height are swapped, and other orientations keep rotation 0.
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
            ExifInterface.ORIENTATION_NORMAL -> {
                rotation = 0
            }

            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_ROTATE_270,
            ExifInterface.ORIENTATION_TRANSPOSE,
            ExifInterface.ORIENTATION_TRANSVERSE,
            -> {
                rotation = 1
            }
        }
        val file = File(localMedia.realPath)
        // A bounds-only decode fills outWidth and outHeight without loading pixels.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        val picInfo = EditorMediaItem().apply {
            localUri = localMedia.uri.toString()
            filePath = localMedia.realPath
            // With rotation 1 the stored sides are swapped, so a 3000x4000 file tagged ROTATE_90
            // is recorded as 4000x3000.
            width = if (rotation == 1) options.outHeight else options.outWidth
            height = if (rotation == 1) options.outWidth else options.outHeight
        }
        // Scales only when both sides exceed 1080. For 4000x3000, be = min((3.70+0.5) to 4,
        // (2.78+0.5) to 3) = 3, giving 1333x1000. A 2000x1000 image stays as it is. Only the
        // recorded size changes; SendMessageBlock still decodes and uploads the full bitmap.
        if (picInfo.width > 1080 && picInfo.height > 1080) {
            val w: Int = picInfo.width
            val h: Int = picInfo.height
            var be = Math.max(1,
                Math.min(
                    (w / 1080.0f + 0.5f).toInt(),
                    (h / 1080.0f + 0.5f).toInt()))
            options.outWidth = w / be
            options.outHeight = h / be
            picInfo.width = options.outWidth
            picInfo.height = options.outHeight
        }
        // Type 2 marks an image.
        val message = GroupManager.createMessage(groupId, JsonUtils.toJson(picInfo), 2, replyMessage.value, picInfo)
        replyMessage.postValue(null)
        syncMediaMessage(message)
    }

    private fun syncMediaMessage(message: GroupMessage) {
        // Without a media item nothing is uploaded or sent.
        message.mediaInfo ?: return
        GlobalScope.safeLaunch(SendMessageBlock(this, message))
    }

    fun pullHistory(groupId: Long) {
        // Loads the group's info, not message history.
        viewModelScope.safeLaunch(GroupInfoLoadBlock(this, groupId))
    }


    /**
     * 发生错误后，重试
     */
    fun resendLocalMessage(localMessage: GroupMessage) {
        GlobalScope.safeLaunch(ReSendTextAction(this, localMessage))
    }

    fun retryUpload(localMessage: GroupMessage) {
        // A message without a media item cannot be retried, so only a generic error toast is
        // shown.
        val mediaInfo = localMessage.mediaInfo
                ?: run {
                    ToastUtils.showToast("未知错误")
                    return
                }
        // A download URL means the upload already finished, so only the send is repeated.
        // Otherwise the stored row is deleted, and the message is stored again with id 0, a new
        // sendTime and state 0, then uploaded again.
        if (!mediaInfo.url.isNullOrEmpty()) {
            GlobalScope.safeLaunch(ReSendImageAction(this, localMessage))
        } else {
            GroupManager.getInstance().deleteMessage(localMessage)
            localMessage.id = 0;
            localMessage.sendTime = System.currentTimeMillis()
            localMessage.sendState = 0
            GroupManager.getInstance().updateMessage(localMessage)
            syncMediaMessage(localMessage)
        }
    }

    fun retryVideoMessage(localMessage: GroupMessage) {
        val mediaInfo = localMessage.mediaInfo
                ?: run {
                    ToastUtils.showToast("未知错误")
                    return
                }
        // 如果重新上传
        if (mediaInfo.url.isNullOrEmpty() || mediaInfo.vid <= 0) {
            GroupManager.getInstance().deleteMessage(localMessage)
            localMessage.id = 0;
            localMessage.sendTime = System.currentTimeMillis()
            localMessage.sendState = 0
            GroupManager.getInstance().updateMessage(localMessage)
            uploadVideoCover(localMessage)
        } else { //如果重新发送
            GlobalScope.safeLaunch(ReSendVideoAction(this, localMessage))
        }
    }

    fun loadMoreHistory(groupId: Long) {
        // Loads the user's member record, not message history.
        viewModelScope.safeLaunch(GroupMemberInfoLoadBlock(this, groupId))
    }


    /**
     * 转化消息， 同步数据
     */
    internal fun convertMessages(groupId: Long, list: ArrayList<GroupData>) {
        // An empty page leaves messages as they are and posts nothing.
        if (list.isEmpty()) {
            return
        }
        val tempList: ArrayList<GroupMessage> = ArrayList<GroupMessage>()
        // 已经传出来的消息列表也加进去
        if (!messages.getValue().isNullOrEmpty()) {
            tempList.addAll(messages.getValue()!!)
        }
        // Example: carried [A, B] and a new page [C, D] give [A, B, C, D]; reversing the first 2
        // gives [B, A, C, D], and reversing all of it gives [D, C, A, B].
        val carriedCount = tempList.size
        for (info in list) {
            // Server types above 3 are dropped; 0, 2 and 3 are the text, image and video types
            // used in this class.
            if (info.type > 3) {
                continue
            }
            var parentGroupData: GroupData? = null
            var parentMessage: String? = null
            // Only the first replied-to message is used for the reply fields.
            if (info.replyToMsg.isNotEmpty()) {
                parentGroupData = info.replyToMsg[0]
                parentMessage = info.replyToMsg[0].value
            }
            // Image and video messages carry their media item as JSON in value.
            val picInfo: EditorMediaItem? = if (info.type == 2 || info.type == 3) {
                val value = info.value
                JsonUtils.parseJson(value, EditorMediaItem::class.java)
            } else {
                null;
            }
            tempList.add(GroupMessage(
                id = 0,
                msgId = info.msgId,
                groupId = groupId,
                sendTime = info.sendTime,
                msg = info.value,
                msgType = info.type,
                uid = info.uid,
                nick = info.nickname,
                avatar = info.avatarUrl,
                sex = info.sex,
                memberType = info.memberType,
                sendState = 1,
                replyMsgId = parentGroupData?.msgId,
                replyUid = parentGroupData?.uid,
                replyNick = parentGroupData?.nickname,
                replyContent = parentMessage,
                replyMsgType = parentGroupData?.type,
                ext = info.extData,
                mediaInfo = picInfo
            )
            )
        }

        val result: ArrayList<GroupMessage> = ArrayList()
        for (groupMessage in tempList) {
            // Carried messages are filtered again: any type 4 or above is dropped, except type 22.
            if (groupMessage.msgType >= 4 && groupMessage.msgType != 22) {
                continue
            }
            if (groupMessage.msgType == 2 || groupMessage.msgType == 3) {
                try {
                    // Carried media messages are reparsed from msg; bad JSON is logged, and the
                    // message keeps its earlier media item.
                    groupMessage.mediaInfo = JsonUtils.parseJson(groupMessage.msg, EditorMediaItem::class.java)
                } catch (e: Throwable) {
                    KLog.error("GroupChatDataSource", "ChatMediaInfo json format error", e)
                }
            }
            result.add(groupMessage)
        }
        // The carried messages are reversed first, so reversing the whole list puts the new page,
        // newest first, ahead of the earlier pages, which keep their order.
        result.subList(0, carriedCount).reverse()
        result.reverse()
        // postValue lets this run on an IO thread; observers see the list later, on the main
        // thread.
        messages.postValue(result)
    }

    /**
     * Marks the message failed, stores it, and hands SendErrorTask to the main thread.
     */
    internal fun onSendError(error: Throwable, message: GroupMessage) {
        KLog.error(logTag, "发送消息失败： ${error.message}")
        message.sendState = 2
        GroupManager.getInstance().updateMessage(message)
        AndroidSchedulers.mainThread().scheduleDirect(SendErrorTask(this, error, message))
    }

    private fun handleSendResponse(rep: SendGroupTextMsgRsp, message: GroupMessage) {
        when (rep.code) {
            2 -> {
                // Code 2 passes GroupManager a notice, in Chinese, that the user has been removed
                // from the group.
                GroupManager.getInstance().handleNoticeInfo(message.groupId, "你已被移出群聊")
            }
            301, 302 -> {
                if (rep.code == 301) {
                    errorMessage.postValue(rep.msg)
                    // Code 301 shows the server's text and also tells GroupManager the message was
                    // rejected; 302 only shows a fixed text about sensitive words.
                    GroupManager.getInstance().onMessageRejected(message)
                } else {
                    errorMessage.postValue("你发言的内容涉嫌敏感词汇，请修改后重新发送")
                }
            }
        }
    }


    /**
     * Hands itself to GroupLoadBlockStep as the job body and to GroupLoadErrorHandler for
     * failures.
     */
    class GroupLoadBlock(val viewModel: GroupChatViewModel, val groupId: Long) :
        (CoroutineCallback) -> Unit {
        override fun invoke(callback: CoroutineCallback) {
            callback.block = { GroupLoadBlockStep(this)() }
            callback.onError = GroupLoadErrorHandler(this)
        }
    }

    /**
     * Makes one request for the visitor's group history and merges it through convertMessages;
     * isPulling is cleared on success and on failure.
     */
    class VisitorChatHistoryBlock(private val vm: GroupChatViewModel, private val groupId: Long) :
        (CoroutineCallback) -> Unit {
        override fun invoke(callback: CoroutineCallback) {
            callback.block = VisitorChatHistoryFetch()
            callback.onError = VisitorChatHistoryErrorHandler()
        }

        inner class VisitorChatHistoryFetch : suspend () -> Unit {
            override suspend fun invoke() {
                withContext(Dispatchers.IO) {
                    val req = GetGroupMsgReq()
                    req.groupId = groupId
                    val rsp =
                        NS.get(UI::class.java).getGroupChatHistoryForVisitor(req).blockingSingle()
                    vm.convertMessages(groupId,rsp.datalist)
                    vm.isPulling = false
                }
            }
        }

        inner class VisitorChatHistoryErrorHandler : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                vm.isPulling = false
                KLog.error(vm.logTag, "getGroupChatHistoryForVisitor", error)
            }

        }
    }

    /**
     * Fetches the group's info on an IO thread; a failure is logged and a toast is shown.
     */
    class GroupInfoLoadBlock(private val vm: GroupChatViewModel, private val groupId: Long) : (CoroutineCallback) -> Unit {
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
                        seq = UUID.randomUUID().toString()
                    }).blockingSingle()
                    vm.groupInfo.postValue(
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
                KLog.error(vm.logTag, "getGroupInfo :" + error.message)
                ToastUtils.showToast("获取群组信息失败")
            }
        }
    }

    /**
     * Fetches the user's member record for the group and posts it to memberInfo.
     */
    class GroupMemberInfoLoadBlock(private val vm: GroupChatViewModel, private val groupId: Long) : (CoroutineCallback) -> Unit {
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
                    vm.memberInfo.postValue(rsp.info)
                }
            }
        }
    }

    /**
     * Member info failures are discarded without logging.
     */
    object GroupMemberInfoIgnoreError : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {

        }
    }

    /**
     * retryCount starts at 0 and goes up by one per retry, so a video gets at most 4 lookups, for
     * counts 0 to 3, before it is marked failed.
     */
    class VideoUrlLoadBlock(
        private val vm: GroupChatViewModel,
        private val vid: Long,
        private val localMessage: GroupMessage,
        private val retryCount: Int
    ) : (CoroutineCallback) -> Unit {
        override fun invoke(callback: CoroutineCallback) {
            callback.block = VideoUrlFetch()
            callback.onError = VideoUrlErrorHandler()
        }

        inner class VideoUrlFetch : suspend () -> Unit {
            override suspend fun invoke() {
                // The wait comes before every lookup, the first included, so each attempt starts
                // at least 4 seconds after the one before.
                delay(4 * 1000)
                withContext(Dispatchers.IO) {
                    val rsp = NS.get(UI::class.java).getVideoForGroupChat(VideoSingleReq().apply {
                        this.vid = this@VideoUrlLoadBlock.vid
                        seq = UUID.randomUUID().toString()
                        definition = "source"
                    }).blockingSingle()
                    val details = rsp.info.details
                    if (details.isNotEmpty()) {
                        // The first detail's URL is used, and the local paths are cleared so the
                        // JSON in msg carries only remote data; vid goes out as mediaId.
                        localMessage.mediaInfo!!.url = details[0].handleUrl
                        localMessage.mediaInfo!!.localUri = null
                        localMessage.mediaInfo!!.filePath = null
                        localMessage.mediaInfo!!.vid = vid
                        localMessage.msg = JsonUtils.toJson(localMessage.mediaInfo)
                        vm.doSendMessage(localMessage, vid)
                    } else if (retryCount < 3) {
                        // An empty detail list also re-dispatches with the next count, up to the
                        // limit of 3.
                        vm.launchSendMessage(vid, retryCount + 1, localMessage)
                    } else {
                        vm.onSendError(IllegalStateException("empty video details"), localMessage)
                    }
                }
            }
        }

        inner class VideoUrlErrorHandler : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                KLog.error(vm.logTag, "error: ${error.message}")
                // Errors follow the same count as empty results, and each retry also posts a video
                // upload notice.
                if (retryCount < 3) {
                    vm.launchSendMessage(vid, retryCount + 1, localMessage)
                    vm.errorMessage.postValue("视频上传失败")
                } else {
                    vm.onSendError(error, localMessage)
                }
            }
        }

    }

    /**
     * veryStart is the owning view model; the job uploads an image and then sends its message.
     */
    class SendMessageBlock(private val veryStart: GroupChatViewModel, private val localMessage: GroupMessage) : (CoroutineCallback) -> Unit {
        override fun invoke(receiver: CoroutineCallback) {
            receiver.block = {
                // Uploads the image to OSS, then sends the message with the download URL
                withContext(Dispatchers.IO) {
                    // The message is stored again before the upload starts.
                    GroupManager.getInstance().updateMessage(localMessage)
                    val file = File(localMessage.mediaInfo!!.filePath)

                    val options = BitmapFactory.Options()

                    // A full decode fills outMimeType, which becomes the upload content type, and
                    // gives the bitmap that rotateByExif turns.
                    options.inJustDecodeBounds = false
                    val bitmapCompress = BitmapFactory.decodeFile(localMessage.mediaInfo!!.filePath, options)
                    val rotated = rotateByExif(file.absolutePath, bitmapCompress)

                    val req = OssUrlReq()
                    req.tId = UserManager.getInstance().userId
                    // A random UUID plus the original suffix, so two uploads never share a key.
                    req.fileKey = UUID.randomUUID().toString() + "." + FileUtils.getSuffix(file.absolutePath)
                    req.contentType = options.outMimeType

                    val rsp = NS.get(UI::class.java).getOssUploadUrl(req).blockingSingle()

                    KLog.info("uploadImage", rsp.upLoadUrl)

                    UploadUtils.uploadImageSync(rsp.upLoadUrl, rotated, req.contentType)

                    // The bitmap is recycled only after the synchronous upload returns.
                    rotated.recycle()
                    localMessage.mediaInfo!!.url = rsp.downLoadUrl
                    // ext also gets the download URL, alongside mediaInfo.url.
                    localMessage.ext = rsp.downLoadUrl
                    localMessage.mediaInfo!!.localUri = null
                    localMessage.mediaInfo!!.filePath = null
                    localMessage.msg = JsonUtils.toJson(localMessage.mediaInfo)
                    veryStart.doSendMessage(localMessage)
                }
            }

            // Any failure in the block, whether decode, URL request, upload or send, marks the
            // message failed.
            receiver.onError = { e -> veryStart.onSendError(e, localMessage) }
        }

    }
}
