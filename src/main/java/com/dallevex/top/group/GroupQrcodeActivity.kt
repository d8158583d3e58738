/*
 * Shows a group's name, ID and a share QR code, and lets the user save that QR card as a PNG or
 * share it as an image. On start the group's icon is loaded as a circular bitmap and wrapped into
 * a QR code whose link combines the group ID and the current user's uid. Both saving and sharing
 * snapshot the `layoutQrCode` view into a bitmap. Saving waits for storage permission, then writes
 * the file and media-scans it. The group must arrive as an intent extra through `start`.
 */
package com.dallevex.top.group

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.duowan.topplayer.GroupInfo
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.permission.PermissionRequester
import com.dallevex.core.permission.PermissionResult
import com.dallevex.core.util.MediaScanUtils
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.core.util.loadCircle
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.ShareBinding
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.QrCodeGenerator
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import kale.sharelogin.ShareListener
import kale.sharelogin.ShareLoginLib
import kale.sharelogin.content.ShareContentPic

class GroupQrcodeActivity : BaseDataBindingActivity<ShareBinding>() {

    /**
     * Resolved on first access through CacheDirs.createDir, using the pictures directory type and
     * the app name, so the directory is only looked up when a save actually runs.
     */
    private val saveDir: String by lazy {
        CacheDirs.createDir(this, Environment.DIRECTORY_PICTURES, ResourceUtils.getString2(this, R.string.app_name))
    }

    override fun getLayoutId() = R.layout.activity_group_qrcode

    /**
     * One listener is shared by every `shareImage` call; it only shows a toast and logs the
     * outcome.
     */
    private val shareListener = object : ShareListener() {

        override fun onError(msg: String?) {
            super.onError(msg)
            Toast.makeText(this@GroupQrcodeActivity, R.string.share_failed, Toast.LENGTH_SHORT).show()
            KLog.info("thirdShareDialog", "onError")
        }

        override fun onCancel() {
            super.onCancel()
            Toast.makeText(this@GroupQrcodeActivity, R.string.share_cancel, Toast.LENGTH_SHORT).show()
            KLog.info("thirdShareDialog", "onCancel")
        }

        override fun onSuccess() {
            super.onSuccess()
            Toast.makeText(this@GroupQrcodeActivity, R.string.share_success, Toast.LENGTH_SHORT).show()
            KLog.info("thirdShareDialog", "onSuccess")
        }
    }

    /**
     * The extra key must match the one in `start` exactly, including its leading space. The cast
     * throws on first access if the extra is missing, and `initViews` reaches it immediately.
     */
    private val groupInfo: GroupInfo by lazy {
        intent?.getParcelableExtra<GroupInfo>(" key_groud_info") as GroupInfo
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bindViews()
        showGroupInfo()
        UmengEvent.SYS_SHOW_GROUP_SHARE.report("ID", groupInfo.groupId)
    }

    override fun onBackPressed() {
        // The analytics event is reported after `super`, so it fires even though the activity is
        // already finishing.
        super.onBackPressed()
        UmengEvent.USR_CLICK_BACK_GROUP_SHARE.report()
    }

    private fun bindViews() {
        // Load the group icon, then build the share QR code around it
        binding.closeIcon.post {
            // `post` defers the work until the view is attached. Glide's `submit().get()` blocks
            // the calling thread until the 300x300 circular bitmap is ready.
            groupInfo?.let { info ->
                Observable.just(info.iconUrl).map { url ->
                    KLog.info("GroupQrcodeActivity", "iconUrl is $url")
                    val options = RequestOptions.circleCropTransform()
                    Glide.with(this@GroupQrcodeActivity)
                        .asBitmap()
                        .apply(options)
                        .run {
                            if (TextUtils.isEmpty(url)) {
                                load(R.mipmap.ic_launcher)
                            } else {
                                load(url)
                            }
                        }
                        .submit(300, 300).get()
                }.onErrorReturn {
                    // Any failure to load the icon falls back to the launcher icon, so the QR step
                    // still receives a bitmap.
                    Glide.with(this).asBitmap().apply(RequestOptions.circleCropTransform()).load(R.mipmap.ic_launcher)
                        .submit(300, 300).get()
                }.map { iconBitmap: Bitmap ->
                    val urlShare = shareUrlBase + info.groupId + "&uid=" + UserManager.getInstance().uid
                    KLog.info("GroupQrcodeActivity", "urlShare is $urlShare")
                    // The icon is embedded as the logo of a QR code sized by `sw_310dp`. For
                    // example, group 42 encodes `shareUrlBase` + "42&uid=" + the current uid.
                    QrCodeGenerator.createQrCodeWithLogo(
                        urlShare, resources.getDimensionPixelOffset(R.dimen.sw_310dp), iconBitmap)
                }.compose(RxUtils.newTransformer())
                    .`as`(autoDisposable<Bitmap>(this@GroupQrcodeActivity, Lifecycle.Event.ON_DESTROY))
                    .subscribe({ bitmap ->
                        binding.closeIcon.setImageBitmap(bitmap)
                    }, { t ->
                        KLog.error("GroupQrcodeActivity", t)
                    })
            }
        }
        binding.launchIcon.loadCircle(R.mipmap.ic_launcher)
        binding.qqItem.setOnClickListener {
            // Each tap creates a new requester and a new observer bound to this activity's
            // lifecycle. Saving happens only on `Granted`, and the other two outcomes show
            // different toasts.
            PermissionRequester(this).requestPermissions2(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).observe(this, Observer {
                if (it is PermissionResult.Granted) {
                    KLog.info("GroupQrcodeActivity", "permission granted")
                    saveQrCode()
                } else if (it is PermissionResult.ShowRationale) {
                    ToastUtils.showToast("SD卡权限被拒绝，无法显示照片", Toast.LENGTH_SHORT)
                    KLog.warn("GroupQrcodeActivity", "permission deny")
                } else if (it is PermissionResult.Denied) {
                    ToastUtils.showToast("SD卡权限被拒绝，请在应用权限页面打开", Toast.LENGTH_SHORT)
                    KLog.warn("GroupQrcodeActivity", "permission deny")
                }
            })
            UmengEvent.USR_CLICK_DOWNLOAD_GROUP_SHARE.report("ID", groupInfo.groupId)
        }
        binding.wechatItem.setOnClickListener {
            shareImage("QQ_FRIEND")
            UmengEvent.USR_CLICK_QQ_GROUP_SHARE.report("ID", groupInfo.groupId)
        }
        binding.qzoneItem.setOnClickListener {
            shareImage("qq_zone")
            UmengEvent.USR_CLICK_QQ_ZONE_GROUP_SHARE.report("ID", groupInfo.groupId)
        }
        binding.wechatMomentItem.setOnClickListener {
            shareImage("weixin_friend0")
            UmengEvent.USR_CLICK_WE_CHAT_GROUP_SHARE.report("ID", groupInfo.groupId)
        }
        binding.copyLinkItem.setOnClickListener {
            shareImage("weixin_timeline1")
            UmengEvent.USR_CLICK_WX_MOMENTS_GROUP_SHARE.report("ID", groupInfo.groupId)
        }
        binding.weiboItem.setOnClickListener {
            shareImage("weibo_timeline")
            UmengEvent.USR_CLICK_WEIBO_GROUP_SHARE.report("ID", groupInfo.groupId)
        }
        binding.cancelText.setOnClickListener { finish() }
    }

