/*
 * Robolectric tests drive the profile editor screens against the in-process test server. They
 * check both the user the server stores and the one UserManager holds. Every test logs in first,
 * then opens UserInfoActivity or UserNameEditionActivity, clicks views by id and waits on
 * TestApp.await before asserting. Robolectric does not deliver activity results between screens,
 * so where a screen is started for a result the test hands that intent and its result back to the
 * editor with receiveResult. The avatar test also plays the gallery picker and a crop app by
 * feeding their results to the editor.
 */
package com.dallevex.top.user

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dallevex.media.model.LocalMedia
import com.dallevex.top.R
import com.dallevex.top.picture.PictureSelectorActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.activity.UserInfoActivity
import com.dallevex.top.user.activity.UserNameEditionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AppTestRunner::class)
class EditProfileTest {
    /**
     * Both are getters, so each read fetches the current application and UserManager instance
     * rather than one captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val users get() = UserManager.getInstance()
    /**
     * Reads the stored user for the logged-in uid straight from the test server, to compare with
     * what the screens and UserManager show.
     */
    private fun onServer() = TestApp.server.store().users.info(users.uid)

    private fun editor() = TestApp.launch<UserInfoActivity>(Intent(app, UserInfoActivity::class.java))

    private fun submitName(screen: Activity, name: String) {
        screen.findViewById<EditText>(R.id.edit).setText(name)
        // Clearing toasts first means a later await on the latest toast text can only succeed on a
        // toast raised by this submission, not one left from an earlier one.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.right_text).performClick()
    }

    @Test
    fun aNewNicknameIsSavedOnTheServerAndReturnedToTheEditor() {
        TestApp.login()
        val info = editor()
        info.findViewById<View>(R.id.fl_name).performClick()
        // The name row is opened for a result; the test takes that intent to launch the edition
        // screen itself and later to route its result back.
        val started = shadowOf(info).nextStartedActivityForResult
        val edition = TestApp.launch<UserNameEditionActivity>(started.intent)
        // A freshly logged-in user's nickname is "user" followed by the uid, and the edition
        // screen starts prefilled with it.
        assertEquals("user${users.uid}", edition.findViewById<EditText>(R.id.edit).text.toString())
        submitName(edition, "新名字")
        // The edition screen finishing marks a completed save; both the server and UserManager
        // must then hold the new name.
        TestApp.await { edition.isFinishing }
        assertEquals("新名字", onServer().nickname)
        assertEquals("新名字", users.nickname)

        // The editor's name label changes only once the edition screen's result intent reaches the
        // editor's result handling.
        shadowOf(info).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(edition).resultIntent)
        assertEquals("新名字", info.findViewById<TextView>(R.id.txt_name).text.toString())
    }

    @Test
    fun aTakenOrBannedNicknameShowsItsMessageAndIsRolledBack() {
        // A second account takes the nickname first, so submitting the same name collides with an
        // existing one.
        val other = TestApp.server.store().users.login(13900000003L, "other").info
        other.nickname = "已有的名字"
        TestApp.server.store().users.setInfo(other.uid, other)
        TestApp.login()
        // Captured before any submission, so both rejected attempts can be shown to leave the name
        // unchanged locally and on the server.
        val before = users.nickname
        val edition = TestApp.launch<UserNameEditionActivity>(Intent(app, UserNameEditionActivity::class.java))

        submitName(edition, "已有的名字")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "昵称重复，请修改后重新提交！" }
        assertEquals(before, users.nickname)
        // The second rejection has its own message, which the reset inside submitName keeps apart
        // from the first toast.
        submitName(edition, "含违禁词的名字")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "昵称中有敏感词，请修改后重新提交！" }
        assertEquals(before, users.nickname)
        assertEquals(before, onServer().nickname)
        // The screen stays open after a rejection so the name can be corrected and resubmitted.
        assertFalse(edition.isFinishing)
    }

    @Test
    fun theSexIsChosenInTheBottomDialog() {
        TestApp.login()
        val info = editor()
        // A new account starts with the unknown label; choosing female and confirming in the
        // bottom dialog changes the label and stores 2 on the server.
        assertEquals("未知", info.findViewById<TextView>(R.id.txt_sex).text.toString())
        info.findViewById<View>(R.id.fl_sex).performClick()
        val chooser = ShadowDialog.getLatestDialog()
        chooser.findViewById<View>(R.id.btn_female).performClick()
        chooser.findViewById<View>(R.id.btn_ok).performClick()
        TestApp.await { info.findViewById<TextView>(R.id.txt_sex).text.toString() == "女" }
        assertEquals(2, onServer().sex)
    }

    @Test
    fun aPickedPhotoIsCroppedUploadedAndBecomesTheAvatar() {
        TestApp.login()
        // a crop app is installed
        val crop = ComponentName("com.android.camera", "com.android.camera.CropActivity")
        // Registering an activity with an image CROP intent filter lets the editor's crop intent
        // resolve in the shadow package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(crop)
        shadowOf(app.packageManager).addIntentFilterForActivity(crop, IntentFilter("com.android.camera.action.CROP").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })
        // a photo of the gallery (the media store holds it)
        val row = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg") })!!
        // The media store gives the row a file path in its DATA column; the test creates a real
        // three-byte file there, matching the size 3 given to LocalMedia below.
        val photo = app.contentResolver.query(row, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        photo.parentFile!!.mkdirs()
        photo.writeBytes(byteArrayOf(1, 2, 3))
        val info = editor()

        info.findViewById<View>(R.id.fl_avatar).performClick()
        val picker = shadowOf(info).nextStartedActivityForResult.intent
        assertEquals(PictureSelectorActivity::class.java.name, picker.component!!.className)
        // The picker's result carries the chosen photo as a LocalMedia under "media_extra".
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("media_extra", LocalMedia(Uri.fromFile(photo), photo.path, 0, 3)))
        // Lets the editor handle the picked photo, after which it starts the crop intent.
        TestApp.idle()
        val cropping = shadowOf(info).nextStartedActivityForResult.intent
        assertEquals("com.android.camera.action.CROP", cropping.action)
        val cropped = byteArrayOf(4, 5, 6, 7)
        // Acting as the crop app, the test writes four bytes to the file named by EXTRA_OUTPUT and
        // returns RESULT_OK with no data intent.
        File(cropping.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(cropped)
        shadowOf(info).receiveResult(cropping, Activity.RESULT_OK, null)

        TestApp.await { ShadowToast.getTextOfLatestToast() == "修改头像成功" }
        // The upload key is the last path segment of the server's avatar URL; its stored bytes
        // must equal the four cropped bytes, not the three of the original photo, so the cropped
        // output is what was uploaded.
        val key = onServer().avatarUrl.substringAfterLast('/')
        assertArrayEquals(cropped, TestApp.server.uploads().file(key).bytes)
        assertEquals(onServer().avatarUrl, users.avatarUrl)
    }
}
