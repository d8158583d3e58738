/*
 * Robolectric tests cover the followers list, the following list and its topics tab. Follow
 * relations and topic subscriptions are set up directly in the test server's store. Rows are read
 * through each CommonRefreshView's RecyclerView. Paging is checked by waiting for the refresh to
 * settle and then triggering load-more. Row clicks are checked through the next activity the
 * application starts.
 */
package com.dallevex.top.user

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.top.R
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.testing.row
import com.dallevex.top.testing.shows
import com.dallevex.top.user.activity.UserFollowersActivity
import com.dallevex.top.user.activity.UserFollowingActivity
import com.dallevex.top.user.activity.UserProfileActivity
import com.dallevex.top.user.history.UserSubscribeTopicsFragment
import androidx.viewpager.widget.ViewPager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class FollowListsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = TestApp.server.store()

    /**
     * Logs in an account whose phone number is 13900000100 plus n and returns its uid, so n from 1
     * to 21 gives distinct accounts.
     */
    private fun user(n: Int) = store.users.login(13900000100L + n, "u$n").info.uid

    private fun Activity.list(id: Int): RecyclerView = findViewById<CommonRefreshView>(id).recyclerView

    private fun View.name() = findViewById<TextView>(R.id.txt_name).text.toString()

    @Test
    fun followersArePagedNewestFirstAndCanBeFollowedBack() {
        TestApp.login()
        val me = UserManager.getInstance().uid
        // Twenty-one accounts follow the current user in order, and the user follows back only
        // followers[19].
        val followers = (1..21).map { user(it) }
        followers.forEach { store.relations.follow(it, me) }
        store.relations.follow(me, followers[19])

        val screen = TestApp.launch<UserFollowersActivity>(UserFollowersActivity.createIntent(app))
        val list = screen.list(R.id.content)
        // The first page holds 20 rows, newest first: row 0 is followers[20], and row 1 is
        // followers[19], the one followed back, so it shows the mutual-follow button.
        TestApp.await { list.adapter!!.itemCount == 20 }
        assertEquals("user${followers[20]}", list.row(0).name())
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.btn_follow_each_following).visibility)
        val refresh = screen.findViewById<CommonRefreshView>(R.id.content)
        // Load-more is started only once the initial refresh state is back to None.
        TestApp.await { refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        TestApp.await { list.adapter!!.itemCount == 21 }
        // The second page adds the one remaining follower, followers[0], the oldest, at index 20.
        assertEquals("user${followers[0]}", list.row(20).name())

        list.row(0).findViewById<View>(R.id.btn_follow_other_following).performClick()
        // Following back the newest follower from its row moves the stored relation to 3 and
        // switches the row to the mutual-follow button.
        TestApp.await { store.relations.relation(me, followers[20]) == 3 }
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.btn_follow_each_following).visibility)
        list.row(0).performClick()
        assertEquals(followers[20], shadowOf(app).nextStartedActivity.getLongExtra(UserProfileActivity.EXTRA_UID, 0))
    }

    @Test
    fun theFollowingListShowsTheFollowedUsersOrItsEmptyState() {
        TestApp.login()
        val me = UserManager.getInstance().uid
        val screen = TestApp.launch<UserFollowingActivity>(Intent(app, UserFollowingActivity::class.java))
        // With no follows stored, the screen shows its empty-state text.
        TestApp.await { screen.window.decorView.shows("你暂时没有关注的用户噢~") }

        val followed = user(1)
        store.relations.follow(me, followed)
        store.relations.follow(followed, me)
        // A second screen is launched after the follows are stored, so its list loads them; the
        // reverse follow makes the row show the mutual button.
        val again = TestApp.launch<UserFollowingActivity>(Intent(app, UserFollowingActivity::class.java))
        val list = again.list(R.id.refresh_view)
        TestApp.await { list.adapter!!.itemCount == 1 }
        assertTrue(list.isShown)
        val row = list.row(0)
        assertEquals("user$followed", row.name())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_follow_each_following).visibility)
        row.performClick()
        assertEquals(followed, shadowOf(app).nextStartedActivity.getLongExtra(UserProfileActivity.EXTRA_UID, 0))
    }

    @Test
    fun theTopicsTabListsTheFollowedTopicsAndOpensOne() {
        TestApp.login()
        store.followedTopics.add(UserManager.getInstance().uid, 202)
        val screen = TestApp.launch<UserFollowingActivity>(Intent(app, UserFollowingActivity::class.java))
        // Selecting page 1 and idling lets the pager create the topics fragment before it is
        // looked up.
        screen.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        TestApp.idle()
        val list = screen.supportFragmentManager.fragments.first { it is UserSubscribeTopicsFragment }.requireView()
            .findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView
        TestApp.await { list.adapter!!.itemCount == 1 }
        assertTrue(list.row(0).shows("Best match ever"))
        list.row(0).performClick()
        // The topic screen receives the chosen topic's id under "key_topic_id".
        assertEquals(202L, shadowOf(app).nextStartedActivity.getLongExtra("key_topic_id", 0))
    }
}
