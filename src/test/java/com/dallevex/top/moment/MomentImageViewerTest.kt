/*
 * Walks the picture viewer, opened from a three-picture moment on the home feed, through paging,
 * liking, sharing, saving and opening the detail page. It checks both the viewer's own widgets and
 * the feed card behind it. The viewer is found in the home activity's fragment manager by the tag
 * "MomentImageViewer" and its views are clicked directly. Each effect on the server is awaited in
 * the test server's store before the UI is checked.
 */
package com.dallevex.top.moment

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.core.util.ResourceUtils
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.homepage.HomeScreen
import com.dallevex.top.moment.autoplay.MomentImageViewerFragment
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.ServerData
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AppTestRunner::class)
class MomentImageViewerTest {
    /** A card's picture opens the viewer: page, like (card updated too), share, detail, save. */
    @Test
    fun viewerPagesLikesSharesOpensDetailAndSaves() {
        // Login is needed so the like is recorded against the current uid, which the store lookup
        // below uses.
        TestApp.login()
        val pictures = (1..3).map { ServerData.picture("view$it.png") }
        val moments = TestApp.server.store().moments
        val id = ServerData.moment(ServerData.user(), "three pictures", pictures = pictures).also { moments.recommend(it, true) }
        val home = HomeScreen.launch()
        home.awaitMoments(1)

        // Tapping the second image slot opens the viewer on index 1, which is why the counter
        // reads "2/3".
        home.card(id).findViewById<View>(R.id.img_container_2).performClick()
        val fm = home.activity.supportFragmentManager
        val viewer = fm.findFragmentByTag("MomentImageViewer") as MomentImageViewerFragment
        val view = viewer.requireView()
        val index = view.findViewById<TextView>(R.id.txt_index)
        assertEquals("2/3", index.text.toString())
        // Moving the pager to item 2, the third page, must update the counter to "3/3" with no
        // wait.
        view.findViewById<ViewPager>(R.id.image_pager).currentItem = 2
        assertEquals("3/3", index.text.toString())

        view.findViewById<View>(R.id.ll_like).performClick()
        // The like is confirmed first on the server, then in the viewer's count, then in the feed
        // card's like text, which shows the change reaches the card too.
        TestApp.await { moments.get(id, UserManager.getInstance().uid).thumded == 1 }
        assertEquals("1", view.findViewById<TextView>(R.id.txt_like).text.toString())
        TestApp.await { home.card(id).findViewById<TextView>(R.id.tv_bottom_like).text == "1" }

        view.findViewById<View>(R.id.ll_share).performClick()
        TestApp.await { fm.findFragmentByTag(ThirdShareDialog::class.java.simpleName) != null }

        val app = RuntimeEnvironment.getApplication()
        // The download button needs write storage permission, and granting it beforehand lets the
        // save run without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view.findViewById<View>(R.id.btn_download).performClick()
        // The expected file is view3.png because the pager was left on the third picture. Its path
        // joins the pictures directory named after the app with the file name.
        val saved = File(CacheDirs.createDir(home.activity, Environment.DIRECTORY_PICTURES,
            ResourceUtils.getString2(app, R.string.app_name)) + "view3.png")
        TestApp.await { saved.length() > 0 }

        view.findViewById<View>(R.id.txt_view_detail).performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(DetailActivity::class.java.name, it.component!!.className)
            assertEquals(id, it.getStringExtra("moment_id_extra"))
        }
        // Opening the detail page closes the viewer, and idling lets that finish before the tag
        // lookup.
        TestApp.idle()
        assertTrue(fm.findFragmentByTag("MomentImageViewer") == null)
    }
}
