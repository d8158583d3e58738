/*
 * Robolectric tests of the post editor. Each test opens the editor from a bare host activity,
 * feeds it text, style taps and picker results, then checks what reached the fake server's store.
 * When the editor starts a screen for a result, answer replies to it through the shadow, so each
 * answer must follow the click that started that screen. Publishing finishes the editor and starts
 * DetailActivity, and published reads the moment id from that intent. Every test runs with the
 * FileMimeBitmapFactory shadow.
 */
package com.dallevex.top.editor

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dallevex.media.model.LocalMedia
import com.dallevex.richtext.RichEditor
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.picture.PictureSelectorActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.FileMimeBitmapFactory
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.AllThemeActivity
import com.dallevex.top.user.UserManager
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.TopMomentAttachment
import com.duowan.topplayer.TopicInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlin.random.Random

@RunWith(AppTestRunner::class)
@Config(shadows = [FileMimeBitmapFactory::class])
class EditorActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = TestApp.server.store()
    /**
     * Theme 101 with tag 11, the ids the published moment is checked to carry.
     */
    private val theme = ThemeInfo().apply { id = 101; themeName = "Strategy corner"; tagId = 11 }

    /** The editor as a theme's screen (theme given) or one's own post's menu (momentId given) opens it. */
    private fun openEditor(theme: ThemeInfo? = null, momentId: String? = null): EditorActivity {
        // A bare activity calls EditorActivity.start, so the editor opens through the same entry a
        // caller uses.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditorActivity.start(host, "themedetail", theme, momentId = momentId)
        return TestApp.launchNextStarted()
    }

    private val EditorActivity.titleEdit get() = findViewById<EditText>(R.id.titleEdit)
    private val EditorActivity.content get() = findViewById<RichEditor>(R.id.richEditor)
    private val EditorActivity.publish get() = findViewById<TextView>(R.id.postTextView)

    /** Answers the screen the editor started for a result (the picker, a chooser) as it would. */
    private fun EditorActivity.answer(screen: Class<*>, data: Intent) {
        // Takes the next activity started for a result, checks it is the expected screen, and
        // returns RESULT_OK with the data. The idle then lets the editor handle that result.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component!!.className)
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, data)
        TestApp.idle()
    }

    private fun pick(editor: EditorActivity, button: Int, file: File) {
        editor.findViewById<View>(button).performClick()
        editor.answer(PictureSelectorActivity::class.java,
            Intent().putExtra("media_extra", LocalMedia(Uri.fromFile(file), file.path, 0, file.length())))
    }

    /** The moment id of the detail screen the editor opened on publishing (other starts passed over). */
    private fun published(editor: EditorActivity): String {
        var detail: Intent? = null
        TestApp.await {
            // Drains the started activities, passing over other screens, until a DetailActivity
            // intent turns up. The await repeats this while none has started yet.
            detail = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component!!.className == DetailActivity::class.java.name }
            detail != null
        }
        assertTrue(editor.isFinishing)
        return detail!!.getStringExtra(DetailActivity.EXTRA_MOMENT_ID)!!
    }

    @Test
    fun publishesStyledTextAfterABannedWordIsRefusedAndOpensThePost() {
        TestApp.login()
        val editor = openEditor(theme)
        // Publish stays disabled until both the title and the content have text.
        assertFalse(editor.publish.isEnabled)
        editor.titleEdit.setText("My banned build")
        editor.content.setText("Walls first")
        assertTrue(editor.publish.isEnabled)

        // Selects the first five characters, "Walls".
        editor.content.setSelection(0, 5)
        editor.findViewById<View>(R.id.textStyleButton).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.boldFrame).performClick()
        assertEquals("<p><b>Walls</b> first</p>", editor.content.html)
        // Undo and redo switch the content between the plain and the bold HTML.
        editor.findViewById<View>(R.id.actionUndo).performClick()
        assertEquals("<p>Walls first</p>", editor.content.html)
        editor.findViewById<View>(R.id.actionRedo).performClick()
        assertEquals("<p><b>Walls</b> first</p>", editor.content.html)

        editor.publish.performClick()
        // The title containing "banned" is refused with the toast shown, so nothing is published
        // until the title is changed.
        TestApp.await { ShadowToast.getTextOfLatestToast() == "帖子标题或内容含有违规字符噢！" }
        editor.titleEdit.setText("My build")
        editor.publish.performClick()

        // Read with uid 0. The moment keeps the bold HTML, the signed-in author, theme 101 and tag
        // 11.
        val moment = store.moments.get(published(editor), 0)
        assertEquals("My build", moment.title)
        assertEquals("<p><b>Walls</b> first</p>", moment.tAttachment.vCompleteData.sHtmlDoc)
        assertEquals(UserManager.getInstance().uid, moment.lUid)
        assertEquals(listOf(101L), moment.themeInfo.map { it.themeInfo.id })
        assertEquals(listOf(11L), moment.tTags.map { it.id })
    }

    @Test
    fun boldsASelectionMadeBackwards() {
        TestApp.login()
        val editor = openEditor(theme)
        editor.content.setText("Walls first")
        // The selection is made end-first, and bold must still wrap the same five characters.
        editor.content.setSelection(5, 0)
        editor.findViewById<View>(R.id.textStyleButton).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.boldFrame).performClick()
        assertEquals("<p><b>Walls</b> first</p>", editor.content.html)
    }

    @Test
    fun publishesAPictureAndAVideoThatReachTheServerAndTheThemesList() {
        TestApp.login()
        // A real 40x30 PNG is written with ImageIO, so the upload handles an actual image file.
        val picture = File(app.cacheDir, "wall.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }
        // 600000 random bytes from seed 7. The downloaded video is later compared with them byte
        // for byte.
        val video = File(app.cacheDir, "wall.mp4").apply { writeBytes(Random(7).nextBytes(600_000)) }
        val editor = openEditor(theme)
        editor.titleEdit.setText("Wall tour")

        pick(editor, R.id.insertImageButton, picture)
        // netImgList gains the uploaded URL once the picture upload ends, and the HTML then refers
        // to that URL.
        TestApp.await { editor.content.netImgList.size == 1 }
        val pictureUrl = editor.content.netImgList[0]
        assertTrue(editor.content.html.contains(pictureUrl))
        assertTrue(editor.publish.isEnabled)

        pick(editor, R.id.insertVideoButton, video)
        // The video upload is awaited through the upload status label, for up to 30000.
        TestApp.await(30_000) { editor.findViewById<TextView>(R.id.uploadTextView).text == editor.getString(R.string.upload_success) }
        editor.publish.performClick()

        val momid = published(editor)
        val moment = store.moments.get(momid, 0)
        // The test expects attachment type 4 for a post that holds both a picture and a video.
        assertEquals(4, moment.tAttachment.iType)
        assertEquals(pictureUrl, moment.tAttachment.vListData.vPicture.single().sSourceUrl)
        assertTrue(URL(pictureUrl).readBytes().isNotEmpty())
        assertArrayEquals(video.readBytes(), URL(moment.tAttachment.vListData.vVideo.single().sUrl).readBytes())
        // The new moment also appears in theme 101's list.
        assertTrue(store.moments.ofTheme(101, 0, false, 0, 0).moments.any { it.sMomid == momid })
    }

    @Test
    fun undoKeepsAnUploadedPictureShown() {
        TestApp.login()
        val picture = File(app.cacheDir, "wall.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }
        val editor = openEditor(theme)
        pick(editor, R.id.insertImageButton, picture)
        // True when the only image span in the content shows a BitmapDrawable.
        val shown = { editor.content.text!!.getSpans(0, editor.content.length(), ImageSpan::class.java).single().drawable is BitmapDrawable }
        TestApp.await { editor.content.netImgList.size == 1 && shown() }

        // Appending a character and then undoing it must still leave the picture showing a bitmap.
        editor.content.text!!.append("x")
        editor.findViewById<View>(R.id.actionUndo).performClick()
        TestApp.await(5_000) { shown() }
    }

    @Test
    fun aVideoTheServerRefusesShowsTheErrorAndARetry() {
        TestApp.login()
        // An empty video file, which is expected to fail the upload.
        val empty = File(app.cacheDir, "empty.mp4").apply { writeBytes(ByteArray(0)) }
        val editor = openEditor(theme)
        editor.titleEdit.setText("Nothing here")

        pick(editor, R.id.insertVideoButton, empty)
        TestApp.await(30_000) { ShadowToast.getTextOfLatestToast() == editor.getString(R.string.upload_error) }
        assertEquals(editor.getString(R.string.upload_error), editor.findViewById<TextView>(R.id.uploadTextView).text.toString())
        // After the failed upload, the label shows the error and publishing stays disabled.
        assertFalse(editor.publish.isEnabled)

        ShadowToast.reset()
        // Tapping the cancel icon after a failure retries the upload, which fails again. The toast
        // reset above makes sure the matching toast comes from this second attempt.
        editor.findViewById<View>(R.id.uploadCancelImageView).performClick()
        TestApp.await(30_000) { ShadowToast.getTextOfLatestToast() == editor.getString(R.string.upload_error) }
    }

    @Test
    fun editsOwnMomentInPlace() {
        TestApp.login()
        val data = TopHybridMoment("Old title", "<p>Old text</p>", arrayListOf(), arrayListOf(), "", null)
        // Posted by the signed-in user with an empty topic list, so opening the editor with this
        // id loads the moment for editing.
        val momid = store.moments.post(UserManager.getInstance().uid, TopMomentAttachment(1, data, data), listOf(101L), listOf(11L), listOf())
        val editor = openEditor(momentId = momid)
        TestApp.await { editor.titleEdit.text.toString() == "Old title" }
        assertEquals("<p>Old text</p>", editor.content.html)
        assertEquals("Strategy corner", editor.findViewById<TextView>(R.id.themeTextView).text.toString())

        editor.titleEdit.setText("New title")
        editor.publish.performClick()

        // Editing publishes under the same moment id instead of creating a new moment.
        assertEquals(momid, published(editor))
        assertEquals("New title", store.moments.get(momid, 0).title)
    }

    @Test
    fun theChoosersFillThePostAndBackAsksBeforeDroppingIt() {
        TestApp.login()
        // Opened with no theme, so the theme and topic come only from the choosers.
        val editor = openEditor()
        editor.findViewById<View>(R.id.themeTextView).performClick()
        // The theme chooser replies with the theme under theme_id_extra, and its name fills the
        // theme field.
        editor.answer(AllThemeActivity::class.java, Intent().putExtra("theme_id_extra", theme))
        assertEquals("Strategy corner", editor.findViewById<TextView>(R.id.themeTextView).text.toString())
        editor.findViewById<View>(R.id.topicTextView).performClick()
        editor.answer(ChooseTopicActivity::class.java, Intent().putExtra("topic_extra", TopicInfo().apply { id = 201; topicName = "First steps" }))
        assertEquals("First steps", editor.findViewById<TextView>(R.id.topicTextView).text.toString())

        editor.titleEdit.setText("Draft")
        editor.content.setText("Half done")
        // each style button applies its own style
        editor.content.setSelection(0, 4)
        editor.findViewById<View>(R.id.textStyleButton).performClick()
        val styles = shadowOf(app).latestPopupWindow.contentView
        // Scale wraps the selection in big. Bullet turns the paragraph into an unordered list, a
        // second bullet tap takes the list off, and number then makes an ordered list.
        styles.findViewById<View>(R.id.scaleFrame).performClick()
        assertEquals("<p><big>Half</big> done</p>", editor.content.html)
        styles.findViewById<View>(R.id.bulletFrame).performClick()
        assertEquals("<ul><li><big>Half</big> done</li></ul>", editor.content.html)
        styles.findViewById<View>(R.id.bulletFrame).performClick()
        styles.findViewById<View>(R.id.numberFrame).performClick()
        assertEquals("<ol><li><big>Half</big> done</li></ol>", editor.content.html)
        // Back with content present does not finish the editor but shows a dialog. Only its
        // positive button finishes the editor.
        editor.onBackPressed()
        assertFalse(editor.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        assertTrue(editor.isFinishing)
    }
}
