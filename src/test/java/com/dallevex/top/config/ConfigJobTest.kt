/*
 * Tests of start-up work: a dynamic config flag that decides whether a setting shows on the Me
 * tab, an install parameter read when the splash starts, and a deep-link parameter applied once
 * the user logs in. The last two land as the user group the fake server stores for the signed-in
 * user. Since that work runs off the test thread, each test waits on the config manager or on the
 * stored group.
 */
package com.dallevex.top.config

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.top.R
import com.dallevex.top.SplashActivity
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.link.activity.UrlHandlerActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Dynamic config, open-install parameters and analytics as the app starts. */
@RunWith(AppTestRunner::class)
class ConfigJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the group the server holds for the signed-in user, so it is meaningful only after
     * TestApp.login.
     */
    private fun userGroup() = TestApp.server.store().users.detail(UserManager.getInstance().uid).userGroup

    @Test
    fun configQueriedAtStartShowsThePushSettingOnTheMeTab() {
        TestApp.login()
        // Waits for the flag before opening the home screen, so the Me tab is built with the flag
        // already set.
        TestApp.await { DynamicConfigManager.getInstance().getBoolean("s10_push_setting_enable", false) }

        val home = TestApp.launch<HomepageActivity>(Intent(app, HomepageActivity::class.java))
        home.findViewById<View>(R.id.icon_edit).performClick()
        TestApp.idle()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.s10_push_setting).visibility)
    }

    @Test
    fun installParameterFromTheServerSetsTheUserGroupAndTheSplashIsCounted() {
        TestApp.login()
        // The splash reads this clipboard text as the install parameter, and the test expects it
        // to set group 5.
        app.getSystemService(ClipboardManager::class.java)
            .setPrimaryClip(ClipData.newPlainText("", "<a src=\"hy,q7Hn2xKd\">"))

        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
            .setup().windowFocusChanged(true)
        TestApp.await { userGroup() == 5 }

        assertTrue(ShadowLog.getLogsForTag("EventReporter").any { it.msg.startsWith("sys/show/loadingscreen") })
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg == "event sys_show_loadingscreen" })
    }

    @Test
    fun launchParameterIsAppliedToTheUserGroupAtLogin() {
        // The deep link is handled while signed out. Its value, 7, reaches the user group only
        // after the login that follows.
        TestApp.launch<UrlHandlerActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("hytop://openinstall/7"))
            .setClass(app, UrlHandlerActivity::class.java))
        TestApp.login()
        TestApp.await { userGroup() == 7 }
    }
}
