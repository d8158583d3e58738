/*
 * Robolectric tests for the history screen check two things. Moments and topics recorded through
 * the history caches must be listed most recent first. A like made from that list after the
 * session ended elsewhere must log the user out. Each test records visits in MomentHistoryCache or
 * TopicHistoryCache, then launches UserHistoryActivity and reads rows from its tab fragments'
 * lists.
 */
package com.dallevex.top.user

import android.content.Intent
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.top.R
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.testing.row
import com.dallevex.top.testing.shows
import com.dallevex.top.user.activity.UserHistoryActivity
import com.dallevex.top.user.cache.MomentHistoryCache
import com.dallevex.top.user.cache.TopicHistoryCache
import com.dallevex.top.user.history.UserHistoryTopicsFragment
import androidx.viewpager.widget.ViewPager
import com.dallevex.top.user.history.UserHistoryMomentsFragment
import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.TopMomentAttachment
import android.view.View
import com.dallevex.top.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class HistoryTest {
    private val store get() = TestApp.server.store()

    /**
     * Posts a moment for owner in the test store, with the title also wrapped as the HTML body and
     * the same content passed as both attachment fields, and returns the new moment's id.
     */
    private fun post(owner: Long, title: String): String {
        val data = TopHybridMoment(title, "<p>$title</p>", arrayListOf(), arrayListOf(), "", null)
        return store.moments.post(owner, TopMomentAttachment(1, data, data), listOf(), listOf(), listOf())
    }

    /**
     * The moments tab's list, found through the first UserHistoryMomentsFragment in the activity's
     * fragment manager.
     */
    private fun momentList(screen: UserHistoryActivity) = screen.supportFragmentManager.fragments
        .first { it is UserHistoryMomentsFragment }.requireView().findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView

    @Test
    fun theMomentHistoryListsTheLastVisitFirst() {
        val author = store.users.login(13900000010L, "author").info.uid
        val first = post(author, "First visited")
        val second = post(author, "Second visited")
        TestApp.login()
        // the detail screen records each visit
        MomentHistoryCache.addMoment(first)
        MomentHistoryCache.addMoment(second)
        // Visiting first again moves it back to the front without adding a row: three visits yield
        // two rows, first above second.
        MomentHistoryCache.addMoment(first)

        val screen = TestApp.launch<UserHistoryActivity>(Intent(RuntimeEnvironment.getApplication(), UserHistoryActivity::class.java))
        val list = momentList(screen)
        TestApp.await { list.adapter!!.itemCount == 2 }
        assertTrue(list.row(0).shows("First visited"))
        assertTrue(list.row(1).shows("Second visited"))
    }

    @Test
    fun theTopicHistoryListsTheVisitedTopicsAndOpensOne() {
        TestApp.login()
        // the topic screen records each visit
        TopicHistoryCache.addTopic(201)
        // Topic 202 is recorded last, so it heads the list and 201 comes second; clicking that
        // second row opens topic 201.
        TopicHistoryCache.addTopic(202)
        val screen = TestApp.launch<UserHistoryActivity>(Intent(RuntimeEnvironment.getApplication(), UserHistoryActivity::class.java))
        // Page 1 is selected and the looper idled so the topics fragment exists before it is
        // searched for.
        screen.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        TestApp.idle()
        val list = screen.supportFragmentManager.fragments.first { it is UserHistoryTopicsFragment }.requireView()
            .findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView
        TestApp.await { list.adapter!!.itemCount == 2 }
        assertTrue(list.row(0).shows("Best match ever"))
        assertTrue(list.row(1).shows("First steps"))
        list.row(1).performClick()
        assertEquals(201L, shadowOf(screen).nextStartedActivity.getLongExtra("key_topic_id", 0))
    }

    @Test
    fun aLikeAfterTheSessionEndedLogsOutAndAsksToSignInAgain() {
        val moment = post(store.users.login(13900000011L, "author").info.uid, "A post")
        // The session belongs to this phone number, so a later login with the same number in the
        // store ends it.
        TestApp.login("13800000001")
        MomentHistoryCache.addMoment(moment)
        val screen = TestApp.launch<UserHistoryActivity>(Intent(RuntimeEnvironment.getApplication(), UserHistoryActivity::class.java))
        val list = momentList(screen)
        TestApp.await { list.adapter!!.itemCount == 1 }

        // the account signs in on another device, which ends this device's session
        store.users.login(13800000001L, "another-device")
        // The like request is what meets the ended session; afterwards UserManager reports logged
        // out and the login screen is started.
        list.row(0).findViewById<View>(R.id.ll_bottom_like).performClick()
        TestApp.await { !UserManager.getInstance().isLoggedIn }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
