/*
 * Shows the signed-in user's avatar, nickname and sex from UserManager, and lets the user change
 * each one, reporting UmengEvent analytics along the way. A new avatar comes from the picture
 * selector and goes to startCrop. That method either hands it to a system crop app (request 0x02)
 * or uploads it uncropped. onActivityResult then uploads the crop output kept in avatarFile. The
 * name is edited in another screen (request 0x01) and read back in onActivityResult. Sex is chosen
 * in SexChooser and sent at once through updateSex.
 */
package com.dallevex.top.user.activity

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.permission.ActivityResultLiveData
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.IntentUtils
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.media.model.LocalMedia
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.ActivityNewUserInfoSettingBinding
import com.dallevex.top.picture.PictureSelectorActivity
import com.dallevex.top.upload.UploadUtils
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.profile.SexChooser

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.io.File
import java.util.UUID

class NewUserInfoSettingActivity : BaseDataBindingActivity<ActivityNewUserInfoSettingBinding>() {

    /**
     * Crop output target, set by startCrop only when a MediaStore uri was found and read back in
     * onActivityResult for request 0x02; it stays null if cropping was skipped.
     */
    private var avatarFile: File? = null

    override fun onBackPressed() {
        super.onBackPressed()
        UmengEvent.USER_CLICK_BACK_INFORMATION.report()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_user_info_setting
    }

