/*
 * Collects feedback text, a contact and up to five uploaded images, then sends them with logs
 * through FeedbackManager. A picked image goes from PictureSelectorActivity through
 * openPictureSelector to uploadImage, which stores the returned string in selectedImages.
 * ImageAdapter reads that same list to draw thumbnails plus a trailing add tile. The submit click
 * checks both fields and joins the images into the description string. Progress and failures come
 * back through IProgressListener, which posts to the main thread, where the loading dialog is
 * dismissed.
 */
package com.dallevex.top.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.permission.ActivityResultBean
import com.dallevex.core.permission.ActivityResultLiveData
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCenterCrop
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.media.model.LocalMedia
import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.mtp.feedback.api.IProgressListener
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.TopicEditBinding
import com.dallevex.top.picture.PictureSelectorActivity
import com.dallevex.top.upload.UploadUtils
import com.dallevex.top.util.setSemiBoldTextStyle
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.UUID

class FeedbackActivity : BaseDataBindingActivity<TopicEditBinding>() {

    companion object {
        private const val TAG = "FeedbackActivity"
    }

    /**
     * Holds the strings returned by successful uploads, in the order they finish. uploadImage, the
     * submit handler and ImageAdapter all share this list.
     */
    private val selectedImages: MutableList<String> = mutableListOf()

    /**
     * Kept as a Lazy so that uploadImage notifies the same adapter instance that initViews
     * attached.
     */
    private val imageAdapterLazy = lazy {
        ImageAdapter()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        UmengEvent.sys_show_feedback.report()

        setTitleText(R.string.feedback_title)
        binding.titleView.setSemiBoldTextStyle()
        binding.emptyView.setSemiBoldTextStyle()
        binding.subtitleView.setSemiBoldTextStyle()
        binding.recyclerView.adapter = imageAdapterLazy.value
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val spacing = resources.getDimensionPixelSize(R.dimen.sw_3dp)
        binding.recyclerView.addItemDecoration(ImageSpacingDecoration(spacing))
        // countView acts as the submit button. Empty feedback text, or a contact that is null or
        // empty, shows a tip and returns before anything is sent.
        binding.countView.setOnClickListener {
            if (binding.contentEdit.text?.isNotEmpty() != true) {
                ToastUtils.showToastResource(R.string.feedback_commit_toast_tips1)
                return@setOnClickListener
            }

            val contact = binding.nameEdit.text
            if (contact?.isEmpty() != false) {
                ToastUtils.showToastResource(R.string.feedback_commit_toast_tips2)
                return@setOnClickListener
            }

            UmengEvent.user_click_submit_feedback.report()

            //实现反馈功能
            CommonLoadingDialog.showLoading(this)
            // The log window is 24 * 3600 * 1000 = 86,400,000 ms, which is 24 hours. It is set
            // again before each send.
            FeedbackManager.getInstance().setLogFileTimeLength(24 * 3600 * 1000L)
            // The description packs text, contact and images into one string, with images
            // separated by '|'. For example, two uploads give 'images:a|b' and none give
            // 'images:'.
            FeedbackManager.getInstance().sendFeedback("社区", "description:${binding.contentEdit.text},contact:${contact},images:${selectedImages.joinToString(separator = "|")}", "log", null, object : IProgressListener {
                override fun onProgress(current: Long, total: Long) {
                    // Each callback posts to the main thread before it touches the dialog, shows
                    // toasts or calls finish().
                    AndroidSchedulers.mainThread().scheduleDirect {
                        //进度回调
                        if (current >= total) {
                            CommonLoadingDialog.dismissLoading(this@FeedbackActivity)
                            ToastUtils.showToastResource(R.string.feedback_commit_toast_tips3)
                            finish()
                        }
                    }
                }

                override fun onSuccess() {
                }

                // Both onFail variants dismiss the dialog, then log and toast the message. The
                // screen stays open, so the user can submit again.
                override fun onFail(message: String) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        CommonLoadingDialog.dismissLoading(this@FeedbackActivity)
                        //上传失败
                        KLog.error(TAG, "error ${message}")
                        ToastUtils.showToast("反馈失败：${message}")
                    }
                }

                override fun onFail(ret: Int, message: String) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        //上传失败
                        CommonLoadingDialog.dismissLoading(this@FeedbackActivity)
                        KLog.error(TAG, "error ${message}")
                        ToastUtils.showToast("反馈失败：${message}")
                    }
                }

