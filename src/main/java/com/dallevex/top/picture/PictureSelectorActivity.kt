/*
 * Lets the user pick an image or video from device storage or capture a new one. The chosen item
 * goes back to the caller as a Parcelable under "media_extra". initViews reads the extras and asks
 * for storage permission, and only after a grant does it ask the view model for data. The view
 * model's LiveData then drives the screen: folders fills the grid, mediaItems fills the folder
 * popup, and message sets the toolbar title. Capturing first inserts a MediaStore entry and hands
 * its uri to the camera app, and it deletes that entry if nothing is captured.
 */
package com.dallevex.top.picture

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.permission.ActivityResultLiveData
import com.dallevex.core.permission.PermissionRequester
import com.dallevex.core.permission.PermissionResult
import com.dallevex.core.util.IntentUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.media.model.LocalMedia
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.ToolbarListBaseBinding
import java.io.File

class PictureSelectorActivity : BaseDataBindingActivity<ToolbarListBaseBinding>() {

    companion object {
    }

    private val viewModel by lazy { ViewModelProvider(this).get(PictureSelectorViewModel::class.java) }

    private var multiChoose = false
    /**
     * 1 selects images; launchCapture treats any other value as video.
     */
    private var mediaType = 1

    override fun getLayoutId(): Int {
        return R.layout.picture_selector_activity
    }

