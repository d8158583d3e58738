package com.dallevex.top.homepage

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dallevex.top.R
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.setting.SettingActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MeTabTest {
    /** J8: the "me" tab needs a login, then shows the profile and opens its entries. */
    @Test
    fun meTabShowsTheProfileAndOpensEntries() {
        val home = HomeScreen.launch().activity
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        home.findViewById<View>(R.id.icon_edit).performClick()
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertEquals(0, pager.currentItem)

        TestApp.login()
        home.findViewById<View>(R.id.icon_edit).performClick()
        assertEquals(2, pager.currentItem)
        val me = home.supportFragmentManager.fragments.first { it is HomepageFragment2 }.requireView()
        val uid = UserManager.getInstance().uid
        TestApp.await { me.findViewById<TextView>(R.id.txt_name).text == "user$uid" }
        assertEquals("ID: $uid", me.findViewById<TextView>(R.id.txt_id).text.toString())

        me.findViewById<View>(R.id.item_profile).performClick()
        assertEquals(UserProfileActivity::class.java.name, app.nextStartedActivity.component!!.className)
        me.findViewById<View>(R.id.item_setting).performClick()
        assertEquals(SettingActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
