/*
 * Drives the settings, about and debug screens through Robolectric. Each test gets a fresh app
 * from AppTestRunner and reads results from views, toasts, dialogs and the intents the app asked
 * to start. Cache measuring, version checks and downloads finish off the main thread, so TestApp
 * pumps the main looper until their results land. Started intents queue in the application shadow,
 * and each check takes the intent its click produced before the next read.
 */
package com.dallevex.top.setting

import android.app.Activity
import android.app.DownloadManager
import android.view.ViewGroup
import android.widget.Button
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dallevex.top.R
import com.dallevex.top.env.TopEnv
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.testing.exitStatusOf
import com.dallevex.top.user.UserManager
import com.dallevex.top.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AppTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call builds and resumes a new activity, so a second call gives a screen that reads its
     * state afresh; the version test depends on this after publishing a release.
     */
    private fun settings() = TestApp.launch<SettingActivity>(Intent(app, SettingActivity::class.java))

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Pops the most recently started intent, or null when none is queued. Each call consumes one,
     * so reads run newest first.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    private fun confirmDialog() {
        // The dialog is shown through the looper, so idling first makes it the latest dialog
        // before its positive button is looked up.
        TestApp.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
    }

    @Test
    fun settingsMeasureAndClearTheCacheOpenTheirPagesAndLogOutToANewHome() {
        TestApp.login()
        // Writing 300 KB guarantees the measured cache size is at least 300 before clearing.
        val junk = File(app.cacheDir, "junk").apply { writeBytes(ByteArray(300 * 1024)) }
        val screen = settings()
        // The text carries a KB suffix; text that does not parse yet counts as 0.0 and keeps the
        // wait going. For example, "307.2KB" gives 307.2, which passes.
        TestApp.await { screen.text(R.id.tv_cache_size).removeSuffix("KB").toDoubleOrNull() ?: 0.0 >= 300 }

        screen.click(R.id.fl_clear_cache)
        // The label reads "0.0KB" once clearing is done, and only then are the file and toast
        // checked.
        TestApp.await { screen.text(R.id.tv_cache_size) == "0.0KB" }
        assertFalse(junk.exists())
        assertEquals(app.getString(R.string.setting_clean_cache_succeed), ShadowToast.getTextOfLatestToast())

        screen.click(R.id.fl_notification)
        // Each intent is popped right after its click, so the next read sees the next row's
        // screen.
        assertEquals(NotificationSettingActivity::class.java.name, nextStarted().component!!.className)
        screen.click(R.id.fl_about)
        assertEquals(AboutActivity::class.java.name, nextStarted().component!!.className)

        screen.click(R.id.tv_logout)
        // Logout asks first; pressing the positive button signs out and starts home.
        confirmDialog()
        assertFalse(UserManager.getInstance().isLoggedIn)
        val home = nextStarted()
        assertEquals(HomepageActivity::class.java.name, home.component!!.className)
        // Equality with exactly this pair means home opens in a new, cleared task and no other
        // flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
    }

    /**
     * Searches depth first for the first TextView whose text equals [text], or returns null when
     * none matches.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun versionRowSaysNoNewVersionUntilTheServerHasANewerBuildWhichItDownloads() {
        val current = settings()
        // With no release on the server, the row shows only the version name, and tapping it only
        // toasts that nothing is new.
        TestApp.await { current.text(R.id.tv_version_name) == "1.4.6" }
        current.click(R.id.fl_version)
        assertEquals(app.getString(R.string.setting_version_no_new), ShadowToast.getTextOfLatestToast())

        val apk = TestApp.server.url() + "/http/oss/top-1.4.7.apk"
        // Publishes 1.4.7 with a note and an apk URL, so the next screen sees a newer build and
        // shows the red upgrade label.
        TestApp.server.upgrades().release("adr_top", "1.4.7", "Faster feeds", apk)
        val screen = settings()
        val label = "1.4.6 " + app.getString(R.string.setting_version_upgrade_available)
        TestApp.await { screen.text(R.id.tv_version_name) == label }
        assertEquals(app.getColor(R.color.text_red_1), screen.findViewById<TextView>(R.id.tv_version_name).currentTextColor)
        screen.click(R.id.fl_version)
        val dialog = ShadowAlertDialog.getLatestAlertDialog().window!!.decorView
        assertTrue(dialog.find("Faster feeds") != null)
        (dialog.find("立即升级") as Button).performClick()
        // Pressing the button queues the apk with the system DownloadManager. Exactly one download
        // must exist, and its URI is the released URL.
        val downloads = app.getSystemService(DownloadManager::class.java).query(DownloadManager.Query())
        assertEquals(1, downloads.count)
        downloads.moveToFirst()
        assertEquals(apk, downloads.getString(downloads.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
    }

    @Test
    fun aboutShowsTheVersionOpensThePolicyPagesAndShowsBuildInfoOnThreeQuickTaps() {
        val about = TestApp.launch<AboutActivity>(Intent(app, AboutActivity::class.java))
        // The version tips string is followed directly by the version name, with no separator.
        assertEquals(app.getString(R.string.about_version_tips) + "1.4.6", about.text(R.id.tv_version))
        about.click(R.id.privacy_rule)
        about.click(R.id.user_rule)
        // Popping yields the user-rule page first, so reversing restores click order to match the
        // URL list.
        val pages = listOf(nextStarted(), nextStarted()).reversed()
        assertEquals(listOf(WebActivity::class.java.name, WebActivity::class.java.name), pages.map { it.component!!.className })
        assertEquals(
            listOf("https://hd.community.example/diyzt/8975/mobile/index.html", "https://hd.community.example/diyzt/8977/mobile/index.html"),
            pages.map { it.dataString })

        // two quick taps, a pause, then three quick taps: only the last streak shows the info
        about.click(R.id.iv_logo)
        about.click(R.id.iv_logo)
        Thread.sleep(550) // the screen times taps by the wall clock
        about.click(R.id.iv_logo)
        about.click(R.id.iv_logo)
        // Only two taps have come since the pause, so no toast has appeared at all.
        assertNull(ShadowToast.getTextOfLatestToast())
        about.click(R.id.iv_logo)
        // Version code, channel and official flag, one per line.
        assertEquals("VersionCode: 561\nChannel: official\nOfficial TopEnv: true", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nineTapsShowTheDebugEntryWhoseScreenSwitchesTheEnvironmentAndQuits() {
        TestApp.login()
        val screen = settings()
        val debug = screen.findViewById<View>(R.id.tv_debug)
        // Eight taps on the blank area leave the entry hidden; the ninth shows it and records that
        // in TopEnv.
        repeat(8) { screen.click(R.id.view_empty) }
        assertEquals(View.GONE, debug.visibility)
        screen.click(R.id.view_empty)
        assertEquals(View.VISIBLE, debug.visibility)
        assertTrue(TopEnv.isDebugViewShown(app))

        screen.click(R.id.tv_debug)
        // Robolectric only records the start, so launchNextStarted builds the debug screen from
        // the popped intent.
        val env = TestApp.launchNextStarted<OfficialQaDebugActivity>()
        assertTrue(env.text(R.id.tv_env).endsWith("（当前：Official）"))
        env.click(R.id.tv_env)
        // Confirming makes the app call System.exit with 0. exitStatusOf refuses the exit so the
        // test survives to check the switch, the sign-out and both screens finishing.
        assertEquals(0, exitStatusOf { confirmDialog() })
        assertFalse(TopEnv.isOfficial())
        assertFalse(UserManager.getInstance().isLoggedIn)
        assertTrue(env.isFinishing && screen.isFinishing)
    }
}