    override fun initViews(savedInstanceState: Bundle?) {
        intent?.let {
            // Without extras the screen uses single choice and images.
            multiChoose = it.getBooleanExtra("multi_choose_extra", false)
            mediaType = it.getIntExtra("media_type_extra", 1)
        }
        // fetchData runs only on a grant; after a refusal the grid stays empty and only a toast is
        // shown.
        PermissionRequester(this).requestPermissions2(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).observe(this, Observer {
            when (it) {
                is PermissionResult.Granted -> {
                    KLog.info("PictureSelectorActivity", "permission granted")
                    viewModel.fetchData(mediaType)
                }
                is PermissionResult.ShowRationale -> {
                    ToastUtils.showToast("SD卡权限被拒绝，无法显示照片", 0)
                    KLog.warn("PictureSelectorActivity", "permission deny")
                }
                is PermissionResult.Denied -> {
                    ToastUtils.showToast("SD卡权限被拒绝，请在应用权限页面打开", 0)
                    KLog.warn("PictureSelectorActivity", "permission deny")
                }
            }
        })

        // Four columns with 1dp gaps, outer edges included.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, resources.getDimensionPixelOffset(R.dimen.sw_1dp), true))

        binding.toolbar.navImageView?.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.titleTextView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.detail_expand_icon, 0)
        binding.toolbar.titleTextView?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sw_6dp)

        viewModel.mediaItems.observe(this, Observer {
            // The first item's name becomes the title; an empty list keeps the previous title.
            if (it.size > 0) {
                viewModel.message.value = it[0].name()
            }
        })

        viewModel.message.observe(this, Observer {
            binding.toolbar.titleTextView?.text = it
        })

        viewModel.folders.observe(this, Observer { list ->
            val adapter = binding.recyclerView.adapter
            adapter?.let {
                (it as PictureSelectorAdapter).list = list
                it.notifyDataSetChanged()
            } ?: run {
                binding.recyclerView.adapter = PictureSelectorAdapter(list, multiChoose, mediaType,
                        onItemClick = ::selectMedia,
                        onItemCheck = { _, _, _ ->

                        },
                        onTakePhotoClick = { openCamera(mediaType) })
            }
        })

        binding.toolbar.titleTextView?.setOnClickListener {
            showFolderPopup()
        }
    }

    /**
     * With single choice the item is returned right away and the screen closes. With multiple
     * choice a preview opens at the tapped index, added to the back stack so Back closes it.
     */
    private fun selectMedia(media: LocalMedia, index: Int) {
        if (!multiChoose) {
            val intent = Intent()
            intent.putExtra("media_extra", media as Parcelable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_close, R.anim.zoom_enter, R.anim.zoom_close)
                    .add(R.id.container,
                            PicturePreviewFragment().apply { arguments = Bundle().apply { putInt("current", index) } })
                    .addToBackStack("preview")
                    .commit()
        }
    }

    private fun showFolderPopup() {
        // A new popup is built on every title tap and filled from the current mediaItems value.
        val window = FolderPopupWindow(this)
        window.setFolders(viewModel.mediaItems.value)
        window.setOnItemSelectListener(object : PictureCallback {
            override fun onResult(position: Int, selected: Boolean, folderId: Long, folderName: String?, mediaItems: MutableList<LocalMedia>?) {
                // Switching folders goes through the view model, which then emits the new grid
                // list; the title is set to the folder's name.
                viewModel.selectFolder(folderId)
                viewModel.message.value = folderName
                window.dismiss()
            }
        })
        window.showAsDropDown(binding.toolbar)
    }

    private fun openCamera(type: Int) {
        // Camera permission is requested together with storage. Each call registers a new observer
        // on the returned LiveData.
        PermissionRequester(this).requestPermissions2(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).observe(this, Observer {
            when (it) {
                is PermissionResult.Granted -> {
                    launchCapture(type)
                }
                is PermissionResult.ShowRationale -> {
                    ToastUtils.showToast(getString(R.string.camera_permission_denied), 0)
                }
                is PermissionResult.Denied -> {
                    ToastUtils.showToast(getString(R.string.open_camera_permission_tips), 0)
                }
            }
        })
    }

    private fun launchCapture(mediaType : Int) {
        // The target folder is a fixed subfolder under the public Pictures or Movies directory.
        val dir = StringBuilder()
                .append(Environment.getExternalStoragePublicDirectory(if (mediaType == 1) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES).absolutePath)
                .append(File.separator)
                .append("玩家说")
                .toString()

        val parent = File(dir)

        // The folder is created here because the absolute path below is written into the DATA
        // column on older versions.
        if (!parent.exists()) {
            parent.mkdirs()
        }

        val suffix = if (mediaType == 1) ".jpg" else ".mp4"
        // The name is "IMG" or "VIDEO", then the current time in milliseconds, then the suffix,
        // for example IMG plus the timestamp plus ".jpg".
        val fileName = StringBuilder().apply {
            append(if (mediaType == 1) "IMG" else "VIDEO")
            append(System.currentTimeMillis())
            append(suffix)
        }.toString()
        val fileAbsPath = parent.absolutePath + File.separator + fileName

        val values = ContentValues()
        if (mediaType == 1) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
        } else {
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        // From Android Q on, MediaStore places the file through RELATIVE_PATH; older versions take
        // the absolute file path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mediaType == 1)
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/玩家说")
            else
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/玩家说")
        } else {
            values.put(MediaStore.Images.Media.DATA, fileAbsPath)
        }
        // Creates an empty MediaStore entry so the camera app can write into its uri; the insert
        // may return null.
        val uri = contentResolver.insert(if (mediaType == 1) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(if (mediaType == 1) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The capture runs only if some app can handle the intent; otherwise the empty entry is
        // removed.
        if (IntentUtils.isIntentResolvable(this, intent)) {
            ActivityResultLiveData(this).startForResult(intent, 3).observe(this, Observer {
                KLog.debug("PictureSelectorActivity", " take photo result : $it")
                // On success the result is built from the uri and path prepared before the
                // capture, not from data returned by the camera app.
                if (it.resultCode == Activity.RESULT_OK) {
                    val result = Intent()
                    val media = LocalMedia()
                    media.uri = uri
                    media.path = fileAbsPath
                    media.realPath = fileAbsPath
                    result.putExtra("media_extra", media as Parcelable)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                } else {
                    // A cancelled or failed capture deletes the empty entry so it does not show up
                    // in the gallery.
                    uri?.let { contentResolver.delete(it, null, null) }
                }
            })
        } else {
            uri?.let { contentResolver.delete(it, null, null) }
        }
    }

}