                // An oversized log also ends the attempt, and the total size goes into both the
                // log and the toast.
                override fun onLogFileSizeTooLarge(totalSize: Long) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        CommonLoadingDialog.dismissLoading(this@FeedbackActivity)
                        KLog.error(TAG, "error, onLogFileSizeTooLarge ${totalSize}")
                        ToastUtils.showToast("反馈失败：, onLogFileSizeTooLarge ${totalSize}")
                    }
                }
            })
        }
    }

    /**
     * Starts the picker with request code 1 and observes the result. An upload starts only on
     * RESULT_OK with a LocalMedia under "media_extra", using that media's path.
     */
    private fun openPictureSelector() {
        val intent = Intent(this, PictureSelectorActivity::class.java)
        ActivityResultLiveData(this).startForResult(intent, 1).observe(this, Observer<ActivityResultBean> {
            if (it.resultCode == Activity.RESULT_OK) {
                val mediaInfo = it.intent?.getParcelableExtra<LocalMedia>("media_extra")
                if (mediaInfo != null) {
                    uploadImage(File(mediaInfo.path))
                }
            }
        })
    }

    /**
     * Uploads the file under a random UUID name, with the subscription tied by autoDisposable to
     * ON_DESTROY. On success the returned string is appended and the whole list is redrawn. On
     * error the user only sees a retry toast, and selectedImages stays unchanged.
     */
    private fun uploadImage(file: File) {
        CommonLoadingDialog.showLoading(this)

        UploadUtils.uploadFile(file, UUID.randomUUID().toString())
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable<String>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    KLog.info("UserInfoActivity", "uploadFile " + file.absolutePath + " return " + it)
                    selectedImages.add(it)
                    imageAdapterLazy.value.notifyDataSetChanged()
                    CommonLoadingDialog.dismissLoading(this@FeedbackActivity)
                }, {
                    CommonLoadingDialog.dismissLoading(this@FeedbackActivity)
                    KLog.error("UserInfoActivity", it)
                    ToastUtils.showToast("上传失败，请重试")
                })
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    private class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {

    }

    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            // Adds one slot for the add tile while fewer than five images are held. For example, 3
            // images give 4 items and 5 images give 5.
            return if (selectedImages.size >= 5) {
                selectedImages.size
            } else {
                selectedImages.size + 1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(this@FeedbackActivity)
            // Items are square, with the 112dp dimension used for both width and height.
            val mediaItemHeight = resources.getDimensionPixelSize(R.dimen.sw_112dp)
            imageView.layoutParams = ViewGroup.LayoutParams(mediaItemHeight, mediaItemHeight)

            return ImageViewHolder(imageView)
        }

        // The trailing "add" item (type 1) is shown while fewer than 5 images are selected
        override fun getItemViewType(position: Int): Int {
            return if (selectedImages.size >= 5) {
                0
            } else {
                // The add tile sits just after the last image, for example at position 3 when 3
                // images are held.
                if (position == selectedImages.size) 1 else 0
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = getItemViewType(position)
            val imageView = holder.itemView as ImageView
            if (type == 0) {
                imageView.loadCenterCrop(selectedImages[position])
            } else {
                imageView.loadCenterCrop(R.drawable.ic_add_image)
            }
            // The click re-reads the type for the bound position, so only the add tile opens the
            // picker. Image tiles ignore clicks.
            imageView.setOnClickListener {
                if (getItemViewType(position) == 1) {
                    openPictureSelector()
                }
            }
        }
    }

    private class ImageSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            // Adds the same spacing on the left and right of every item, so neighbouring items end
            // up two spacings apart.
            outRect.set(spacing, 0, spacing, 0)
        }

    }
}
