/*
 * Backs a moment editor. It loads an existing moment, uploads images and one video, and sends a
 * new or modified moment to the UI service. Network work runs in viewModelScope through safeLaunch
 * on Dispatchers.IO, so results reach the screen via LiveData postValue. uploadImage appends to
 * pictures. postMoment and modifyMoment first prune pictures against the image URLs still in the
 * edited HTML, then pick the attachment type from videoId and pictures. A theme must be set before
 * either send call; tags and topic come from fetchData or the setters.
 */
package com.dallevex.top.editor

import android.app.Application
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.TagInfo
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.TopGetMomentDetailReq
import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.TopModifyMomentReq
import com.duowan.topplayer.TopMomentAttachment
import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.TopPictureInfo
import com.duowan.topplayer.TopPostMomentReq
import com.duowan.topplayer.TopVideoInfo
import com.duowan.topplayer.TopicInfo
import com.duowan.topplayer.OssUrlReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.sdk.uploader.FileUtils
import com.dallevex.top.R
import com.dallevex.top.router.BaseApp
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.upload.UploadUtils
import com.dallevex.top.upload.VideoUploadManager
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.rotateByExif
import com.dallevex.top.util.WupErrorHandler
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class EditorViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    var editorContent: String? = null

    /**
     * Read from the saved state under the key "topic", so a topic set through setTopic or
     * fetchData is kept with the saved instance state; topic exposes this same LiveData.
     */
    private val topicSource = savedStateHandle.getLiveData<TopicInfo>("topic")
    val statusMessage = MutableLiveData<String>()
    val tags = MutableLiveData<ArrayList<TagInfo>>()
    val theme = MutableLiveData<ThemeInfo>()
    val topic: MutableLiveData<TopicInfo> = topicSource
    val momentId = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()
    val moment = MutableLiveData<TopMomentInfo>()
    val fetchError = MutableLiveData<String>()
    val failedImageId = MutableLiveData<Int>()
    val uploadedImage = MutableLiveData<Pair<Int, String>>()
    /**
     * Pictures uploaded in this session. uploadImage appends to it, removeUnusedPictures prunes it
     * before each send, and the list is then placed in the hybrid moment as it stands.
     */
    val pictures = arrayListOf<TopPictureInfo>()
    val progress = MutableLiveData<Int>()
    /**
     * Holds the id from a finished video upload. Any value above zero makes both send methods use
     * attachment type 4; resetUploadState sets it back to null.
     */
    val videoId = MutableLiveData<Long>()
    var videoError = MutableLiveData<String>()
        private set

    fun setTopic(info: TopicInfo) {
        topicSource.value = info
    }

    fun setTheme(info: ThemeInfo) {
        theme.value = info
    }

    fun fetchData(momentId: String) {
        // Requests the moment's detail and fills moment, topic and tags from it, posting values
        // because the block runs on the IO dispatcher.
        viewModelScope.safeLaunch {
            block = {
                withContext(Dispatchers.IO) {
                    val req = TopGetMomentDetailReq().apply {
                        tId = UserManager.getInstance().userId
                        sMomid = momentId
                        seq = UUID.randomUUID().toString()
                    }
                    KLog.debug(req.seq)
                    // blockingSingle waits on the IO thread for the reply. A thrown error reaches
                    // onError, which posts the network error string to fetchError.
                    val rsp = NS.get(UI::class.java).getMomentDetail(req).blockingSingle()
                    rsp.tMoment?.also {
                        moment.postValue(it)
                        // Only the first topic is used. A null or empty topic or tag list leaves
                        // the current value untouched.
                        if (!it.tTopics.isNullOrEmpty()) {
                            topic.postValue(rsp.tMoment.tTopics[0])
                        }
                        if (!it.tTags.isNullOrEmpty()) {
                            tags.postValue(rsp.tMoment.tTags)
                        }
                    }
                }
            }

            onError = {
                fetchError.postValue(BaseApp.getInstance().getString(R.string.network_error))
            }
        }
    }

    companion object
    /**
     * True from uploadVideo until its success or error callback runs.
     */
    var isUploadingVideo = false

    private fun removeUnusedPictures(list: ArrayList<TopPictureInfo>, imgList: ArrayList<String>) {
        // Walks from the end, so removeAt(i) only shifts items that have already been checked. A
        // picture is kept when takeIf returns it and removed when takeIf gives null.
        for (i in list.size - 1 downTo 0) {
            list[i]
                .takeIf { pictureInfo -> isPictureInList(pictureInfo, imgList) }
                ?: list.removeAt(i)
        }
    }

    fun postMoment(title: String, html: String?, imgList: ArrayList<String>) {
        viewModelScope.safeLaunch {
            block = {
                withContext(Dispatchers.IO) {
                    // Drops pictures whose URL no longer appears in imgList, so images deleted
                    // from the editor are not sent.
                    removeUnusedPictures(pictures, imgList)
                    TopPostMomentReq().apply {
                        tId = UserManager.getInstance().userId
                        tAttachment = TopMomentAttachment()
                        // Requires setTheme to have been called first; otherwise the !! throws
                        // inside the block.
                        themeIds = arrayListOf(theme.value!!.id)
                        tTagIds = sentTagIds()
                        seq = UUID.randomUUID().toString()
                        val videos = ArrayList<TopVideoInfo>()
                        // attachment type: 4 video, 2 pictures, 1 text only
                        if (videoId.value != null && videoId.value!! > 0) {
                            tAttachment!!.iType = 4
                            videos += TopVideoInfo().apply {
                                this.lVid = videoId.value!!
                            }
                        } else {
                            tAttachment!!.iType = if (pictures.isNotEmpty()) {
                                2
                            } else {
                                1
                            }
                        }
                        // The same object is used as both the complete data and the list data. Its
                        // plain-text field is the HTML with its tags stripped by cleanHtml.
                        val hybridMoment =
                            TopHybridMoment(title, html, pictures, videos, cleanHtml(html), null)
                        topic.value?.apply {
                            tTopicIds = arrayListOf(id)
                        }
                        tAttachment!!.vCompleteData = hybridMoment
                        tAttachment!!.vListData = hybridMoment
                    }.let {
                        val rsp = NS.get(UI::class.java).postMoment(it).blockingSingle()
                        // A non-blank moment id counts as success: the id is published and the
                        // stored draft is overwritten.
                        if (!rsp.sMomid.isNullOrBlank()) {
                            momentId.postValue(rsp.sMomid)
                            clearDraft()
                        }
                        // Any server message is shown whether or not a moment id came back.
                        if (!rsp.sMsg.isNullOrEmpty()) {
                            toastMessage.postValue(rsp.sMsg)
                            KLog.info("postMoment", rsp.sMsg)
                        }
                    }
                }
            }

            onError = {
                KLog.error("postMoment1", it.message)
                if (!WupErrorHandler.handleWupError(it) { res, _ ->
                        if (res != 201) {
                            toastMessage.postValue(BaseApp.getInstance().getString(R.string.network_error))
                        } else {
                            toastMessage.postValue(
                                "帖子标题或内容含有违规字符噢！"
                            )
                        }
                    }) {
                    toastMessage.postValue(BaseApp.getInstance().getString(R.string.network_error))
                }
            }
        }
    }

    fun modifyMoment(momentIdString: String, title: String, html: String?, imgList: ArrayList<String>) {
        viewModelScope.safeLaunch {
            block = {
                withContext(Dispatchers.IO) {
                    removeUnusedPictures(pictures, imgList)
                    TopModifyMomentReq().apply {
                        tId = UserManager.getInstance().userId
                        tAttachment = TopMomentAttachment()
                        sMomid = momentIdString
                        // The topic id is sent only when a topic is set.
                        themeIds = arrayListOf(theme.value!!.id)
                        tagIds = sentTagIds()
                        topic.value?.also {
                            topicIds = arrayListOf(it.id)
                        }
                        seq = UUID.randomUUID().toString()

                        val videos = ArrayList<TopVideoInfo>()
                        // attachment type: 4 video, 2 pictures, 1 text only
                        if (videoId.value != null && videoId.value!! > 0) {
                            tAttachment!!.iType = 4
                            videos += TopVideoInfo().apply {
                                this.lVid = videoId.value!!
                            }
                        } else {
                            tAttachment!!.iType = if (pictures.isNotEmpty()) {
                                2
                            } else {
                                1
                            }
                        }
                        val hybridMoment =
                            TopHybridMoment(title, html, pictures, videos, cleanHtml(html), null)
                        tAttachment!!.vCompleteData = hybridMoment
                        tAttachment!!.vListData = hybridMoment
                    }.let {
                        val rsp = NS.get(UI::class.java).modifyMomentExternal(it).blockingSingle()
                        // Success here is judged by a non-null seq in the reply, not by a returned
                        // id. On success the caller's own id is posted back through momentId.
                        if (rsp.seq != null) {
                            momentId.postValue(momentIdString)
                            clearDraft()
                        }
                        if (!rsp.sMsg.isNullOrEmpty()) {
                            toastMessage.postValue(rsp.sMsg)
                            KLog.info("modifyMomentExternal", rsp.sMsg)
                        }
                    }
                }
            }

            onError = {
                KLog.error("modifyMomentExternal", it.message)
                if (!WupErrorHandler.handleWupError(it) { res, _ ->
                        if (res != 201) {
                            toastMessage.postValue(BaseApp.getInstance().getString(R.string.network_error))
                        } else {
                            toastMessage.postValue(
                                "帖子标题或内容含有违规字符噢！"
                            )
                        }
                    }) {
                    toastMessage.postValue(BaseApp.getInstance().getString(R.string.network_error))
                }
            }
        }
    }

    /** The theme's tag and the chosen (or the edited moment's) tags. */
    private fun sentTagIds() = ArrayList((listOf(theme.value!!.tagId) + tags.value.orEmpty().map { it.id }).distinct())

    /**
     * Removes every tag, then a second pattern of whitespace and line breaks. For example, "<p>Hi
     * <b>you</b></p>" becomes "Hi you", and null gives "".
     */
    private fun cleanHtml(html: String?) = html?.replace("</?[^>]+>".toRegex(), "")?.replace("<a>\\s*|\t|\r|\n</a>".toRegex(), "") ?: ""

    /**
     * Called only after the server accepts a post or modification, so a failed send keeps the
     * draft.
     */
    private fun clearDraft() {
        MmkvStore.getInstance().putString("draft_title", "")
        MmkvStore.getInstance().putString("draft_content", "")
    }

    /**
     * Compares only sSourceUrl, which uploadImage sets to the download URL. imgList must therefore
     * hold download URLs for a picture to be kept. Linear scan over imgList.
     */
    fun isPictureInList(pictureInfo: TopPictureInfo, imgList: ArrayList<String>): Boolean {
        for (image in imgList) {
            if (pictureInfo.sSourceUrl == image) return true
        }

        return false
    }

    /**
     * Set on entry to uploadImage and cleared on both success and error. With overlapping uploads,
     * the first one to finish clears it.
     */
    var isUploading = false

    fun uploadImage(imagePath: String, imageId: Int) {
        isUploading = true
        viewModelScope.safeLaunch {
            block = {
                withContext(Dispatchers.IO) {
                    val file = File(imagePath)
                    val options = BitmapFactory.Options()
                    // A bounds-only decode reads the MIME type and size without allocating pixels.
                    // The type is sent as the upload's content type.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, options)

                    val req = OssUrlReq().apply {
                        tId = UserManager.getInstance().userId
                        // A random UUID plus the source file's suffix gives each upload its own
                        // key.
                        fileKey = "${UUID.randomUUID()}.${FileUtils.getSuffix(imagePath)}"
                        contentType = options.outMimeType
                    }

                    val rsp = NS.get(UI::class.java).getOssUploadUrl(req).blockingSingle()
                    options.inJustDecodeBounds = false
                    val maxSize = 1024 * 1024L
                    if (file.length() > maxSize) {
                        // Integer division happens first. A 3 MiB file gives 3 / 2.0 + 0.5 = 2.0,
                        // so the sample size is 2; a 1.5 MiB file gives 1 / 2.0 + 0.5 = 1.0, so it
                        // is 1.
                        options.inSampleSize = Math.round(file.length() / maxSize / 2.0f + 0.5f)
                    } else {
                        options.inSampleSize = 1
                    }
                    var bitmapOrigin = BitmapFactory.decodeFile(file.absolutePath, options)
                    // The size is recorded after the EXIF rotation, so a rotated portrait photo
                    // reports its displayed width by height.
                    bitmapOrigin = rotateByExif(file.absolutePath, bitmapOrigin)
                    val size = "${bitmapOrigin.width}*${bitmapOrigin.height}"
                    KLog.info("uploadImage", rsp.upLoadUrl)
                    UploadUtils.uploadImageSync(rsp.upLoadUrl, bitmapOrigin, req.contentType)
                    // Recycled only after the synchronous upload has finished with the bitmap.
                    bitmapOrigin.recycle()
                    pictures +=
                        TopPictureInfo().apply {
                            sFileMD5 = FileUtils.getFileMD5(file)
                            sSourceUrl = rsp.downLoadUrl
                            sSize = size
                            sFormat = FileUtils.getSuffix(imagePath)
                        }

                    // Pairs the caller's imageId with the download URL; on error, failedImageId
                    // carries the same id instead.
                    uploadedImage.postValue(Pair(imageId, rsp.downLoadUrl))
                    isUploading = false
                }
            }

            onError = {
                KLog.error("uploadImage", it.message)
                failedImageId.postValue(imageId)
                isUploading = false
            }
        }
    }

    private var videoPath: String? = null
    private var uploadTask: Cancellable? = null

    fun uploadVideo(path: String) {
        isUploadingVideo = true
        videoPath = path
        // Starts the upload and keeps the returned handle for cancelUpload and the path for
        // retryUpload. The three consumers receive the result id, a failure and progress, in that
        // order.
        uploadTask = VideoUploadManager.instance
            .uploadVideo(
                BaseApp.getInstance(),
                File(path),
                Consumer {
                    // A non-positive id is reported as an error, so videoId only ever gets values
                    // above zero.
                    if (it > 0) {
                        videoId.postValue(it)
                    } else {
                        videoError.postValue("vid is 0")
                    }
                    isUploadingVideo = false
                },
                Consumer {
                    KLog.error("uploadVideo", it.message)
                    videoError.postValue(it.message)
                    isUploadingVideo = false
                },
                Consumer {
                    progress.postValue(it)
                })
    }

    /**
     * Restarts with the last path passed to uploadVideo; does nothing if no upload has been
     * started.
     */
    fun retryUpload() {
        videoPath?.also {
            uploadVideo(it)
        }
    }

    fun resetUploadState() {
        // Uses setValue, so it must be called on the main thread, as LiveData requires.
        progress.value = 0
        videoId.value = null
        videoError.value = null
    }

    fun cancelUpload() {
        // Cancels the running upload first, then clears progress, videoId and videoError.
        uploadTask?.cancel()
        resetUploadState()
    }
}
