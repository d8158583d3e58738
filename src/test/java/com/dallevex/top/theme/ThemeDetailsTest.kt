/*
 * Checks a theme's page against the test server: the header counts, the tabs, the featured and all
 * moment lists, the group chat card, subscribing, paging to the end, pull-to-refresh, the publish,
 * share and introduce buttons, and subscribe state kept in step with the all-themes list. open
 * starts the page from a host activity with the source "alltheme" and returns the launched
 * activity, while text reads a TextView as a String. Every wait goes through TestApp.await, and
 * taps go through Screens.tap.
 */
package com.dallevex.top.theme

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.top.R
import com.dallevex.top.editor.EditorActivity
import com.dallevex.top.homepage.activity.GroupChatListActivity
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.Screens.app
import com.dallevex.top.theme.Screens.fragment
import com.dallevex.top.theme.Screens.post
import com.dallevex.top.theme.Screens.row
import com.dallevex.top.theme.Screens.subscribed
import com.dallevex.top.theme.Screens.tap
import com.dallevex.top.theme.Screens.texts
import com.dallevex.top.theme.momentlist.ThemeMomentListFragment
import com.duowan.topplayer.ThemeInfo
import androidx.viewpager.widget.ViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A theme's page. */
@RunWith(AppTestRunner::class)
class ThemeDetailsTest {
    private fun open(themeId: Long): ThemeDetailsActivity {
        ThemeDetailsActivity.start(Screens.host(), themeId, "alltheme")
        // launchNextStarted takes its type parameter from the return type, ThemeDetailsActivity.
        return TestApp.launchNextStarted()
    }

