/*
 * Checks the notification settings screen. Four toggles mirror the server's like, comment, follow
 * and official push config. A change made by the user is sent to the server and logged as one
 * analytics event. With notifications blocked, the toggles are dimmed and disabled and a link
 * opens the app's system settings.
 */
package com.dallevex.top.setting

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import com.dallevex.top.R
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class NotificationSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val toggles = listOf(R.id.like_toggle, R.id.comment_toggle, R.id.follow_toggle, R.id.official_toggle)

    private fun open() = TestApp.launch<NotificationSettingActivity>(Intent(app, NotificationSettingActivity::class.java))

    private fun NotificationSettingActivity.checked() = toggles.map { findViewById<CompoundButton>(it).isChecked }

    /**
     * Analytics events are read from the log under the MobclickAgent tag; only events that mention
     * noticesetting count.
     */
    private fun noticeEvents() = ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }.filter { "noticesetting" in it }

    private fun serverConfig() = TestApp.server.settings().pushConfig(UserManager.getInstance().uid)
        .let { listOf(it.likeConfig, it.commentConfig, it.followConfig, it.officialConfig) }

    @Test
    fun togglesShowTheServersSettingsAndSendOnlyTheUsersChanges() {
        TestApp.login()
        val screen = open()
        // Loading the server's settings turns on all four toggles without logging any event, so
        // only the user's taps are reported.
        TestApp.await { screen.checked() == listOf(true, true, true, true) }
        assertEquals(emptyList<String>(), noticeEvents())

        screen.findViewById<View>(R.id.comment_toggle).performClick()
        // After the tap the server holds 2 for comment and 0 for the rest, and the reopened screen
        // shows these as off and on.
        TestApp.await { serverConfig() == listOf(0, 2, 0, 0) }
        assertEquals(listOf("event usr_click_comment_noticesetting {status=off}"), noticeEvents())

        val again = open()
        TestApp.await { again.checked() == listOf(true, false, true, true) }
        // Reopening the screen shows the saved state, logs no new event and leaves the server
        // config unchanged.
        assertEquals(1, noticeEvents().size)
        assertEquals(listOf(0, 2, 0, 0), serverConfig())
    }

    @Test
    fun blockedNotificationsDimTheTogglesAndLinkToTheSystemSettings() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val screen = open()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.permission_layout).visibility)
        // Blocked notifications dim the rows to an alpha of 0.3 and disable every toggle.
        assertEquals(0.3f, screen.findViewById<View>(R.id.like_layout).alpha)
        assertFalse(toggles.any { screen.findViewById<View>(it).isEnabled })

        screen.findViewById<View>(R.id.open_notification).performClick()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, link.action)
        // The settings link points at this app's own package.
        assertEquals(Uri.fromParts("package", app.packageName, null), link.data)
    }
}