    /**
     * Sex and avatar changes are sent to UserManager as soon as they are made, so the confirm
     * button on the right only closes the screen.
     */
    override fun initViews(savedInstanceState: Bundle?) {

        // 显示信息完整界面
        UmengEvent.SYS_SHOW_INFORMATION.report()

        setTitleText("完善资料")
        setRightText("确定", Runnable { finish() })

        // 显示当前的信息
        binding.imgAvatar.loadCircle(UserManager.getInstance().avatarUrl)
        binding.txtName.text = UserManager.getInstance().nickname
        val sex = UserManager.getInstance().sex
        // Sex codes: 1 shows male, 2 shows female, and any other value, such as 0, shows unknown;
        // the same mapping is repeated after an update.
        when (sex) {
            1 -> binding.txtSex.text = "男"
            2 -> binding.txtSex.text = "女"
            else -> {
                binding.txtSex.text = "未知"
            }
        }

        // 头像 - 更改头像
        binding.layoutAvatar.setOnClickListener { _ ->

            // 更改头像
            UmengEvent.USER_CLICK_HEAD_INFORMATION.report()

            // 进入图片选择界面
            val intent = Intent(this, PictureSelectorActivity::class.java)
            // Only RESULT_OK with a LocalMedia under "media_extra" goes on to cropping; an OK
            // result with no intent or no media stops here without reporting an event.
            ActivityResultLiveData(this).startForResult(intent, 0x01)
                .observe(this, Observer {
                    if (it.resultCode == Activity.RESULT_OK) {
                        val data = it.intent
                        if (data != null) {
                            val media = data.getParcelableExtra<LocalMedia>("media_extra")
                            if (media != null) {
                                startCrop(File(media.path))
                            }
                        }
                    } else {
                        UmengEvent.SYS_CHANGE_HEAD_INFORMATION.report("status", "undone")
                    }
                })
        }

        // 名称 - 更改名称
        binding.layoutName.setOnClickListener {
            // 更改名称
            UmengEvent.USER_CLICK_NAME_INFORMATION.report()
            // 跳转到名称编辑界面
            startActivityForResult(Intent(this, UserNameEditionActivity::class.java), 0x01)
        }

        // 性别 - 更改性别
        binding.layoutSex.setOnClickListener {

            UmengEvent.USER_CLICK_SEX_INFORMATION.report()

            // 选择性别
            SexChooser().show(
                this,
                UserManager.getInstance().sex,
                Consumer<Int?> {
                    // The loading dialog is dismissed on both success and error; on success the
                    // label is rebuilt from UserManager's stored sex rather than from the chosen
                    // value.
                    CommonLoadingDialog.showLoading(this)
                    UserManager.getInstance().updateSex(it!!)
                        .`as`(autoDisposable<Any>(this, Lifecycle.Event.ON_DESTROY))
                        .subscribe(Action {
                            CommonLoadingDialog.dismissLoading(this)
                            when (UserManager.getInstance().sex) {
                                1 -> binding.txtSex.text = "男"
                                2 -> binding.txtSex.text = "女"
                                else -> {
                                    binding.txtSex.text = "未知"
                                }
                            }
                        }, Consumer {
                            CommonLoadingDialog.dismissLoading(this@NewUserInfoSettingActivity)
                            KLog.error(TAG, it)
                        })
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Cancelling the name editor reports "undone" and leaves the shown name unchanged.
            requestCode == 0x01 -> if (resultCode == Activity.RESULT_OK) {
                UmengEvent.SYS_CHANGE_NAME_INFORMATION.report("status", "done")
                val name = data?.getStringExtra("EXTRA_NAME")
                binding.txtName.text = name
            } else {
                UmengEvent.SYS_CHANGE_NAME_INFORMATION.report("status", "undone")
            }
            // Uploads only the cropped file, and only if the crop app returned OK and actually
            // wrote it; otherwise "undone" is reported and the originally picked image is not
            // uploaded.
            requestCode == 0x02 -> if (resultCode == Activity.RESULT_OK && avatarFile != null && avatarFile?.exists() == true) {
                uploadAvatar(avatarFile!!)
            } else {
                UmengEvent.SYS_CHANGE_HEAD_INFORMATION.report("status", "undone")
            }
        }
    }

    /**
     * Each fallback here uploads the uncropped file: no MediaStore uri, no app that resolves the
     * crop intent, or an exception when starting it.
     */
    private fun startCrop(file: File) {
        // 从图库获取图片
        val picUri = findMediaUri(this, file)
        if (picUri == null) {
            // 如果不能从图库获取，则不裁剪直接上传
            uploadAvatar(file)
            return
        }

        // 输出路径
        avatarFile = File(CacheDirs.getCacheDir(this), "avatar" + System.currentTimeMillis() + ".jpg")
        val uri = Uri.fromFile(avatarFile)


        // Asks for a square 1:1 crop scaled to 500x500. The JPEG is written to the avatarFile uri
        // instead of being returned as bitmap data, because "return-data" is false.
        val intent = Intent("com.android.camera.action.CROP")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(picUri, "image/*")
        intent.putExtra("crop", "true")// 可裁剪
        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 500)// 输出宽度
        intent.putExtra("outputY", 500)
        intent.putExtra("scale", true)
        intent.putExtra("scaleUpIfNeeded", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)// no face detection
        if (IntentUtils.isIntentResolvable(this, intent)) {
            try {
                startActivityForResult(intent, 0x02)
            } catch (e: Exception) {
                e.printStackTrace()
                // 裁剪应用启动失败，则不裁剪直接上传
                uploadAvatar(file)
            }

        } else {
            // 没有可用的裁剪应用，则不裁剪直接上传
            uploadAvatar(file)
        }
    }

    /**
     * Looks up the image row whose DATA column equals the file's absolute path and builds a
     * content uri from its _ID. If there is no row but the file exists, it inserts a new row and
     * returns that uri. If there is no row and no file, it returns null, so startCrop uploads
     * directly.
     */
    private fun findMediaUri(context: Context, file: File): Uri? {
        val path = file.absolutePath
        var uri: Uri? = null
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ",
            arrayOf(path), null
        )
        try {
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
            } else if (file.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, path)
                uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
            return uri
        } finally {
            // The cursor is closed even if reading the id throws.
            cursor?.close()
        }
    }

    /**
     * 上传头像
     */
    private fun uploadAvatar(file: File) {
        // The loading dialog is shown here and dismissed in both callbacks.
        CommonLoadingDialog.showLoading(this)

        // 开始上传
        UploadUtils.uploadFile(file, UUID.randomUUID().toString())
            .compose(RxUtils.newTransformer())
            .flatMapCompletable(AvatarUploadMapper)
            .`as`(autoDisposable<Any>(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(Action {
                // 显示当前的信息
                UmengEvent.SYS_CHANGE_HEAD_INFORMATION.report("status", "done")
                CommonLoadingDialog.dismissLoading(this)
                // The avatar is reloaded from UserManager's stored URL, not from the local file.
                binding.imgAvatar.loadCircle(UserManager.getInstance().avatarUrl)
                ToastUtils.showToast("修改头像成功")
            }, Consumer {
                UmengEvent.SYS_CHANGE_HEAD_INFORMATION.report("status", "undone")
                CommonLoadingDialog.dismissLoading(this)
                ToastUtils.showToast("上传失败，请重试")
                KLog.error(TAG, it)
            })
    }

    /**
     * Turns the String emitted by the upload into the Completable returned by updateAvatarUrl.
     */
    private object AvatarUploadMapper : io.reactivex.functions.Function<String, Completable> {
        override fun apply(t: String): Completable {
            return UserManager.getInstance().updateAvatarUrl(t)
        }
    }

    companion object {
        private const val TAG = "NewUserInfoSettingActivity"
    }
}
