/*
 * Full-screen image viewer launched with a URL extra: Glide draws the image into a zoomable view,
 * a single tap closes the screen, and the download button asks for storage permissions before
 * saving. Saving runs as an RxJava chain that loads the bitmap with Glide, writes it as a PNG
 * under the app's picture directory, asks the media scanner to index the file and then shows a
 * success toast. Failures go to ErrorLogObserver. The chain is disposed when the activity reaches
 * ON_DESTROY.
 */
package com.dallevex.top.group

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.permission.PermissionRequester
import com.dallevex.core.permission.PermissionResult
import com.dallevex.core.util.MediaScanUtils
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.ImageZoomBaseBinding
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream

class PicturePreviewActivity : BaseDataBindingActivity<ImageZoomBaseBinding>() {
    companion object PicturePreviewLauncher {
        private const val PICTURE_URL_EXTRA = "image_url_extra"

        fun start(context: Context, imageUrl: String) {
            val intent = Intent(context, PicturePreviewActivity::class.java)
            intent.putExtra(PICTURE_URL_EXTRA, imageUrl)
            context.startActivity(intent)
        }
    }

    private val imageUrl: String by lazy {
        // A missing extra becomes an empty string, which is passed to Glide as is.
        intent.getStringExtra(PICTURE_URL_EXTRA) ?: ""
    }

    /**
     * Computed once, on the first save, as the directory CacheDirs.createDir returns for the
     * pictures type and the app name.
     */
    private val savePath: String by lazy {
        var name = ResourceUtils.getString2(this, R.string.app_name)
        CacheDirs.createDir(this, Environment.DIRECTORY_PICTURES, name)
    }

    override fun initViews(bundle: Bundle?) {
        val imageUrl = imageUrl
        show(imageUrl)
        binding.imageViewTouch.setSingleTapListener { finish() }
        binding.downloadImageView.setOnClickListener {
            // Each click builds a new requester and observes its result with this activity as
            // lifecycle owner; only Granted saves, and the other two outcomes show different
            // toasts and log a warning.
            PermissionRequester(this)
                    .requestPermissions2(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .observe(this, Observer { d ->
                        when (d) {
                            is PermissionResult.Granted -> {
                                KLog.info("PicturePreViewActivity", "permission granted")
                                saveImage()
                            }
                            is PermissionResult.ShowRationale -> {
                                ToastUtils.showToast("SD卡权限被拒绝，无法显示照片", 0)
                                KLog.warn("PicturePreViewActivity", "permission deny")
                            }
                            is PermissionResult.Denied -> {
                                ToastUtils.showToast("SD卡权限被拒绝，请在应用权限页面打开", 0)
                                KLog.warn("PicturePreViewActivity", "permission deny")
                            }
                        }
                    })
        }
    }

    private fun saveImage() {

        Observable.just(imageUrl)
                .map({ iconUrl: String ->
                    KLog.info("PicturePreViewActivity", "iconUrl is $iconUrl")
                    // submit().get() blocks the thread running this stage until Glide delivers the
                    // bitmap or throws, and a throw ends the chain in ErrorLogObserver. The
                    // immutable ARGB_8888 copy is the bitmap the next stage recycles, which leaves
                    // Glide's own bitmap untouched.
                    Glide.with(this)
                            .asBitmap()
                            .load(iconUrl)
                            .submit()
                            .get()
                            .copy(Bitmap.Config.ARGB_8888, false)
                })
                .map({ bitmap ->
                    val resourceFile = File(savePath)
                    if (!resourceFile.exists()) {
                        resourceFile.mkdirs()
                    }
                    // The millisecond timestamp keeps names distinct between saves; for example, a
                    // time of 12345 gives savePath followed by pic_$12345.png.
                    val path = savePath + "pic" + "_" + "$" + System.currentTimeMillis() + ".png"
                    KLog.info("PicturePreViewActivity", "path is $path")
                    val file = File(path)
                    file.deleteOnExit()
                    file.createNewFile()
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.flush()
                    }
                    // Recycled right after compressing, so no later stage may touch the bitmap.
                    bitmap.recycle()
                    file
                })
                .map({ file ->
                    MediaScanUtils.scanFile(this, file)
                    true
                })
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable<Boolean>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(SaveSuccessObserver, ErrorLogObserver)
    }

    object SaveSuccessObserver : Consumer<Any> {
        override fun accept(t: Any?) {
            // The emitted Boolean is cast but ignored, so any emission shows the success toast.
            onSaveSuccess(t as Boolean?)
        }

        fun onSaveSuccess(b: Boolean?) {
            ToastUtils.showToastResource(R.string.group_setting_qrcode_save_success)
        }
    }

    object ErrorLogObserver : Consumer<Any> {
        override fun accept(t: Any?) {
            // Only the error path of subscribe reaches this consumer, so the Throwable cast
            // matches what it receives.
            logError(t as Throwable)
        }

        fun logError(e: Throwable?) {
            KLog.error("PicturePreViewActivity", e)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.picture_preview_activity
    }

    private fun show(url: String?) {
        Glide.with(this)
                .load(url)
                .fitCenter()
                .into(binding.imageViewTouch)
    }
}
