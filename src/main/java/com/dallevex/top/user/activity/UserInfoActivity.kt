/*
 * Shows the signed-in user's avatar, nickname and sex from UserManager and lets the user edit each
 * of them. A picked avatar goes to cropImage, which either starts a system crop activity or falls
 * back to uploadAvatar with the original file. After a crop, onActivityResult reads the cropped
 * image back through cropOutputFile, so that field is shared state between the two methods.
 * uploadAvatar uploads the file and then saves the returned URL through AvatarUrlSaver before it
 * refreshes the image. The nickname is edited in UserNameEditionActivity and returned in a result,
 * while sex is picked in SexChooser and saved directly.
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
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.core.util.loadCircle
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.media.model.LocalMedia
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.AvatarNameSexBaseBinding
import com.dallevex.top.picture.PictureSelectorActivity
import com.dallevex.top.upload.UploadUtils
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.profile.SexChooser
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import java.io.File
import java.util.UUID

class UserInfoActivity : BaseDataBindingActivity<AvatarNameSexBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_user_info

    /**
     * The back event is reported after the super call, which normally finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        UmengEvent.user_click_back_information2.report()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("编辑资料")

        binding.imgAvatar.loadCircle(UserManager.getInstance().avatarUrl)
        binding.txtName.text = UserManager.getInstance().nickname
        // Code 1 and code 2 map to the two labels; any other value, including an unset one, shows
        // the third label. The same mapping is repeated in the sex callback below, so both must be
        // changed together.
        binding.txtSex.text = when (UserManager.getInstance().sex) {
            1 -> "男"
            2 -> "女"
            else -> "未知"
        }

        binding.headLayout.setOnClickListener {
            UmengEvent.user_click_head_information2.report()

            val intent = Intent(this@UserInfoActivity, PictureSelectorActivity::class.java)
            // The picker result comes back through ActivityResultLiveData and is observed on this
            // activity's lifecycle, not through onActivityResult.
            ActivityResultLiveData(this).startForResult(intent, 1)
                .observe(this, Observer {
                    if (it.resultCode == Activity.RESULT_OK) {
                        // The picker returns one LocalMedia under "media_extra"; if that extra is
                        // missing, nothing is cropped and no event is reported.
                        val selectMedias = it.intent?.getParcelableExtra<LocalMedia>("media_extra")
                        selectMedias?.let { cropImage(File(it.path)) }
                    } else {
                        UmengEvent.sys_change_head_information2.report("status", "undone")
                    }
                })
        }

        binding.nameLayout.setOnClickListener {
            UmengEvent.user_click_name_information2.report()

            val intent = Intent(this@UserInfoActivity, UserNameEditionActivity::class.java)
            startActivityForResult(intent, nameRequestCode)
        }

        binding.sexLayout.setOnClickListener {
            UmengEvent.user_click_sex_information2.report()

            SexChooser().show(this, UserManager.getInstance().sex) { sex ->
                CommonLoadingDialog.showLoading(this)
                // The update is disposed on ON_DESTROY. On success the label is read back from
                // UserManager rather than from the chosen value, so it shows whatever the manager
                // holds once the update completes.
                UserManager.getInstance().updateSex(sex!!)
                    .`as`(autoDisposable<Any>(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe({
                        CommonLoadingDialog.dismissLoading(this)

                        binding.txtSex.text = when (UserManager.getInstance().sex) {
                            1 -> "男"
                            2 -> "女"
                            else -> "未知"
                        }
                    }, {
                        // On failure the label keeps its old value and the error is only logged.
                        CommonLoadingDialog.dismissLoading(this)
                        KLog.error(TAG, it)
                    })
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the name editor and the crop activity report here; the picker result is handled by
        // its own observer.
        if (requestCode == nameRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                UmengEvent.sys_change_name_information2.report("status", "done")

                val nickname = data?.getStringExtra(UserNameEditionActivity.EXTRA_NAME)
                // If the data or its extra is missing, the label is set to null and is cleared.
                binding.txtName.text = nickname
            } else {
                UmengEvent.sys_change_name_information2.report("status", "undone")
            }

        } else if (requestCode == avatarRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The upload runs only if the crop activity actually wrote the expected file. When
                // cropOutputFile is null or the file is absent, the elvis branch reports "undone"
                // instead, because let returns Unit and so never triggers it.
                cropOutputFile?.takeIf { it.exists() }?.let { uploadAvatar(it) }
                    ?: UmengEvent.sys_change_head_information2.report("status", "undone")
            } else {
                UmengEvent.sys_change_head_information2.report("status", "undone")
            }
        }
    }

    /**
     * Set by cropImage just before the crop activity starts, and read when its result arrives.
     */
    private var cropOutputFile: File? = null

    /**
     * 图片裁剪
     */
    private fun cropImage(photoFile: File) {
        // The lambda is invoked right away. When no content uri can be found, it uploads the
        // uncropped photo and yields null, so the method then returns.
        val mediaUri = getMediaUri(this, photoFile) ?: {
            // If media uri is null, upload the photo directly
            uploadAvatar(photoFile)
            null
        }.invoke() ?: return

        // The name is the prefix followed by the current milliseconds, for example
        // avatar123456.jpg.
        cropOutputFile = File(CacheDirs.getCacheDir(this), "${AVATAR_FILE_PREFIX}${System.currentTimeMillis()}.jpg")
        val outputUri = Uri.fromFile(cropOutputFile)

        // The crop request asks for a 1:1 aspect and a 500x500 JPEG. The image is written to
        // outputUri instead of being returned inline, because return-data is false, which is why
        // the result is read from cropOutputFile.
        val intent = Intent("com.android.camera.action.CROP")
        // This lets the crop app read mediaUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(mediaUri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 500)
        intent.putExtra("outputY", 500)
        intent.putExtra("scale", true)
        intent.putExtra("scaleUpIfNeeded", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true) // no face detection
        // If no app handles the crop action, the photo is uploaded uncropped.
        if (IntentUtils.isIntentResolvable(this, intent)) {
            try {
                // If the launch throws, the original photo is uploaded instead.
                startActivityForResult(intent, avatarRequestCode)
            } catch (e: Exception) {
                e.printStackTrace()
                // If the crop app fails to start, upload the photo directly
                uploadAvatar(photoFile)
            }
        } else {
            uploadAvatar(photoFile)
        }
    }

    /**
     * Returns a content uri for a photo file, inserting the file into the media store
     * if it is not there yet, or null if it can't be resolved.
     */
    private fun getMediaUri(context: Context, photoFile: File): Uri? {
        val photoPath = photoFile.absolutePath
        // Matches rows whose DATA column equals the file's absolute path.
        val selection = MediaStore.Images.Media.DATA + "=? "
        val args = arrayOf(photoPath)
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID), selection, args, null).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                // The first matching row's id is appended to the external images uri, so id 42
                // gives that uri followed by /42.
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
            } else {
                // With no matching row, the file is inserted into the media store only if it
                // exists; the insert itself may return null.
                if (photoFile.exists()) {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DATA, photoPath)
                    return context.contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
            }
        }
        // Reached when the file is neither found nor present on disk.
        return null
    }

    private fun uploadAvatar(file: File) {
        CommonLoadingDialog.showLoading(this)

        // Each upload gets a new random key.
        val miniKey = UUID.randomUUID().toString()
        // The upload emits a URL string, and flatMapCompletable saves it through AvatarUrlSaver.
        // The success callback therefore fires only after both the upload and the save complete,
        // and a failure in either step reaches the error callback.
        UploadUtils.uploadFile(file, miniKey)
            .compose(RxUtils.newTransformer<String>())
            .flatMapCompletable(AvatarUrlSaver)
            .`as`(autoDisposable<Any>(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({
                UmengEvent.sys_change_head_information2.report("status", "done")

                CommonLoadingDialog.dismissLoading(this)

                // avatarUrl is read from UserManager after the save step has completed.
                binding.imgAvatar.loadCircle(UserManager.getInstance().avatarUrl)
                ToastUtils.showToast("修改头像成功")
            }, {
                UmengEvent.sys_change_head_information2.report("status", "undone")

                CommonLoadingDialog.dismissLoading(this)
                KLog.error(TAG, it)
                ToastUtils.showToast("上传失败，请重试")
            })
    }

    /**
     * Turns each uploaded URL into UserManager's updateAvatarUrl completable for
     * flatMapCompletable.
     */
    private object AvatarUrlSaver : Function<String, CompletableSource> {
        override fun apply(t: String): CompletableSource = UserManager.getInstance().updateAvatarUrl(t)
    }

    companion object {
        private const val TAG = "UserInfoActivity"

        /**
         * Passed to startActivityForResult and matched again in onActivityResult.
         */
        private var nameRequestCode = 1
        private var avatarRequestCode = 2

        private const val AVATAR_FILE_PREFIX = "avatar"
    }
}
