/*
 * Covers the S10 flow in three parts. The first screen's button closes it and starts home together
 * with a web page chosen by user group. The push message box pages mailbox entries and jumps by
 * type. The Me tab's entry to that box depends on dynamic config. The group comes from the MMKV
 * key open_install_user_group_mmkey, or from the server's user detail once logged in, and the
 * stored value is sent to the server. Tests seed the test server's store, then read the started
 * intents from Robolectric shadows.
 */
package com.dallevex.top.s10

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.stubserver.Mailbox
import com.dallevex.top.Constant
import com.dallevex.top.R
import com.dallevex.top.group.GroupChatActivity
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.testing.row
import com.dallevex.top.user.UserManager
import com.dallevex.top.web.WebActivity
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class S10Test {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the store is read from the server of the test that is running.
     */
    private val users get() = TestApp.server.store().users

    /** Opens the S10 first screen, taps its button and answers the page it opens over home. */
    private fun route(): String {
        val first = TestApp.launch<S10FirstActivity>(S10FirstActivity.createIntent(app))
        first.findViewById<View>(R.id.button).performClick()
        TestApp.await { first.isFinishing }
        // Exactly two starts are expected, home and the web page, in either order, hence the
        // comparison as a set; only the web page's data is returned.
        val started = listOf(shadowOf(first).nextStartedActivity, shadowOf(first).nextStartedActivity)
        assertEquals(setOf(HomepageActivity::class.java.name, WebActivity::class.java.name), started.map { it.component!!.className }.toSet())
        return started.first { it.component!!.className == WebActivity::class.java.name }.data.toString()
    }

    /**
     * Writes the group the first screen reads when choosing between the award page and the
     * question page.
     */
    private fun storeFlag(group: Long) = MmkvStore.getInstance().putLong("open_install_user_group_mmkey", group)

    @Test
    fun loggedOutTheStoredGroupPicksTheAwardOrTheQuestionPage() {
        // With no stored group the question page is picked; storing group 3 switches it to the
        // award page.
        assertEquals(Constant.S10_QUESTION_URL, route())
        storeFlag(3)
        assertEquals(Constant.S10_AWARD_URL, route())
    }

    @Test
    fun loggedInTheServersGroupOrElseTheStoredOneSentToItPicksThePage() {
        storeFlag(5)
        // Logging in with group 5 stored sends that group to the server, which the wait confirms
        // through the user detail.
        TestApp.login()
        val me = UserManager.getInstance().uid
        TestApp.await { users.detail(me).userGroup == 5 }
        assertEquals(Constant.S10_AWARD_URL, route())

        // With the server's group reset to 0 and the stored group also 0, the question page is
        // picked. Storing 4 then picks the award page, and that 4 also reaches the server.
        users.setUserGroup(me, 0)
        storeFlag(0)
        assertEquals(Constant.S10_QUESTION_URL, route())
        storeFlag(4)
        assertEquals(Constant.S10_AWARD_URL, route())
        assertEquals(4, users.detail(me).userGroup)
    }

    @Test
    fun thePushBoxPagesTheMailboxJumpsByTypeAndAsksForNotifications() {
        TestApp.login()
        val me = UserManager.getInstance().uid
        (1..20).forEach { TestApp.server.store().mailbox.send(me, Mailbox.PUSH_BOX, """{"title":"Push $it","jumpType":0,"jumpValue":"https://example.org/$it"}""") }
        // Twenty web pushes followed by one chat push make twenty-one entries. The first page
        // shows twenty of them, newest first, so it holds Chat and Push 20 down to Push 2, and
        // Push 1 only arrives with the second page.
        TestApp.server.store().mailbox.send(me, Mailbox.PUSH_BOX, """{"title":"Chat","jumpType":3,"jumpValue":"301"}""")
        // With notifications disabled, the box shows its banner asking the user to enable them.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val box = TestApp.launch<S10PushMessageBoxActivity>(Intent(app, S10PushMessageBoxActivity::class.java).putExtra("EXTRA_FROM", "1"))
        val refresh = box.findViewById<CommonRefreshView>(R.id.recycler_view)
        val list = refresh.recyclerView
        TestApp.await { list.adapter!!.itemCount == 20 }
        // pulled up once the refresh has settled
        TestApp.await { refresh.autoLoadMore(); list.adapter!!.itemCount == 21 }
        assertEquals("Push 1", list.row(20).findViewById<TextView>(R.id.txt_title).text.toString())

        list.row(0).performClick()
        val chat = shadowOf(box).nextStartedActivity
        // jumpType 3 opens group chat with jumpValue as the group id; comparing pairs checks the
        // class and the id at once.
        assertEquals(GroupChatActivity::class.java.name to 301L, chat.component!!.className to chat.getLongExtra("group_id_extra", 0))
        list.row(1).performClick()
        // jumpType 0 opens the jumpValue link.
        assertEquals("https://example.org/20", shadowOf(box).nextStartedActivity.data.toString())

        assertEquals(View.VISIBLE, box.findViewById<View>(R.id.fl_request_notification_permission).visibility)
        box.findViewById<View>(R.id.txt_request_notification_permission).performClick()
        // The banner's button opens the system's app details settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(box).nextStartedActivity.action)
    }

    @Test
    fun aChatPushWithoutAGroupIdOpensNothingAndKeepsTheBox() {
        TestApp.login()
        // An empty jumpValue gives no group id, so the tap starts nothing and the box stays open.
        TestApp.server.store().mailbox.send(UserManager.getInstance().uid, Mailbox.PUSH_BOX, """{"title":"Chat","jumpType":3,"jumpValue":""}""")
        val box = TestApp.launch<S10PushMessageBoxActivity>(Intent(app, S10PushMessageBoxActivity::class.java).putExtra("EXTRA_FROM", "1"))
        val list = box.findViewById<CommonRefreshView>(R.id.recycler_view).recyclerView
        TestApp.await { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
        assertNull(shadowOf(box).nextStartedActivity)
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun theMeTabShowsThePushBoxEntryAndItsTipsOnce() {
        TestApp.server.store().seed.`object`("dynamicConfig").getAsJsonObject("params").addProperty("s10_push_message_box_enable", "1")
        // Because of the lazy load setting, the application is only created here, after the
        // dynamic config has been seeded.
        RuntimeEnvironment.getApplication()
        TestApp.login()
        TestApp.await { DynamicConfigManager.getInstance().getBoolean("s10_push_message_box_enable", false) }
        val home = TestApp.launch<HomepageActivity>(Intent(app, HomepageActivity::class.java))
        val tips = { home.supportFragmentManager.findFragmentByTag("S10PushMessageBoxTipsDialog") }
        // On the first visit, tapping icon_edit shows the tips dialog, which its OK button closes.
        home.findViewById<View>(R.id.icon_edit).performClick()
        TestApp.await { tips()?.view != null }
        tips()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        TestApp.await { tips() == null }

        // Leaving and coming back does not show the tips again, so they appear only once.
        home.findViewById<View>(R.id.icon_home).performClick()
        home.findViewById<View>(R.id.icon_edit).performClick()
        TestApp.idle()
        assertNull(tips())
        home.findViewById<View>(R.id.s10_push_message_box).performClick()
        assertEquals(S10PushMessageBoxActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