    /**
     * The snapshot is taken synchronously on the calling thread, so the loading dialog is shown
     * and dismissed around that step before the share call starts.
     */
    private fun shareImage(platform: String) {
        CommonLoadingDialog.showLoading(this)
        val shareData = ShareContentPic(createQrBitmap())
        CommonLoadingDialog.dismissLoading(this)
        ShareLoginLib.doShare(this, platform, shareData, shareListener)
    }

    /**
     * The bitmap takes the view's measured size. If the card has not been measured yet, the width
     * or height is 0 and `Bitmap.createBitmap` throws.
     */
    private fun createQrBitmap(): Bitmap {
        val width = binding.layoutQrCode.measuredWidth
        val height = binding.layoutQrCode.measuredHeight

        // step 1: create a new bitmap
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)

        // step 2: layout the view and draw it into the bitmap
        val top = binding.layoutQrCode.top
        val left = binding.layoutQrCode.left
        // Laying the view out again at its current position with the measured size makes `draw`
        // render exactly that area into the canvas.
        binding.layoutQrCode.layout(left, top, left + width, top + height)
        binding.layoutQrCode.draw(canvas)
        return image
    }

    private fun saveQrCode() {
        val bitmap = createQrBitmap()
        Observable.just(bitmap).map { bitmap ->
            val dirPath = File(saveDir)
            if (!dirPath.exists()) dirPath.mkdirs()
            // The name is appended directly to `saveDir`; for group 42 the file is
            // "group_share$42.png".
            val path = saveDir + "group_share$" + groupInfo?.groupId + ".png"
            KLog.info("GroupQrcodeActivity", "path is $path")
            val file = File(path)
            // This only marks the file for deletion when the VM terminates; it does not remove an
            // existing file now.
            file.deleteOnExit()
            // `createNewFile` returns false if the file already exists. The stream below then
            // truncates and overwrites it.
            file.createNewFile()
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            // The bitmap was created just for this save, so it is recycled once its bytes are
            // written.
            bitmap.recycle()

            return@map file
        }.map {
            // The media scan makes the saved image visible to gallery apps. The chain then maps to
            // true so the success toast can fire.
            MediaScanUtils.scanFile(this@GroupQrcodeActivity, it)
            return@map true
        }.compose(RxUtils.newTransformer())
            .`as`(autoDisposable<Boolean>(this@GroupQrcodeActivity, Lifecycle.Event.ON_DESTROY))
            .subscribe({
                ToastUtils.showToastResource(R.string.group_setting_qrcode_save_success)
            }, { t ->
                KLog.error("GroupQrcodeActivity", t)
            })
    }

    private fun showGroupInfo() {
        groupInfo?.let { info ->
            binding.groupName.text = info.cname
            // The ID is converted to text and inserted into the `group_setting_id` format string.
            binding.groupId.text = binding.groupId.resources.getString(
                R.string.group_setting_id,
                info.groupId.toString()
            )
        }
    }

    companion object {

        // Base of the link encoded in the group QR code
        private val shareUrlBase by lazy { ShareUrls.baseUrl + "open/group?id=" }

        /**
         * This is the entry point other screens use. It puts the group under the same key that
         * `groupInfo` reads.
         */
        fun start(context: Context, groupInfo: GroupInfo) {
            val intent = Intent(context, GroupQrcodeActivity::class.java)
            intent.putExtra(" key_groud_info", groupInfo)
            context.startActivity(intent)
        }
    }
}
