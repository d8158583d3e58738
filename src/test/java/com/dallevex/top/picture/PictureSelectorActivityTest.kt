/*
 * Exercises the picture selector against Robolectric's MediaStore. Helpers seed media rows backed
 * by real files, launch the selector with a media type extra, and answer each permission request
 * by dispatching a granted result the way the system dialog would. Tests read the grid through a
 * measured RecyclerView and switch folders from the title's popup. They check the LocalMedia the
 * activity returns under "media_extra", the length and size limits for videos, and the camera path
 * when a capture succeeds and when it is cancelled. Grid position 0 is the camera cell, so media
 * cells start at position 1.
 */
package com.dallevex.top.picture

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.view.SimpleToolbar
import com.dallevex.media.model.LocalMedia
import com.dallevex.top.R
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AppTestRunner::class)
class PictureSelectorActivityTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Adds a file to the device's MediaStore (in dir, e.g. "DCIM/Camera") and writes it; answers its path. */
    private fun media(dir: String, name: String, size: Long = 2048, minutes: Long = 0): String {
        // Only the .mp4 suffix selects the video table and mime type; every other name is inserted
        // as a JPEG image.
        val video = name.endsWith(".mp4")
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
            put(MediaStore.MediaColumns.SIZE, size)
            // bucket_id is the hash of the directory string, so files in the same directory share
            // a folder. Duration is stored in milliseconds, so 31 minutes becomes 1,860,000.
            put("bucket_id", dir.hashCode())
            put("duration", minutes * 60_000)
        }
        val resolver = app.contentResolver
        val item = resolver.insert(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // The DATA column gives the path the provider assigned to the new row. The parent
        // directories are then created and eight bytes are written there, so a real file backs the
        // row.
        val path = resolver.query(item, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(8))
        return path
    }

    /** Opens the selector as the editor does and grants what it asks for. */
    private fun open(mediaType: Int = 1): PictureSelectorActivity {
        // media_type_extra defaults to 1; the video test passes 2.
        val activity = TestApp.launch<PictureSelectorActivity>(
            Intent(app, PictureSelectorActivity::class.java).putExtra("media_type_extra", mediaType))
        // The selector requests permissions when it starts, and the grid's adapter is awaited only
        // after that request has been answered.
        grant(activity)
        TestApp.await { activity.grid().adapter != null }
        return activity
    }

    /** With a camera app installed, opens the selector, taps its camera cell and grants what it asks for. */
    private fun openCamera(): PictureSelectorActivity {
        // Registers a fake activity that answers ACTION_IMAGE_CAPTURE in the default category, so
        // the selector finds a camera to launch.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val activity = open()

        // Cell 0 is the camera cell. Tapping it makes a second permission request, which the
        // camera test checks includes CAMERA.
        activity.grid().cell(0).findViewById<View>(R.id.imageView).performClick()
        grant(activity)
        return activity
    }

    /** Grants the activity's last permission request as the system's dialog answers it. */
    private fun grant(activity: Activity) {
        // The shadow records the last request. Its permissions are granted to the app, then
        // delivered under the requestPermissions result key with every entry set to
        // PERMISSION_GRANTED, so the activity's result callback runs; idling lets the work it
        // posts finish.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
        TestApp.idle()
    }

    private fun Activity.grid() = findViewById<RecyclerView>(R.id.recyclerView)

    private fun RecyclerView.cell(position: Int): View {
        // Robolectric does not lay out the list by itself, so it is measured 1080 wide and at most
        // 4000 tall and laid out before a holder is requested. A position that does not fit in
        // that height has no holder, and the !! then throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The grid cell (after the camera cell) showing the file at path. */
    private fun PictureSelectorActivity.cellOf(path: String): View {
        // folders holds the media the grid currently shows; the index found there plus one for the
        // camera cell gives the grid position. A path that is not shown gives an index of -1,
        // which lands on the camera cell.
        val shown = ViewModelProvider(this).get(PictureSelectorViewModel::class.java).folders.value!!
        return grid().cell(1 + shown.indexOfFirst { it.realPath == path })
    }

    /**
     * Null when the activity set no result intent, or when the intent has no media_extra.
     */
    private fun Activity.chosen(): LocalMedia? =
        shadowOf(this).resultIntent?.getParcelableExtra("media_extra")

    @Test
    fun showsTheFoldersAndReturnsTheChosenPicture() {
        media("DCIM/Camera", "a.jpg")
        media("DCIM/Camera", "b.jpg")
        val saved = media("Pictures/Saved", "c.jpg")
        val activity = open()
        val title = activity.findViewById<SimpleToolbar>(R.id.toolbar).titleTextView!!

        // The three images plus the camera cell make four items.
        assertEquals(4, activity.grid().adapter!!.itemCount)
        assertEquals(activity.getString(R.string.all_image), title.text.toString())

        title.performClick()
        val folders = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // Two directories give three folder rows here; the row named "Pictures" is found by its
        // text.
        assertEquals(3, folders.adapter!!.itemCount)
        val pictures = (0 until 3).map { folders.cell(it) }
            .first { it.findViewById<TextView>(R.id.tv_folder_name).text.toString() == "Pictures" }
        pictures.performClick()
        // The Pictures folder holds only c.jpg, so the grid shows that file plus the camera cell.
        TestApp.await { activity.grid().adapter!!.itemCount == 2 }
        assertEquals("Pictures", title.text.toString())

        activity.cellOf(saved).performClick()
        // Picking a picture ends the selector at once, with RESULT_OK and the chosen file's path.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(saved, activity.chosen()!!.realPath)
    }

    @Test
    fun refusesVideosOverThirtyMinutesOrAHundredMegabytes() {
        // Each clip breaks at most one limit: long runs 31 minutes at the default size, big is 101
        // MB with no duration, and fine runs 29 minutes and is small.
        val long = media("Movies/Clips", "long.mp4", minutes = 31)
        val big = media("Movies/Clips", "big.mp4", size = 101L * 1024 * 1024)
        val fine = media("Movies/Clips", "fine.mp4", minutes = 29)
        val activity = open(mediaType = 2)

        activity.cellOf(long).performClick()
        // Each rejected clip shows its own toast, and the selector stays open.
        assertEquals("视频时长超出30分钟，请重新选择", ShadowToast.getTextOfLatestToast())
        activity.cellOf(big).performClick()
        assertEquals("文件大小超过100M，请重新选择", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.cellOf(fine).performClick()
        assertEquals(fine, activity.chosen()!!.realPath)
    }

    @Test
    fun takesAPhotoWithTheCameraAndReturnsIt() {
        val activity = openCamera()
        // lastRequestedPermission now holds the request made by tapping the camera cell.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // RESULT_OK is delivered with no data intent, so the photo must be found at the
        // EXTRA_OUTPUT uri the selector chose.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        TestApp.idle()

        val photo = activity.chosen()!!
        assertEquals(capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), photo.uri)
        // The pattern requires that subfolder of Pictures and a file named IMG followed by digits
        // with a .jpg suffix.
        assertTrue(photo.realPath.matches(Regex(".*/Pictures/玩家说/IMG\\d+\\.jpg")))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCancelledCaptureLeavesNoEmptyEntryInTheGallery() {
        val activity = openCamera()
        val capture = shadowOf(activity).nextStartedActivityForResult
        // After a cancel, the row the selector inserted for EXTRA_OUTPUT must be gone, and a null
        // cursor counts as zero rows; the selector also stays open.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null)
        TestApp.idle()

        val entry = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(0, app.contentResolver.query(entry, null, null, null, null)?.use { it.count } ?: 0)
        assertFalse(activity.isFinishing)
    }
}
