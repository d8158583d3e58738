package com.dallevex.top.group

import android.graphics.BitmapFactory
import com.duowan.topplayer.OssUrlReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.sdk.uploader.FileUtils
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.util.BitmapRotator
import com.dallevex.top.upload.UploadUtils
import com.dallevex.top.user.UserManager
import io.reactivex.functions.Consumer
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupChatViewModel {

    class SendMessageBlock(private val veryStart: GroupChatViewModel, private val localMessage: GroupMessage) : (CoroutineCallback) -> Unit {
        override fun invoke(receiver: CoroutineCallback) {
            receiver.block = {
                // Uploads the image to OSS, then sends the message with the download URL
                withContext(Dispatchers.IO) {
                    // The message is saved before any decoding or network step.
                    MessageStore.getInstance().saveMessage(localMessage)
                    val file = File(localMessage.mediaInfo!!.filePath)

                    val options = BitmapFactory.Options()

                    options.inJustDecodeBounds = false
                    val bitmapCompress = BitmapFactory.decodeFile(localMessage.mediaInfo!!.filePath, options)
                    val rotated = BitmapRotator.rotateByExif(file.absolutePath, bitmapCompress)

                    val req = OssUrlReq()
                    req.tId = UserManager.getInstance().userId
                    // A random UUID name keeps upload keys unique while keeping the original
                    // suffix.
                    req.fileKey = UUID.randomUUID().toString() + "." + FileUtils.getSuffix(file.absolutePath)
                    // outMimeType is only filled by the decode above, so this must run after
                    // decodeFile; a file that cannot be decoded leaves it null.
                    req.contentType = options.outMimeType

                    // blockingSingle blocks the calling thread, which is why the whole block runs
                    // on Dispatchers.IO.
                    val rsp = NS.get(UI::class.java).getOssUploadUrl(req).blockingSingle()

                    KLog.info("uploadImage", rsp.upLoadUrl)

                    UploadUtils.uploadImageSync(rsp.upLoadUrl, rotated, req.contentType)

                    rotated.recycle()
                    localMessage.mediaInfo!!.url = rsp.downLoadUrl
                    localMessage.setExt(rsp.downLoadUrl)
                    // Local path fields are cleared before serializing, so the message JSON
                    // carries only the remote download URL.
                    localMessage.mediaInfo!!.localUri = null
                    localMessage.mediaInfo!!.filePath = null
                    localMessage.setMsg(JsonUtils.toJson(localMessage.mediaInfo))
                    veryStart.doSendMessage(localMessage)
                }
            }

            receiver.onError = { e -> veryStart.handleSendFailure(e, localMessage) }
        }

    }

    object IntegerConsumer : Consumer<Int> {
        override fun accept(t: Int) {
            onValue(t)
        }

        fun onValue(t: Int) = Unit

    }
}
