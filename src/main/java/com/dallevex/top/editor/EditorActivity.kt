/*
 * Hosts the post editor: a title field and a rich-text editor whose content, together with a
 * chosen theme, topic, uploaded images and a video, is sent through EditorViewModel as a new or
 * modified moment. When launched with a moment id, the view model fetches that moment, and its
 * moment LiveData fills the title, HTML body, theme, topic, pictures and video preview. Text
 * changes in either field and finished uploads all feed updatePublishButton, which keeps
 * publishEnabled in step with the post button. That flag also decides whether back asks for
 * confirmation. Picker screens return their results as LiveData observed here, and the video
 * upload's progress, id and error are observed only from startUpload until the first id or error.
 */
package com.dallevex.top.editor

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.duowan.topplayer.TagInfo
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.TopicInfo
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.permission.ActivityResultLiveData
import com.dallevex.core.util.DimenUtils
import com.dallevex.core.util.ScreenUtils
import com.dallevex.core.util.SoftKeyboardObserver
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCenterCrop
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.core.view.NormalDialog
import com.dallevex.media.model.LocalMedia
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.richtext.RichEditor
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.PostEditorBinding
import com.dallevex.top.picture.PictureSelectorActivity
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.theme.AllThemeActivity

class EditorActivity : BaseDataBindingActivity<PostEditorBinding>() {
    /**
     * Created lazily on first access through ViewModelProvider with a saved-state factory, so the
     * same instance is returned again after a configuration change; initViews is its first user.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(application, this)
        ).get(EditorViewModel::class.java)
    }
    /**
     * Holds the post button's enabled state as last computed by updatePublishButton, and
     * onBackPressed reads it. It starts false, so a fresh, untouched editor closes without a
     * dialog.
     */
    private var publishEnabled = false

