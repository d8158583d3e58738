/*
 * Tests the message center against notices the stub server records when another user acts through
 * the app's own UI service. othersAct writes a moment as me straight into the store, then has a
 * second user comment on it, like it and follow me with blocking calls, so three notices exist
 * before the center opens. The tests read the first row of the shown tab and follow its tap to the
 * moment or user screen. They also watch MessageCountManager's totals fall as tabs are read and
 * drop to zero on logout.
 */
package com.dallevex.top.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.mtp.hyns.NS
import com.dallevex.stubserver.Notices
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.message.activity.MessageCenterActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.UserProfileActivity
import com.duowan.topplayer.RelationshipReq
import com.duowan.topplayer.TopAddCommentReq
import com.duowan.topplayer.TopCommentContent
import com.duowan.topplayer.TopFavorMomentReq
import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.TopMomentAttachment
import com.duowan.topplayer.UserId
import com.duowan.topplayer.api.UI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MessageCenterTest {
    private val notices get() = TestApp.server.store().notices
    /**
     * A getter, so every use reads the MessageCountManager instance current at that moment.
     */
    private val counts get() = MessageCountManager.getInstance()

    /** Another user comments on and likes my moment, and follows me, through the server's calls; answers the moment and the user. */
    private fun othersAct(): Pair<String, UserId> {
        val me = UserManager.getInstance().uid
        val post = TopMomentAttachment().apply { vCompleteData = TopHybridMoment().apply { sTitle = "My post" } }
        // The moment is written to the store directly, with no app request; its id is what the
        // notices and the detail intent refer to.
        val moment = TestApp.server.store().moments.post(me, post, null, null, null)
        val other = TestApp.otherUser()
        val ui = NS.get(UI::class.java)
        ui.addComment(TopAddCommentReq().apply {
            // comLevel 1 makes a top-level comment; the reply test below uses 2 along with the ids
            // of the comment being answered.
            tId = other; sMomId = moment; comLevel = 1
            tContent = TopCommentContent().apply { vContent = TopHybridMoment().apply { sHtmlDoc = "Nice one" } }
        }).blockingSingle()
        ui.favorMoment(TopFavorMomentReq().apply { tId = other; sMomid = moment; iOpt = 1 }).blockingSingle()
        ui.follow(RelationshipReq().apply { tId = other; uid2 = me; type = 0 }).blockingSingle()
        return moment to other
    }

    private fun openCenter(): MessageCenterActivity =
        TestApp.launch(Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity::class.java))

    /** The shown tab's list, once it holds rows. */
    private fun shownRow(center: MessageCenterActivity): View {
        // The list is looked up again on each poll, so whichever tab is shown is the one read.
        val list = { center.findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView }
        TestApp.await { list().childCount > 0 }
        return list().getChildAt(0)
    }

    @Test
    fun eachTabListsItsNoticesAndARowOpensTheMomentOrTheUser() {
        TestApp.login()
        val (moment, other) = othersAct()
        val center = openCenter()

        // The first tab shown lists the comment, whose text appears as the row title.
        val comment = shownRow(center)
        assertEquals("Nice one", comment.findViewById<TextView>(R.id.tv_title).text.toString())
        comment.performClick()
        val detail = shadowOf(center).nextStartedActivity
        assertEquals(moment, detail.getStringExtra(DetailActivity.EXTRA_MOMENT_ID))

        // message_badge_3 switches to the tab whose row names the follower as "user" plus their
        // uid and opens that user's profile.
        center.findViewById<View>(R.id.message_badge_3).performClick()
        TestApp.await { shownRow(center).findViewById<TextView>(R.id.tv_nick_name).text == "user${other.lUid}" }
        shownRow(center).performClick()
        assertEquals(UserProfileActivity::class.java.name, shadowOf(center).nextStartedActivity.component!!.className)
    }

    @Test
    fun unreadCountsFallAsTabsAreReadAndAreZeroWhenLoggedOut() {
        TestApp.login()
        othersAct()
        // One comment, one like and one follow give a total of 3 after the refresh.
        counts.refreshTotalCount()
        TestApp.await { counts.totalCount.value == 3 }

        val center = openCenter()
        // Opening the center reads the comment tab: the total drops to 2 and the server's unread
        // count for COMMENT to 0.
        TestApp.await { counts.totalCount.value == 2 && notices.unread(UserManager.getInstance().uid, Notices.COMMENT) == 0 }
        val likes = center.findViewById<View>(R.id.message_badge_2)
        // The like badge shows 1; opening its tab drops the total to 1 and hides the badge's
        // number.
        assertEquals("1", likes.findViewById<TextView>(R.id.tv_num).text.toString())
        likes.performClick()
        TestApp.await { counts.totalCount.value == 1 && likes.findViewById<View>(R.id.tv_num).visibility == View.GONE }

        UserManager.getInstance().logout()
        // Logout brings both the total and thirdCount to 0.
        TestApp.await { counts.totalCount.value == 0 && counts.thirdCount.value == 0 }
    }

    @Test
    fun aReplyToMyCommentIsNoticedOnTheCommentAndOpensItsMoment() {
        TestApp.login()
        val other = TestApp.otherUser()
        val post = TopMomentAttachment().apply { vCompleteData = TopHybridMoment().apply { sTitle = "Their post" } }
        val moment = TestApp.server.store().moments.post(other.lUid, post, null, null, null)
        val ui = NS.get(UI::class.java)
        fun say(text: String) = TopCommentContent().apply { vContent = TopHybridMoment().apply { sHtmlDoc = text } }
        // My top-level comment's id is taken from the answer, so the reply can name it as both its
        // top comment and the comment replied to.
        val mine = ui.addComment(TopAddCommentReq().apply {
            tId = UserManager.getInstance().userId; sMomId = moment; comLevel = 1; tContent = say("First!")
        }).blockingSingle().tComment.lCommentId
        ui.addComment(TopAddCommentReq().apply {
            tId = other; sMomId = moment; comLevel = 2; lTopCommId = mine; lReplyToComId = mine; tContent = say("Thanks")
        }).blockingSingle()

        val center = openCenter()
        val row = shownRow(center)
        assertEquals("Thanks", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // The row's description ends with the text of the comment that was replied to.
        assertTrue(row.findViewById<TextView>(R.id.tv_description).text.endsWith("First!"))
        row.performClick()
        // Tapping the reply row opens the moment the comments belong to.
        assertEquals(moment, shadowOf(center).nextStartedActivity.getStringExtra(DetailActivity.EXTRA_MOMENT_ID))
    }
}
