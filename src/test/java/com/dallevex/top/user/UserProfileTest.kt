/*
 * Robolectric tests cover the user profile and related screens: own and other profiles, the posts,
 * comments and likes tabs, follow counts, and the user card dialog. Data is put straight into the
 * test server's store, and profile screens are launched with a uid extra. Tabs are reached by
 * setting the ViewPager's page, idling, and finding the tab's fragment by type, because that
 * fragment is looked up only after its page is selected. Deletions go through a row's menu, its
 * popup window and a confirmation dialog. Store state is checked after each change alongside what
 * the views show.
 */
package com.dallevex.top.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dallevex.top.R
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.activity.UserFollowersActivity
import com.dallevex.top.user.activity.UserFollowingActivity
import com.dallevex.top.user.activity.UserInfoActivity
import com.dallevex.top.user.activity.UserProfileActivity
import com.dallevex.top.user.activity.UserPublicationActivity
import com.dallevex.top.editor.EditorActivity
import com.dallevex.top.user.profile.UserProfileDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.top.testing.row
import com.dallevex.top.testing.shows
import com.dallevex.top.user.history.MomentListFragment
import com.dallevex.top.user.history.UserCommentsFragment
import com.dallevex.top.user.history.UserFlavorMomentsFragment
import com.duowan.topplayer.TopCommentContent
import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.TopMomentAttachment