    /**
     * Order matters here: the statusMessage, moment and fetchError observers are registered before
     * fetchData is called for an edit, and the post button stays disabled until the first text
     * change recomputes it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // The from extra is null when the activity is launched without start, and it is reported
        // as is.
        UmengEvent.SYS_SHOW_PUBLISH.report("from", intent.getStringExtra("from"))

        binding.postTextView.isEnabled = false
        binding.navImageView.setOnClickListener { onBackPressed() }
        binding.richEditor.setEditorFontColor(resources.getColor(R.color.textColorA))

        val contentFontSize = resources.getDimension(R.dimen.sw_16sp)
        // The editor takes its font size as a dp value, so the resolved pixel size of the sp
        // dimension is converted with DimenUtils.pxToDp first.
        binding.richEditor.editorFontSize = DimenUtils.pxToDp(this, contentFontSize)
        binding.richEditor.setPlaceholder(getString(R.string.enter_post_content))

        // statusMessage carries the HTML body of a fetched moment, while the title comes from
        // editorContent, which the moment observer sets just before posting the HTML. A null value
        // leaves both fields untouched.
        viewModel.statusMessage.observe(this) { content ->
            if (content != null) {
                binding.richEditor.html = content
                binding.titleEdit.setText(viewModel.editorContent)
            }
        }

        // Fills the form from a fetched moment. Only the first theme, first topic and first video
        // are used, and the view model's pictures are replaced only when the moment has some. A
        // video shows its cover with the cancel button visible.
        viewModel.moment.observe(this) { moment ->
            showEmptyState()

            // Set before statusMessage so that the statusMessage observer finds the title ready
            // when it fires.
            viewModel.editorContent = moment.tAttachment.vCompleteData.sTitle
            viewModel.statusMessage.value = moment.tAttachment.vCompleteData.sHtmlDoc
            if (moment.themeInfo.isNotEmpty())
                viewModel.theme.value = moment.themeInfo[0].themeInfo
            if (moment.tTopics.isNotEmpty())
                viewModel.topic.value = moment.tTopics[0]
            if (moment.tAttachment.vListData.vPicture.isNotEmpty()) {
                viewModel.pictures.clear()
                viewModel.pictures.addAll(moment.tAttachment.vListData.vPicture)
            }
            if (moment.tAttachment.vListData.vVideo.isNotEmpty()) {
                val video = moment.tAttachment.vListData.vVideo[0]
                viewModel.videoId.value = video.lVid
                binding.uploadLayout.visibility = View.VISIBLE
                binding.uploadImageView.loadCenterCrop(video.sCover)
                binding.uploadCancelImageView.visibility = View.VISIBLE
            }
        }
        viewModel.fetchError.observe(this) {
            showNoNetworkState()
        }
        // Only an edit launch carries this extra; a new post skips both the loading state and the
        // fetch.
        intent.getStringExtra("moment_id_extra")?.let {
            showLoadingState()
            viewModel.fetchData(it)
        }

        // Undo and redo start unselected and unclickable, and refreshUndoRedo turns them on once
        // the editor reports history.
        binding.actionUndo.isSelected = false
        binding.actionUndo.isClickable = false
        binding.actionRedo.isSelected = false
        binding.actionRedo.isClickable = false

        setupListeners()

        // 监听键盘状态
        observeKeyboardState()

        binding.hideKeyboardButton.setOnClickListener {
            ScreenUtils.hideKeyboard(this)
        }
    }

    private fun setupListeners() {
        binding.titleEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Recomputed on every title edit, using the editor's current HTML.
                    updatePublishButton(it, binding.richEditor.html)
                }
            }

        })
        // Focus is requested before observeKeyboardState attaches the shared focus listener, so
        // this initial focus reports no title-click event.
        binding.titleEdit.requestFocus()

        viewModel.topic.observe(this) {
            binding.topicTextView.text = it.topicName
        }
        viewModel.theme.observe(this) {
            binding.themeTextView.text = it.themeName
        }
        // Launch extras preselect the topic, tag and theme; a tag becomes a one-element tag list.
        intent.getParcelableExtra<TopicInfo>("topic_extra")?.let {
            viewModel.setTopic(it)
        }
        intent.getParcelableExtra<TagInfo>("tag_extra")?.let {
            viewModel.tags.value = arrayListOf(it)
        }
        intent.getParcelableExtra<ThemeInfo>("theme_extra")?.let {
            viewModel.setTheme(it)
        }

        binding.textStyleButton.setOnClickListener {
            showStylePopup()
        }
        binding.actionUndo.setOnClickListener {
            // undoEnable is checked again on click, so a stale button state cannot trigger undo
            // with no history; redo below does the same.
            if (binding.richEditor.undoEnable()) {
                UmengEvent.USR_CLICK_LASTSTEP_PUBLISH.report()
                binding.richEditor.undo()
            }
        }
        binding.actionRedo.setOnClickListener {
            if (binding.richEditor.redoEnable()) {
                UmengEvent.USR_CLICK_NEXTSTEP_PUBLISH.report()
                binding.richEditor.redo()
            }
        }

        binding.themeTextView.setOnClickListener {
            chooseTheme()
        }
        binding.topicTextView.setOnClickListener {
            chooseTopic()
        }
        binding.insertImageButton.setOnClickListener {
            pickPicture()
        }
        binding.insertVideoButton.setOnClickListener {
            pickVideo()
        }
        // Each body change re-evaluates the post button against the current title and refreshes
        // the undo and redo buttons.
        binding.richEditor.setOnTextChangeListener { text ->
            updatePublishButton(binding.titleEdit.text, text.toString())
            refreshUndoRedo()
        }
        binding.postTextView.setOnClickListener { publish() }

        viewModel.uploadedImage.observe(this) {
            // The pair's second item names the image slot and its first item is passed last, with
            // 100 as the progress value. The post button is then rechecked, since finished images
            // count as content.
            binding.richEditor.updateImageUpload(it.second, 100, "", it.first)
            updatePublishButton(binding.titleEdit.text, binding.richEditor.html)
        }
        viewModel.failedImageId.observe(this) {
            binding.richEditor.markImageFailed(it)
            updatePublishButton(binding.titleEdit.text, binding.richEditor.html)
            Toast.makeText(this, getString(R.string.image_upload_failed), Toast.LENGTH_SHORT).show()
        }
        // A moment id arriving means the post succeeded: the loading dialog closes, the detail
        // screen opens and the editor finishes. The fourth argument is true unless the stored
        // noti_dialog_for_post value equals "1.4.6".
        viewModel.momentId.observe(this) {
            CommonLoadingDialog.dismissLoading(this)
            Toast.makeText(this, getString(R.string.post_success), Toast.LENGTH_SHORT).show()
            val type = MmkvStore.getInstance().getString("noti_dialog_for_post")
            DetailActivity.startDetailActivity(
                this, it,
                "publish", type != "1.4.6", false
            )
            finish()
        }
        viewModel.toastMessage.observe(this) {
            CommonLoadingDialog.dismissLoading(this)
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        binding.uploadCancelImageView.setOnClickListener {
            // The same button retries or cancels. With a recorded video error it restarts the
            // upload; otherwise it cancels the upload and hides the preview.
            if (viewModel.videoError.value != null) {
                startUpload()
                viewModel.retryUpload()
            } else {
                viewModel.cancelUpload()
                binding.uploadLayout.visibility = View.GONE
            }
        }
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Runs on every destroy, including the finish after a successful post, so any
                // running upload is cancelled with the screen.
                viewModel.cancelUpload()
                UmengEvent.USR_CLICK_CLOSE_PUBLISH.report()
            }
        })
    }

    private fun refreshUndoRedo() {
        binding.actionUndo.isSelected = binding.richEditor.undoEnable()
        // Clickability follows the selected state, so a disabled button ignores taps.
        binding.actionUndo.isClickable = binding.actionUndo.isSelected

        binding.actionRedo.isSelected = binding.richEditor.redoEnable()
        binding.actionRedo.isClickable = binding.actionRedo.isSelected
    }

    private fun showStylePopup() {
        val richEditor = binding.richEditor
        // The six callbacks toggle bold, italic, underline, font scale, unordered list and ordered
        // list on the same editor.
        val popup = TextStylePopup(
            this, binding.richEditor,
            { richEditor.toggleBold() },
            { richEditor.toggleItalic() },
            { richEditor.toggleUnderline() },
            { richEditor.toggleFontScale() },
            { richEditor.toggleUnorderedList() },
            { richEditor.toggleOrderedList() })
        // Anchored at the start edge over the action bar and raised by the sw_8dp offset, since
        // the y offset is negative.
        popup.showAtLocation(
            binding.editActionLayout,
            Gravity.START, 0, -resources.getDimensionPixelOffset(R.dimen.sw_8dp)
        )
    }

    /**
     * The action bar is shown only while the rich editor holds focus. The keyboard listener and
     * the shared focus listener both apply that rule, so either event can hide it.
     */
    private fun observeKeyboardState() {
        val keyboardObserver = SoftKeyboardObserver(binding.root)
        keyboardObserver.addListener(object : SoftKeyboardObserver.KeyboardListener {
            override fun onKeyboardHidden() {
                // 软键盘隐藏时隐藏编辑操作栏
                binding.editActionLayout.visibility = View.GONE
            }

            override fun onKeyboardShown(keyboardHeight: Int) {
                // 软键盘显示时，仅在富文本编辑器有焦点时显示编辑操作栏
                if (binding.richEditor.isFocused) {
                    binding.editActionLayout.visibility = View.VISIBLE
                } else {
                    binding.editActionLayout.visibility = View.GONE
                }
            }
        })

        // One listener serves both fields. Gaining focus reports which field was tapped, and any
        // change other than the rich editor gaining focus hides the action bar.
        val focusListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (v == binding.richEditor) {
                    UmengEvent.USR_CLICK_EDIT_TEXT_PUBLISH.report()
                }
                if (v == binding.titleEdit) {
                    UmengEvent.USR_CLICK_EDIT_TITLE_PUBLISH.report()
                }
            }
            if (v == binding.richEditor && hasFocus) {
                binding.editActionLayout.visibility = View.VISIBLE
            } else {
                binding.editActionLayout.visibility = View.GONE
            }
        }
        binding.richEditor.setOnFocusChangeListener(focusListener)
        binding.titleEdit.setOnFocusChangeListener(focusListener)
    }

    private fun updatePublishButton(title: Editable?, content: String?) {
        // True only when the title is non-blank, the post has some content (non-blank HTML, a
        // video id, or at least one network image in the editor), and no image or video upload is
        // running. For example, title "Hi" with empty HTML, no video and no images gives false;
        // adding a video id gives true.
        publishEnabled = !title.isNullOrBlank()
                && !(content.isNullOrBlank() && viewModel.videoId.value == null &&
                binding.richEditor.netImgList.isEmpty()) &&
                !viewModel.isUploadingVideo && !viewModel.isUploading
        binding.postTextView.isEnabled = publishEnabled
        // A disabled button is shown at 40% opacity.
        binding.postTextView.alpha = if (publishEnabled) 1F else 0.4f
    }

    /**
     * Checks run in a fixed order: title, content, image upload, video upload, theme. The first
     * failure shows a toast and returns before the loading dialog appears.
     */
    private fun publish() {
        val title = binding.titleEdit.text
        if (title.isNullOrBlank()) {
            ToastUtils.showToastResource(R.string.title_cant_null, Toast.LENGTH_SHORT)
            return
        }

        val content = binding.richEditor.html
        if (content.isNullOrBlank() && viewModel.videoId.value == null) {
            ToastUtils.showToastResource(R.string.content_cant_null, Toast.LENGTH_SHORT)
            return
        }
        if (viewModel.isUploading) {
            ToastUtils.showToast("图片上传中")
            return
        }
        if (viewModel.isUploadingVideo) {
            ToastUtils.showToast("视频上传中")
            return
        }
        if (viewModel.theme.value == null) {
            ToastUtils.showToast("主题不能为空")
            return
        }

        CommonLoadingDialog.showLoading(this)

        val imageIds = binding.richEditor.netImgList
        val moment = viewModel.moment.value
        val inputTitle = binding.titleEdit.text.toString()
        val html = binding.richEditor.html
        // A fetched moment means this is an edit, so that moment's id is modified. Otherwise a new
        // moment is posted and the publish event is reported with a type.
        if (moment != null) {
            viewModel.modifyMoment(moment.sMomid, inputTitle, html, imageIds)
        } else {
            viewModel.postMoment(inputTitle, html, imageIds)

            // A positive video id takes precedence over pictures, which take precedence over plain
            // text. For example, a video id of 0 with two pictures reports picture.
            val type = when {
                (viewModel.videoId.value ?: 0L) > 0L -> "video"
                viewModel.pictures.isNotEmpty() -> "picture"
                else -> "word"
            }
            UmengEvent.USR_CLICK_PUBLISH_PUBLISH.report("type", type)
        }
    }

    private fun chooseTheme() {
        // The current theme id is passed to the theme list, or 0 when no theme is set.
        val themeId = viewModel.theme.value?.id ?: 0L
        UmengEvent.USR_CLICK_EDIT_THEME_PUBLISH.report()
        AllThemeActivity.startForResult(this, themeId)
            .observe(this) { result ->
                KLog.info("EditorActivity", "choose theme observer")
                // The returned theme is applied only on RESULT_OK when the result carries a
                // theme_id_extra; any other result leaves the theme unchanged.
                if (result.resultCode == RESULT_OK) {
                    result.intent?.getParcelableExtra<ThemeInfo>("theme_id_extra")
                        ?.let {
                            viewModel.setTheme(it)
                        }
                }
            }
    }

    private fun chooseTopic() {
        UmengEvent.USR_CLICK_EDIT_TOPIC_PUBLISH.report()
        ChooseTopicActivity.launchForResult(this)
            .observe(this) { result ->
                KLog.info("EditorActivity", "choose topic observer")
                // As with themes, only an OK result that carries a topic replaces the current
                // topic.
                if (result.resultCode == RESULT_OK) {
                    result.intent?.getParcelableExtra<TopicInfo>("topic_extra")
                        ?.let {
                            viewModel.setTopic(it)
                        }
                }
            }
    }

    private fun pickPicture() {
        val intent = Intent(this, PictureSelectorActivity::class.java)
        ActivityResultLiveData(this)
            .startForResult(intent, 1)
            .observe(this) { result ->
                if (result.resultCode == RESULT_OK) {
                    result.intent?.getParcelableExtra<LocalMedia>("media_extra")?.let {
                        UmengEvent.USR_CLICK_PICTURE_PUBLISH.report("number", "1")
                        // The upload is tagged with the editor's next image id, so the later
                        // uploadedImage or failedImageId value can be matched to that slot in the
                        // editor.
                        viewModel.uploadImage(it.realPath, binding.richEditor.nextImageId())
                    }
                }
            }
    }

    override fun getStateText(state: Int): String? {
        // State 1 gets a fixed label, and every other state falls back to the base class text.
        return when (state) {
            1 -> "图片上传中..."
            else -> super.getStateText(state)
        }
    }

    private fun pickVideo() {
        val intent = Intent(this, PictureSelectorActivity::class.java)
        // A media_type_extra of 2 is sent to the picker for the video path, and request code 2 is
        // used instead of the picture picker's 1.
        intent.putExtra("media_type_extra", 2)
        ActivityResultLiveData(this)
            .startForResult(intent, 2)
            .observe(this) { result ->
                if (result.resultCode == RESULT_OK) {
                    result.intent?.getParcelableExtra<LocalMedia>("media_extra")
                        ?.let {
                            UmengEvent.USR_CLICK_VIDEO_PUBLISH.report()
                            startUpload()
                            viewModel.uploadVideo(it.realPath)
                            // The preview shows the local file while the upload observers track
                            // progress.
                            binding.uploadImageView.loadCenterCrop(it.realPath)
                        }
                }
            }
    }

    private fun startUpload() {
        // The view model's upload state is reset before the preview switches to its uploading look
        // and the observers are attached.
        viewModel.resetUploadState()
        binding.uploadLayout.visibility = View.VISIBLE
        binding.uploadCancelImageView.visibility = View.VISIBLE
        binding.uploadTextView.text = getString(R.string.uploading)
        observeUpload()
    }

    /**
     * These observers live only until the upload ends: whichever of videoId or videoError first
     * delivers a non-null value removes all three. A retry must therefore attach them again
     * through startUpload.
     */
    private fun observeUpload() {
        viewModel.progress.observe(this) {
            binding.uploadProgressBar.max = 100
            binding.uploadProgressBar.progress = it
        }
        viewModel.videoId.observe(this) { id ->
            id ?: return@observe
            binding.uploadTextView.text = getString(R.string.upload_success)
            binding.uploadCancelImageView.setImageResource(R.drawable.icon_upload_del)
            viewModel.apply {
                videoId.removeObservers(this@EditorActivity)
                videoError.removeObservers(this@EditorActivity)
                progress.removeObservers(this@EditorActivity)
            }
            // Rechecked here because a video id alone can satisfy the content rule for publishing.
            updatePublishButton(binding.titleEdit.text, binding.richEditor.html)
        }
        viewModel.videoError.observe(this) { error ->
            error ?: return@observe
            ToastUtils.showToast(getString(R.string.upload_error), Toast.LENGTH_SHORT)
            binding.uploadTextView.text = getString(R.string.upload_error)
            // The retry icon matches the cancel button's handler, which treats a non-null
            // videoError as a request to retry.
            binding.uploadCancelImageView.setImageResource(R.drawable.icon_upload_retry)
            viewModel.apply {
                videoId.removeObservers(this@EditorActivity)
                videoError.removeObservers(this@EditorActivity)
                progress.removeObservers(this@EditorActivity)
            }
        }
    }

    override fun onBackPressed() {
        // Confirmation is shown only when the post button is enabled. Confirming finishes
        // directly, and cancelling or dismissing keeps the editor open.
        if (publishEnabled) {
            NormalDialog(this)
                .setMessage(getString(R.string.editor_exit_tips))
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.confirm))
                .setListener(object : NormalDialog.DialogListener {
                    override fun onDismiss2() {
                    }

                    override fun onNegativeClick(v: View?) {
                    }

                    override fun onPositiveClick(v: View?) {
                        finish()
                    }
                }).show()
        } else {
            super.onBackPressed()
        }
    }

    // API 21、22 上不应用覆盖配置
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT !in 21..22) {
            super.applyOverrideConfiguration(overrideConfiguration)
        }
    }

    companion object {
        /**
         * Only non-null arguments become extras. The Parcelable casts select the Parcelable
         * overload of putExtra, and passing momentId opens the editor on an existing moment.
         */
        fun start(activity: Activity, from: String, theme: ThemeInfo? = null, topic: TopicInfo? = null, tag: TagInfo? = null, momentId: String? = null) {
            val intent = Intent(activity, EditorActivity::class.java)
            intent.putExtra("from", from)
            topic?.let { intent.putExtra("topic_extra", it as Parcelable) }
            tag?.let { intent.putExtra("tag_extra", it as Parcelable) }
            theme?.let {  intent.putExtra("theme_extra", it as Parcelable) }
            momentId?.let {  intent.putExtra("moment_id_extra", it) }
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.editor_main_activity
}
