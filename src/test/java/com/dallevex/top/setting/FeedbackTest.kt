/*
 * Tests the feedback screen end to end. Screenshots are added by tapping the add slot and faking
 * the picture selector's result, then the form is filled in and submitted. The test server's
 * feedback and upload records are checked byte for byte. The first test also checks that the
 * zipped logs sent along include this run's log but not a log file backdated two days. The second
 * checks the required fields and that a failed upload adds no screenshot.
 */
package com.dallevex.top.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.media.model.LocalMedia
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.top.R
import com.dallevex.top.picture.PictureSelectorActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream

@RunWith(AppTestRunner::class)
class FeedbackTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open() = TestApp.launch<FeedbackActivity>(Intent(app, FeedbackActivity::class.java))

    private fun FeedbackActivity.images() = findViewById<RecyclerView>(R.id.rv_images)

    /** Taps the add slot and returns, as the picker does, a picture file. */
    private fun FeedbackActivity.pickScreenshot(shot: File) {
        // The add slot is the adapter's last item, so it is scrolled into view and laid out before
        // its holder is fetched.
        val images = images()
        images.scrollToPosition(images.adapter!!.itemCount - 1)
        TestApp.idle()
        images.findViewHolderForAdapterPosition(images.adapter!!.itemCount - 1)!!.itemView.performClick()
        val pick = shadowOf(this).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, pick.intent.component!!.className)
        // The result is built as the selector builds it: a LocalMedia under media_extra made from
        // the file's uri, path, 0 and length.
        val media = LocalMedia(Uri.fromFile(shot), shot.path, 0, shot.length())
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("media_extra", media))
    }

    private fun FeedbackActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun feedbackWithFiveScreenshotsAndADayOfLogsIsKeptByTheServer() {
        TestApp.login()
        val logs = File(Warehouse.logDir).apply { mkdirs() }
        // Backdated by 2*24*3600*1000 = 172,800,000 ms, so the file is two days old and must not
        // be sent.
        File(logs, "logs_old.xlog").apply { writeText("old") }
            .setLastModified(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        val screen = open()
        // Each shot's bytes are b*it, so the five files differ and any mix-up in upload order
        // would fail the byte comparison below.
        val shots = (1..5).map { File(app.cacheDir, "shot$it.png").apply { writeBytes(ByteArray(64) { b -> (b * it).toByte() }) } }
        shots.forEachIndexed { i, shot ->
            screen.pickScreenshot(shot)
            // Waits until position i holds a picture (view type 0) instead of the add slot before
            // picking the next shot.
            TestApp.await { screen.images().adapter!!.getItemViewType(i) == 0 }
        }
        assertEquals(5, screen.images().adapter!!.itemCount) // no add slot after five

        screen.type(R.id.et_description, "Crash on start")
        screen.type(R.id.et_contact, "13800000001")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        TestApp.await { screen.isFinishing }
        assertEquals(app.getString(R.string.feedback_commit_toast_tips3), ShadowToast.getTextOfLatestToast())

        val kept = TestApp.server.feedback().feedbacks().single()
        val desc = kept.fields["desc"]!!
        // The desc field packs description, contact and the image URLs, with the URLs joined by |.
        assertTrue(desc, desc.startsWith("description:Crash on start,contact:13800000001,images:"))
        val urls = desc.substringAfter("images:").split("|")
        assertEquals(5, urls.size)
        // The URLs keep the order the shots were picked; each is looked up in the upload store by
        // its path after /http/oss/.
        urls.zip(shots).forEach { (url, shot) ->
            assertArrayEquals(shot.readBytes(), TestApp.server.uploads().file(url.substringAfter("/http/oss/")).bytes)
        }
        // The logs arrive as a zip, and each entry's name is mapped to its decoded text.
        val entries = ZipInputStream(ByteArrayInputStream(kept.logs)).use { zip ->
            generateSequence { zip.nextEntry?.let { it.name to zip.readBytes().decodeToString() } }.toMap()
        }
        // the app's own log of this run, as KLog wrote it, and no log of days before
        val today = entries.filterKeys { it.endsWith(".xlog") }.values.joinToString()
        assertTrue(entries.keys.toString(), today.contains("I/UserManager: onLoginSuccess"))
        assertFalse(entries.keys.toString(), entries.keys.any { it.endsWith("logs_old.xlog") })
    }

    @Test
    fun descriptionAndContactAreRequiredAndAFailedUploadAddsNoScreenshot() {
        val screen = open()
        val submit = screen.findViewById<View>(R.id.btn_submit)
        submit.performClick()
        // With nothing filled in, tips1 is shown; with only the description filled in, tips2 is
        // shown.
        assertEquals(app.getString(R.string.feedback_commit_toast_tips1), ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_description, "Crash on start")
        submit.performClick()
        assertEquals(app.getString(R.string.feedback_commit_toast_tips2), ShadowToast.getTextOfLatestToast())
        TestApp.idle()
        assertFalse(screen.isFinishing)
        // Neither rejected submit reached the server.
        assertEquals(emptyList<Any>(), TestApp.server.feedback().feedbacks())

        // signed out, the server hands out no upload address
        screen.pickScreenshot(File(app.cacheDir, "shot.png").apply { writeBytes(ByteArray(8)) })
        TestApp.await { ShadowToast.getTextOfLatestToast() == "上传失败，请重试" }
        // Only the add slot remains.
        assertEquals(1, screen.images().adapter!!.itemCount)
    }
}