@RunWith(AppTestRunner::class)
class UserProfileTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = TestApp.server.store()

    /**
     * Opens a profile screen for uid, passed under EXTRA_UID.
     */
    private fun profile(uid: Long) = TestApp.launch<UserProfileActivity>(
        Intent(app, UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_UID, uid))

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun visible(activity: AppCompatActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Posts a moment for owner with the title doubling as the HTML body and returns its id.
     */
    private fun post(owner: Long, title: String): String {
        val data = TopHybridMoment(title, "<p>$title</p>", arrayListOf(), arrayListOf(), "", null)
        return store.moments.post(owner, TopMomentAttachment(1, data, data), listOf(), listOf(), listOf())
    }

    /** The refreshing list of the profile's tab [index], once that tab is selected. */
    private inline fun <reified F : Fragment> AppCompatActivity.refresh(index: Int): CommonRefreshView {
        findViewById<ViewPager>(R.id.view_pager).currentItem = index
        TestApp.idle()
        // Takes the first fragment of type F; the idle before it gives the pager time to create
        // the selected page's fragment.
        val fragment = supportFragmentManager.fragments.first { it is F }
        return fragment.requireView().findViewById(R.id.refresh_view)
    }

    private inline fun <reified F : Fragment> AppCompatActivity.tab(index: Int): RecyclerView = refresh<F>(index).recyclerView

    /** Picks "delete" in the row's menu and confirms it. */
    private fun deleteFromMenu(row: View) {
        // The menu opens a popup window whose delete item opens a dialog; its positive button
        // confirms.
        row.findViewById<View>(R.id.img_menu).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.txt_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
    }

    @Test
    fun ownPostsArePagedNewestFirstAndDeletedOrEditedFromTheirMenu() {
        TestApp.login()
        val me = UserManager.getInstance().uid
        val older = post(me, "Older post")
        // Eleven posts in all: the older one, nine numbered ones, then the newer one.
        repeat(9) { post(me, "Post $it") }
        val newer = post(me, "Newer post")
        val refresh = profile(me).refresh<MomentListFragment>(0)
        val posts = refresh.recyclerView
        // The first page shows 10 of the 11 posts with the newest on top; load-more after the
        // refresh settles brings in the older post as row 10.
        TestApp.await { posts.adapter!!.itemCount == 10 }
        assertTrue(posts.row(0).shows("Newer post"))
        TestApp.await { refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        TestApp.await { posts.adapter!!.itemCount == 11 }
        // Deleting the newest post leaves 10 rows and marks it deleted in the store rather than
        // removing it.
        deleteFromMenu(posts.row(0))
        TestApp.await { posts.adapter!!.itemCount == 10 }
        assertEquals(1, store.moments.get(newer, me).isDeleted)

        // After the deletion the rows are Post 8 down to Post 0 and then the older post, so row 9
        // is the older post, whose id the editor receives.
        posts.row(9).findViewById<View>(R.id.img_menu).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.txt_edit).performClick()
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        assertEquals(older, editor.getStringExtra("moment_id_extra"))
    }

    @Test
    fun thePublicationScreenListsOwnPosts() {
        TestApp.login()
        post(UserManager.getInstance().uid, "My post")
        val screen = TestApp.launch<UserPublicationActivity>(Intent(app, UserPublicationActivity::class.java))
        val posts = screen.tab<MomentListFragment>(0)
        TestApp.await { posts.adapter!!.itemCount == 1 }
        assertTrue(posts.row(0).shows("My post"))
    }

    @Test
    fun theCommentsAndLikesTabsShowWhatTheUserDidUnlikedPostsLeaveAndOwnCommentsCanBeDeleted() {
        val other = store.users.login(13900000004L, "author").info.uid
        val theirs = post(other, "Their post")
        TestApp.login()
        val me = UserManager.getInstance().uid
        val text = TopHybridMoment("", "Well said", arrayListOf(), arrayListOf(), "", null)
        val comment = store.comments.add(me, theirs, 0, 0, TopCommentContent(1, text))
        store.moments.favor(me, theirs, true)
        val page = profile(me)

        // Likes are tab 2 and comments tab 1; the likes tab is opened first.
        val likes = page.tab<UserFlavorMomentsFragment>(2)
        TestApp.await { likes.adapter!!.itemCount == 1 }
        assertTrue(likes.row(0).shows("Their post"))
        // Tapping the like on a liked post unlikes it, which drops it from the likes list and
        // clears thumded in the store.
        likes.row(0).findViewById<View>(R.id.ll_bottom_like).performClick()
        TestApp.await { likes.adapter!!.itemCount == 0 }
        assertEquals(0, store.moments.get(theirs, me).thumded)
        val comments = page.tab<UserCommentsFragment>(1)
        TestApp.await { comments.adapter!!.itemCount == 1 }
        assertTrue(comments.row(0).shows("Well said"))
        // Deleting the comment empties the user's comment list and brings the post's comment count
        // back to 0.
        deleteFromMenu(comments.row(0))
        TestApp.await { comments.adapter!!.itemCount == 0 }
        assertTrue(store.comments.ofUser(me, me, 0).comments.isEmpty())
        assertEquals(0L, store.moments.get(theirs, me).lCommentCount)
    }

    @Test
    fun followAndUnfollowKeepTheCountsInStepOnBothProfiles() {
        val other = store.users.login(13900000001L, "other").info.uid
        TestApp.login()
        val me = UserManager.getInstance().uid
        // The other user already follows me, so their profile offers the follow-back button while
        // showing 0 followers.
        store.relations.follow(other, me)

        val page = profile(other)
        TestApp.await { page.text(R.id.txt_name) == "user$other" && visible(page, R.id.btn_follow_other_following) }
        assertEquals("0", page.text(R.id.txt_num_followers))
        page.findViewById<View>(R.id.btn_follow_other_following).performClick()
        // Following back raises their follower count to 1 and shows the mutual-follow button.
        TestApp.await { store.relations.follows(me, other) && page.text(R.id.txt_num_followers) == "1" }
        assertTrue(visible(page, R.id.btn_follow_each_following))

        val mine = profile(me)
        // My own profile, launched afterward, shows one following and one follower, the edit
        // button, and no follow button.
        TestApp.await { mine.text(R.id.txt_num_followerings) == "1" && mine.text(R.id.txt_num_followers) == "1" }
        assertEquals("user$me", mine.text(R.id.txt_name))
        assertTrue(visible(mine, R.id.btn_edit))
        assertFalse(visible(mine, R.id.btn_follow_no_following))

        // Tapping the mutual button unfollows; the count and button revert, and a freshly launched
        // own profile shows 0 followings.
        page.findViewById<View>(R.id.btn_follow_each_following).performClick()
        TestApp.await { !store.relations.follows(me, other) && page.text(R.id.txt_num_followers) == "0" }
        assertTrue(visible(page, R.id.btn_follow_other_following))
        val mineAgain = profile(me)
        TestApp.await { mineAgain.text(R.id.txt_num_followerings) == "0" }
    }

    @Test
    fun ownProfileOpensTheEditorAndTheFollowLists() {
        TestApp.login()
        val mine = profile(UserManager.getInstance().uid)
        // One shadow of the activity is kept, so each click's started activity is taken off it in
        // order.
        val started = shadowOf(mine)
        mine.findViewById<View>(R.id.btn_edit).performClick()
        assertEquals(UserInfoActivity::class.java.name, started.nextStartedActivity.component!!.className)
        mine.findViewById<View>(R.id.ll_followerings).performClick()
        assertEquals(UserFollowingActivity::class.java.name, started.nextStartedActivity.component!!.className)
        mine.findViewById<View>(R.id.ll_followers).performClick()
        assertEquals(UserFollowersActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun theUserCardInAGroupChatFollowsTheSender() {
        val sender = store.users.login(13900000002L, "sender").info.uid
        TestApp.login()
        val host = profile(UserManager.getInstance().uid)
        // The dialog is shown with its class's simple name as tag, and the same tag finds it again
        // once the idle has attached it.
        UserProfileDialog.newInstance(1L, sender).show(host.supportFragmentManager, UserProfileDialog::class.java.simpleName)
        TestApp.idle()
        val card = host.supportFragmentManager.findFragmentByTag(UserProfileDialog::class.java.simpleName)!!.requireView()
        TestApp.await { card.findViewById<TextView>(R.id.tv_nick_name).text.toString() == "user$sender" }
        assertEquals("0", card.findViewById<TextView>(R.id.tv_follower).text.toString())
        // The card's follow area follows the sender in the store; its homepage entry opens the
        // sender's profile.
        card.findViewById<View>(R.id.layout_folllow).performClick()
        TestApp.await { store.relations.follows(UserManager.getInstance().uid, sender) }
        card.findViewById<View>(R.id.tv_homepage).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(sender, intent.getLongExtra(UserProfileActivity.EXTRA_UID, 0))
    }
}
