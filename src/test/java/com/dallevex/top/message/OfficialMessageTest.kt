/*
 * Checks official messages end to end. Twenty letters from the official account are first counted
 * as unread. The official screen, reached from the message center, shows the newest fifteen with
 * the last one at the bottom and marks them all read. Scrolling to the top loads the older five,
 * and a letter sent while the screen is open is appended at once and stays counted as read.
 */
package com.dallevex.top.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.stubserver.Mailbox
import com.dallevex.top.R
import com.dallevex.top.message.activity.MessageCenterActivity
import com.dallevex.top.message.activity.OfficialMessageActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.testing.row
import com.dallevex.top.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class OfficialMessageTest {
    /** The official account writes to the user, as the operators do. */
    private fun mail(n: Int) = TestApp.server.store().mailbox.send(UserManager.getInstance().uid, Mailbox.OFFICIAL,
        """{"title":"Notice $n","content":"Text $n"}""")

    private fun OfficialMessageActivity.list() = findViewById<RecyclerView>(R.id.refresh_view)

    private fun RecyclerView.text(position: Int) = row(position).findViewById<TextView>(R.id.tv_content).text.toString()

    @Test
    fun officialMessagesAreKeptListedFifteenAPageMarkedReadAndArriveWhileOpen() {
        TestApp.login()
        (1..20).forEach { mail(it) }
        // All twenty count as unread before any screen has shown them.
        TestApp.await { OfficialMessageManager.unreadCount == 20L }

        val center = TestApp.launch<MessageCenterActivity>(Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity::class.java))
        center.findViewById<View>(R.id.right_text).performClick()
        val official = TestApp.launchNextStarted<OfficialMessageActivity>()
        val list = official.list()
        // the newest page, scrolled to its newest message at the bottom
        TestApp.await { list.findViewHolderForAdapterPosition(14) != null }
        assertEquals(15, list.adapter!!.itemCount)
        assertEquals("Text 20", list.findViewHolderForAdapterPosition(14)!!.itemView.findViewById<TextView>(R.id.tv_content).text)
        assertEquals(0L, OfficialMessageManager.unreadCount)

        list.scrollToPosition(0)
        // Scrolling to position 0 loads the older page, giving all 20 in order with Text 1 first.
        TestApp.await { list.adapter!!.itemCount == 20 }
        assertEquals("Text 1", list.text(0))

        mail(21)
        // The new letter arrives at position 20 and the unread count stays 0 because it is read
        // while shown.
        TestApp.await { list.adapter!!.itemCount == 21 }
        assertEquals("Text 21", list.text(20))
        assertEquals(0L, OfficialMessageManager.unreadCount)
    }
}
