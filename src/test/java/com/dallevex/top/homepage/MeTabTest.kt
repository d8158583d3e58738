/*
 * Checks the home screen's me tab end to end against the stub server. The test first seeds, on the
 * server side, the account of the phone that TestApp.login uses. It taps the edit icon as a guest
 * and expects the login screen. After logging in, the same tap moves the pager to the tab, and the
 * test reads its name, count and badge fields until they match the seeded data. Finally it taps
 * the profile and settings entries.
 */
package com.dallevex.top.homepage

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dallevex.stubserver.Follows
import com.dallevex.top.R
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.setting.SettingActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.ServerData
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.activity.UserProfileActivity
import com.duowan.topplayer.TopUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MeTabTest {
    /** The "me" tab needs a login, then shows the profile, counts and unread badge and opens its entries. */
    @Test
    fun meTabShowsTheProfileAndOpensEntries() {
        // The account of the phone TestApp.login signs in with, as it stands on the server.
        val store = TestApp.server.store()
        // Logging in on the server creates the account, so its uid is known before the app signs
        // in; the app's later login of the same phone is expected to land on this uid.
        val me = store.users.login(13800000001L, "earlier").info.uid
        store.users.setInfo(me, TopUserInfo().apply { nickname = "Alice"; sex = 2 })
        (1..2).forEach { store.relations.follow(me, ServerData.user()) }
        store.followedTopics.add(me, 201)
        (store.followedThemes as Follows).add(me, 101)
        // One fan both follows me and leaves a follow notice, which gives the expected followers
        // count of 1 and an unread badge of 1.
        val fan = ServerData.user()
        store.relations.follow(fan, me)
        store.notices.follow(me, fan)

        val home = HomeScreen.launch().activity
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        home.findViewById<View>(R.id.icon_edit).performClick()
        // As a guest the tap starts LoginActivity while the pager stays on page 0.
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertEquals(0, pager.currentItem)

        TestApp.login()
        home.findViewById<View>(R.id.icon_edit).performClick()
        // After login the same tap moves the pager to index 2.
        assertEquals(2, pager.currentItem)
        val tab = home.supportFragmentManager.fragments.first { it is HomepageFragment2 }.requireView()
        fun text(id: Int) = tab.findViewById<TextView>(id).text.toString()
        val shown = { listOf(R.id.txt_name, R.id.txt_num_followerings, R.id.txt_num_followers, R.id.txt_num_subscription, R.id.tv_message_count).map(::text) }
        // The await is wrapped in runCatching, so a timeout does not end the test here; the
        // assertEquals that follows then reports which field differs.
        runCatching { TestApp.await { shown() == listOf("Alice", "3", "1", "1", "1") } }
        assertEquals(listOf("Alice", "3", "1", "1", "1"), shown())
        assertEquals("ID: $me", text(R.id.txt_id))
        // The ID text is expected to carry a drawable at index 0, its left or start side.
        assertNotNull(tab.findViewById<TextView>(R.id.txt_id).compoundDrawables[0])
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tv_message_count).visibility)

        tab.findViewById<View>(R.id.item_profile).performClick()
        assertEquals(UserProfileActivity::class.java.name, app.nextStartedActivity.component!!.className)
        tab.findViewById<View>(R.id.item_setting).performClick()
        assertEquals(SettingActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