    private fun text(activity: ThemeDetailsActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun pageShowsTheThemeItsTabsMomentsGroupsAndSubscribes() {
        TestApp.login()
        // This post belongs to no theme, so the description counts 2 moments, the two posted into
        // 101.
        post("first")
        val featured = post("featured", themes = listOf(101L))
        post("latest", themes = listOf(101L))
        // Only the recommended moment appears in the featured list, while the all list holds both,
        // newest first.
        TestApp.server.store().moments.recommend(featured, true)
        val activity = open(101)
        TestApp.await { text(activity, R.id.tv_description) == "2 动态 · 0 订阅" }
        assertEquals("Strategy corner", text(activity, R.id.tv_title))
        val tabs = activity.findViewById<ViewPager>(R.id.view_pager)
        TestApp.await { tabs.adapter?.count == 4 }
        assertEquals(listOf("精选", "动态", "Latest", "Guides"), (0 until 4).map { tabs.adapter!!.getPageTitle(it).toString() })
        // The two ThemeMomentListFragment instances differ only by key_is_recommend; mapping true
        // then false gives the featured list first and the all list second.
        val lists = listOf(true, false).map { recommend ->
            fragment<ThemeMomentListFragment>(activity.supportFragmentManager) { it.requireArguments().getBoolean("key_is_recommend") == recommend }
                .requireView().findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView
        }
        TestApp.await { lists.all { it.adapter!!.itemCount > 0 } }
        assertEquals(listOf("featured"), texts(lists[0], R.id.tv_title))
        assertEquals(listOf("latest", "featured"), texts(lists[1], R.id.tv_title))

        TestApp.await { activity.findViewById<View>(R.id.theme_group_chat_view).visibility == View.VISIBLE }
        assertEquals("Strategy chat", activity.findViewById<TextView>(R.id.group_name).text)
        val tips = activity.findViewById<View>(R.id.group_chat_float_view).findViewById<TextView>(R.id.tv_tips)
        TestApp.await { Regex("^1\\d\\d").containsMatchIn(tips.text) } // one user online
        assertEquals("Season opener", activity.findViewById<TextView>(R.id.textView1).text)

        // Subscribing changes the button label and also raises the description's subscriber count
        // from 0 to 1.
        tap(activity.findViewById(R.id.tv_subscript))
        TestApp.await { subscribed == setOf(101L) && text(activity, R.id.tv_subscript) == "已订阅" }
        assertEquals("2 动态 · 1 订阅", text(activity, R.id.tv_description))

        tap(activity.findViewById(R.id.group_chat_float_view))
        // The float view opens the theme's group chats, with the theme id passed under
        // key_theme_id.
        assertEquals(101L, shadowOf(app).nextStartedActivity.getLongExtra("key_theme_id", 0))
    }

    @Test
    fun momentsPageToTheEndAndAPullRefreshesThePage() {
        TestApp.login()
        // Eleven posts give a first page of 10 and one more row after a load-more.
        repeat(11) { post("m$it", themes = listOf(101L)) }
        val activity = open(101)
        val all = fragment<ThemeMomentListFragment>(activity.supportFragmentManager) { !it.requireArguments().getBoolean("key_is_recommend") }
            .requireView().findViewById<CommonRefreshView>(R.id.refresh_view)
        TestApp.await { all.recyclerView.adapter!!.itemCount == 10 }
        all.autoLoadMore()
        TestApp.await { all.recyclerView.adapter!!.itemCount == 11 }
        // await keeps calling autoLoadMore until it returns true; the next request has nothing
        // left, so the no-more footer shows.
        TestApp.await { all.autoLoadMore() } // the end: nothing more
        TestApp.await { all.findViewById<View>(R.id.tv_no_more).visibility == View.VISIBLE }

        post("newest", themes = listOf(101L))
        // Page 1 is the all list; the pull goes to the SmartRefreshLayout at the root of the
        // content view.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as SmartRefreshLayout).autoRefresh()
        TestApp.await { row(all.recyclerView, 0).findViewById<TextView>(R.id.tv_title).text.toString() == "newest" && text(activity, R.id.tv_description) == "12 动态 · 0 订阅" }
        // The refresh reloads the header (now 12 moments) and replaces the list with a first page
        // of 10, so the 11 rows loaded earlier are not kept.
        assertEquals(10, all.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun publishShareAndIntroduce() {
        val activity = open(102)
        TestApp.await { text(activity, R.id.tv_title) == "Puzzle room" }
        // With no user signed in, publishing leads to LoginActivity; after TestApp.login the same
        // tap opens the editor with theme 102 under theme_extra.
        tap(activity.findViewById(R.id.icon_topic_publish))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        TestApp.login()
        tap(activity.findViewById(R.id.icon_topic_publish))
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        assertEquals(102L, editor.getParcelableExtra<ThemeInfo>("theme_extra")!!.id)

        tap(activity.findViewById(R.id.icon_share))
        // Both dialogs are found by a tag equal to their class's simple name.
        assertTrue(activity.supportFragmentManager.findFragmentByTag(ThirdShareDialog::class.java.simpleName) is ThirdShareDialog)
        tap(activity.findViewById(R.id.tv_introduce_details))
        assertTrue(activity.supportFragmentManager.findFragmentByTag(ThemeIntroduceDialog::class.simpleName) is ThemeIntroduceDialog)
    }

    @Test
    fun subscribeStateStaysInStepAcrossListsAndDetails() {
        TestApp.login()
        AllThemeActivity.start(Screens.host(), 1)
        val all = TestApp.launchNextStarted<AllThemeActivity>()
        // The discover list is read without tapping the all tab first.
        val list = fragment<ThemeListFragment2>(fragment<ThemeDiscoverFragment>(all.supportFragmentManager).childFragmentManager)
            .requireView().findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView
        TestApp.await { list.adapter!!.itemCount > 0 }
        // Row 0 of the discover list is theme 101, so its select icon subscribes to it.
        tap(row(list, 0).findViewById(R.id.selectImageView))
        TestApp.await { subscribed == setOf(101L) }

        // The details page opened from the row must show the subscription. Unsubscribing there
        // must reach the list after the page finishes: the icon returns to the add drawable, and
        // the subscription tab shows no rows.
        tap(row(list, 0))
        val details = TestApp.launchNextStarted<ThemeDetailsActivity>()
        TestApp.await { text(details, R.id.tv_subscript) == "已订阅" }
        tap(details.findViewById(R.id.tv_subscript))
        TestApp.await { subscribed.isEmpty() && text(details, R.id.tv_subscript) == "订阅" }
        details.finish()
        TestApp.await { shadowOf(row(list, 0).findViewById<android.widget.ImageView>(R.id.selectImageView).drawable).createdFromResId == R.drawable.theme_list_item_add }
        tap(all.findViewById(R.id.subscribe_layout))
        val mine = fragment<ThemeListFragment>(all.supportFragmentManager).requireView().findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView
        TestApp.await { mine.adapter!!.itemCount == 0 }
    }
}
