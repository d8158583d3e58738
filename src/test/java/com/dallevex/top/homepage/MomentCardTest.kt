/*
 * Tests the moment card on the home feed. The card's behaviours covered are liking, toggling a
 * like off, a like the server refuses, a guest sent to login, and the taps that open theme, topic,
 * detail and share. Each test seeds moments on the stub server with ServerData and marks them
 * recommended so the feed loads them. It then launches HomeScreen and waits for the cards. Like
 * results are confirmed both on the card and in the server's moment record read as the current
 * user.
 */
package com.dallevex.top.homepage

import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.ServerData
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class MomentCardTest {
    /**
     * A getter, so every use reads through TestApp.server at that moment instead of a value
     * captured when the test class is built.
     */
    private val moments get() = TestApp.server.store().moments

    /** Taps the card's like button; the card drops taps within 500 ms of the last one by the wall clock. */
    private fun like(card: View) {
        // Sleeping 10 ms past the window keeps back-to-back calls to like from being treated as
        // double taps, at the cost of half a second per tap.
        Thread.sleep(510)
        card.findViewById<View>(R.id.ll_bottom_like).performClick()
    }

    /**
     * Returns the like label as shown: the count once there are likes, and the plain like label
     * when there are none, as the unlike test expects.
     */
    private fun likes(home: HomeScreen, id: String) = home.card(id).findViewById<TextView>(R.id.tv_bottom_like).text.toString()

    /**
     * The selected state is how the card draws the current user's like.
     */
    private fun liked(home: HomeScreen, id: String) = home.card(id).findViewById<View>(R.id.ll_bottom_like).isSelected

    /**
     * A like from a card is kept by the server and shown on the card; with notifications off it asks
     * once a day to turn them on, also after another prompt has stored this version.
     */
    @Test
    fun likeFromTheCard() {
        TestApp.login()
        val id = ServerData.moment(ServerData.user(), "like me").also { moments.recommend(it, true) }
        val home = HomeScreen.launch()
        home.awaitMoments(1)
        // The shared one-shot key already holds 1.4.6 before the like, so the prompt below must
        // appear despite it.
        MmkvStore.getInstance().putString("one_shot_with_version", "1.4.6")
        // With notifications turned off on the shadowed NotificationManager, the like is expected
        // to raise the enable-notifications prompt.
        shadowOf(home.activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        like(home.card(id))
        TestApp.await { likes(home, id) == "1" }
        val me = UserManager.getInstance().uid
        // The server record read as me carries the thumded flag of 1 and a like count of 1.
        assertEquals(1, moments.get(id, me).thumded)
        assertEquals(1L, moments.get(id, me).lFavorCount)
        assertTrue(home.card(id).findViewById<View>(R.id.ll_bottom_like).isSelected)
        // The latest dialog is the notification prompt; its positive button must carry the
        // open_notification string.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        assertEquals(home.activity.getString(R.string.open_notification), prompt.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }

    /** Like toggles back; a like the server already holds is refused (14) and leaves the card; a guest goes to login. */
    @Test
    fun unlikeAlreadyLikedAndGuest() {
        val author = ServerData.user()
        val first = ServerData.moment(author, "first").also { moments.recommend(it, true) }
        val second = ServerData.moment(author, "second").also { moments.recommend(it, true) }
        val guest = HomeScreen.launch()
        guest.awaitMoments(2)
        // As a guest, the tap starts LoginActivity instead of sending a like.
        like(guest.card(first))
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        TestApp.login()
        // The guest screen is finished and a new one launched, so the feed is built again after
        // login.
        guest.activity.finish()
        val home = HomeScreen.launch()
        home.awaitMoments(2)
        val me = UserManager.getInstance().uid
        like(home.card(first))
        TestApp.await { likes(home, first) == "1" && liked(home, first) }
        TestApp.idle(1000)
        like(home.card(first))
        // Unliking brings the label back to the plain like text and clears the selected state, and
        // the server record drops thumded to 0.
        TestApp.await { likes(home, first) == "点赞" && !liked(home, first) }
        assertEquals(0, moments.get(first, me).thumded)

        // The like on the second moment is placed directly in the store, so the card still shows
        // it unliked and the tap below is sent as a new like that the server turns away.
        moments.favor(me, second, true)
        TestApp.idle(1000)
        like(home.card(second))
        // The refusal shows the message_tips2 toast; the card keeps its unliked label and state.
        TestApp.await { ShadowToast.getTextOfLatestToast() == home.activity.getString(R.string.message_tips2) }
        assertEquals("点赞", likes(home, second))
        assertFalse(home.card(second).findViewById<View>(R.id.ll_bottom_like).isSelected)
    }

    /** The card opens its theme, topic and detail screens and the share dialog. */
    @Test
    fun cardOpensThemeTopicDetailAndShare() {
        // The moment carries topic 201; the theme id 101 expected below is not passed in this
        // call.
        val id = ServerData.moment(ServerData.user(), "with topic", topic = 201).also { moments.recommend(it, true) }
        val home = HomeScreen.launch()
        home.awaitMoments(1)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val card = home.card(id)

        card.findViewById<View>(R.id.layout_title).performClick()
        // nextStartedActivity consumes the started intent it returns, so each click is checked
        // against the screen it opened.
        app.nextStartedActivity.let {
            assertEquals(ThemeDetailsActivity::class.java.name, it.component!!.className)
            assertEquals(101L, it.getLongExtra("key_theme_id", 0))
        }
        card.findViewById<View>(R.id.topic).performClick()
        app.nextStartedActivity.let {
            assertEquals(TopicDetailsActivity::class.java.name, it.component!!.className)
            assertEquals(201L, it.getLongExtra("key_topic_id", 0))
        }
        // A tap on the card body opens the detail screen with the moment's id.
        card.performClick()
        app.nextStartedActivity.let {
            assertEquals(DetailActivity::class.java.name, it.component!!.className)
            assertEquals(id, it.getStringExtra("moment_id_extra"))
        }
        // The comment area opens the share dialog as a child fragment of the feed page, under its
        // class's simple name; it is awaited because it may be added after the click returns.
        card.findViewById<View>(R.id.comment_layout).performClick()
        val page = home.page()
        TestApp.await { page.childFragmentManager.findFragmentByTag(ThirdShareDialog::class.java.simpleName) != null }
    }
}
