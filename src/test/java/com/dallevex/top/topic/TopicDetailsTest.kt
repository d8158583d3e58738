/*
 * Checks the page of topic 201. It covers the header counts and the visit history, the new and hot
 * tabs, liking from the hot list, sharing, paging and pull-to-refresh, and following across a
 * reopen, plus publishing with the topic passed to the editor. open starts the page from a host
 * activity with the source "alltopic", while text reads a TextView as a String. Every check waits
 * for the server results through TestApp.await.
 */
package com.dallevex.top.topic

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.top.R
import com.dallevex.top.editor.EditorActivity
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.Screens
import com.dallevex.top.theme.Screens.app
import com.dallevex.top.theme.Screens.fragment
import com.dallevex.top.theme.Screens.post
import com.dallevex.top.theme.Screens.row
import com.dallevex.top.theme.Screens.tap
import com.dallevex.top.theme.Screens.texts
import com.dallevex.top.theme.Screens.uid
import com.dallevex.top.user.cache.TopicHistoryCache
import com.duowan.topplayer.TopicInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A topic's page. */
@RunWith(AppTestRunner::class)
class TopicDetailsTest {
    private fun open(): TopicDetailsActivity {
        TopicDetailsActivity.start(Screens.host(), 201, "alltopic")
        return TestApp.launchNextStarted()
    }

    private fun text(activity: TopicDetailsActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun pageShowsTheTopicItsNewAndHotTabsAndRecordsTheVisit() {
        TestApp.login()
        val older = post("older", topics = listOf(201L))
        post("newer", topics = listOf(201L))
        post("elsewhere", topics = listOf(202L))
        // Two favors from users 7 and 8 put "older" first in the hot tab, while the new tab leads
        // with "newer"; "elsewhere" belongs to topic 202 and shows in neither tab.
        listOf(7L, 8L).forEach { TestApp.server.store().moments.favor(it, older, true) }
        val activity = open()
        TestApp.await { text(activity, R.id.topic_name) == "First steps" }
        // There are two moments in the topic, and a view count of 1 from this visit.
        assertEquals(listOf("2", "1"), listOf(text(activity, R.id.moment_count), text(activity, R.id.view_count)))
        // The visit is stored in the history cache as the topic id in String form.
        assertEquals(listOf("201"), TopicHistoryCache.getTopicIds())

        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(listOf("最新", "最热"), (0 until 2).map { pager.adapter!!.getPageTitle(it).toString() })
        // The tab fragments differ only by key_index: 0 is the new tab, and 1 is the hot tab.
        val (new, hot) = (0..1).map { index ->
            fragment<TopicHotOrNewFragment>(activity.supportFragmentManager) { it.requireArguments().getInt("key_index") == index }
                .requireView().findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView
        }
        TestApp.await { new.adapter!!.itemCount == 2 && hot.adapter!!.itemCount == 2 }
        assertEquals(listOf("newer", "older"), texts(new, R.id.tv_title))
        assertEquals(listOf("older", "newer"), texts(hot, R.id.tv_title))

        // Hot row 0 is "older"; liking it sets its thumded to 1 on the server for this uid.
        tap(row(hot, 0).findViewById(R.id.ll_bottom_like))
        TestApp.await { TestApp.server.store().moments.get(older, uid).thumded == 1 }
        tap(activity.findViewById(R.id.icon_share))
        assertTrue(activity.supportFragmentManager.findFragmentByTag(ThirdShareDialog::class.java.simpleName) is ThirdShareDialog)
    }

    @Test
    fun aTabPagesToTheEndAndAPullBringsTheNewest() {
        TestApp.login()
        repeat(11) { post("m$it", topics = listOf(201L)) }
        val activity = open()
        val new = fragment<TopicHotOrNewFragment>(activity.supportFragmentManager) { it.requireArguments().getInt("key_index") == 0 }
            .requireView().findViewById<CommonRefreshView>(R.id.refresh_view)
        TestApp.await { new.recyclerView.adapter!!.itemCount == 10 }
        new.autoLoadMore()
        TestApp.await { new.recyclerView.adapter!!.itemCount == 11 }
        // await keeps calling autoLoadMore until it returns true, and the next request has nothing
        // left.
        TestApp.await { new.autoLoadMore() } // the end: nothing more
        TestApp.await { new.findViewById<View>(R.id.tv_no_more).visibility == View.VISIBLE }

        post("newest", topics = listOf(201L))
        // The refresh is retried the same way; it puts "newest" first and cuts the list back to a
        // first page of 10.
        TestApp.await { new.autoRefresh() }
        TestApp.await { row(new.recyclerView, 0).findViewById<TextView>(R.id.tv_title).text.toString() == "newest" }
        assertEquals(10, new.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun followStateHoldsAfterAReloadAndPublishNamesTheTopic() {
        TestApp.login()
        val first = open()
        TestApp.await { text(first, R.id.follow) == "关注" }
        tap(first.findViewById(R.id.follow))
        // Following updates both the follow and top_follow labels along with the server's topic
        // set.
        TestApp.await { TestApp.server.store().followedTopics.of(uid) == setOf(201L) && text(first, R.id.top_follow) == "已关注" }
        // The second opening has to read the follow state from the server again, because it does
        // not reuse the first activity.
        first.finish()

        val again = open()
        TestApp.await { text(again, R.id.follow) == "已关注" }
        tap(again.findViewById(R.id.icon_topic_publish))
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        assertEquals(201L, editor.getParcelableExtra<TopicInfo>("topic_extra")!!.id)
        // Tapping top_follow unfollows the topic, which empties the server set and resets the
        // follow label.
        tap(again.findViewById(R.id.top_follow))
        TestApp.await { TestApp.server.store().followedTopics.of(uid).isEmpty() && text(again, R.id.follow) == "关注" }
    }
}
