/*
 * Checks the rank screen of theme 104. Its header shows the title and a moment count, and it has
 * two tabs. The tab whose fragment has tab_id_extra 1006 lists both posts newest first. Tapping a
 * row opens DetailActivity for that moment, and the share icon opens the share dialog. Moments are
 * seeded through Screens.post as the signed-in user.
 */
package com.dallevex.top.theme

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.Screens.app
import com.dallevex.top.theme.Screens.fragment
import com.dallevex.top.theme.Screens.post
import com.dallevex.top.theme.Screens.row
import com.dallevex.top.theme.Screens.tap
import com.dallevex.top.theme.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A rank theme's screen. */
@RunWith(AppTestRunner::class)
class ThemeRankTest {
    @Test
    fun rankShowsItsTabsAndMomentsAndOpensOne() {
        TestApp.login()
        post("older", themes = listOf(104L))
        // post returns the server's moment id, which is checked later against the detail intent.
        val newest = post("newest", themes = listOf(104L))
        ThemeRankActivity.start(Screens.host(), 104, 0)
        val rank = TestApp.launchNextStarted<ThemeRankActivity>()
        // Unlike the theme page, the rank description shows only the moment count, with no
        // subscriber part.
        TestApp.await { rank.findViewById<TextView>(R.id.tv_description).text == "2 动态" }
        assertEquals("Weekly top", rank.findViewById<TextView>(R.id.tv_title).text)
        val pager = rank.findViewById<ViewPager>(R.id.view_pager)
        TestApp.await { pager.adapter?.count == 2 }
        assertEquals(listOf("Posts", "Videos"), (0 until 2).map { pager.adapter!!.getPageTitle(it).toString() })

        // The rank fragments are told apart by their tab_id_extra argument.
        val list = fragment<ThemeRankFragment>(rank.supportFragmentManager) { it.requireArguments().getLong("tab_id_extra") == 1006L }
            .requireView().findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView
        TestApp.await { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("newest", "older"), texts(list, R.id.title))
        tap(row(list, 0))
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        // The moment id travels to DetailActivity as a String extra under moment_id_extra.
        assertEquals(newest, detail.getStringExtra("moment_id_extra"))

        tap(rank.findViewById(R.id.icon_share))
        // The share dialog is found by the simple class name it is shown under.
        assertTrue(rank.supportFragmentManager.findFragmentByTag(ThirdShareDialog::class.java.simpleName) is ThirdShareDialog)
    }
}
