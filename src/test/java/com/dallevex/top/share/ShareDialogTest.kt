/*
 * Checks the third-party share dialog on a theme screen and on a bare host screen. Client apps are
 * faked by installing their package names in the package manager shadow. Each share is read back
 * from the ACTION_SEND intent the app starts, the toast, the clipboard and the analytics lines
 * logged under the MobclickAgent tag. The dialog is found by its class's simple name as fragment
 * tag, the same tag the second test shows it with.
 */
package com.dallevex.top.share

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dallevex.top.R
import com.dallevex.top.setting.AboutActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.ThemeDetailsActivity
import kale.sharelogin.SharePlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class ShareDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Null while the dialog is not shown or once it has dismissed, which is how a finished share
     * is detected.
     */
    private fun FragmentActivity.dialog() =
        supportFragmentManager.findFragmentByTag(ThirdShareDialog::class.java.simpleName) as ThirdShareDialog?

    /** Taps the screen's share button until its data has come and the dialog is up. */
    private fun ThemeDetailsActivity.openShare(): ThirdShareDialog {
        // Clicks only while no dialog exists, since a click may do nothing before the theme data
        // arrives. The wait ends when the dialog has a view, so its items can be looked up at
        // once.
        TestApp.await { dialog() ?: findViewById<View>(R.id.icon_share).performClick(); dialog()?.view != null }
        return dialog()!!
    }

    private fun install(vararg packages: String) = packages.forEach {
        // A bare PackageInfo is enough for the app to see that client as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it })
    }

    /**
     * Keeps only event messages mentioning shareplatform, so counts ignore other analytics.
     */
    private fun shareEvents() = ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }.filter { "shareplatform" in it }

    @Test
    fun aThemeIsSharedToEachPlatformsClientWithAnalyticsAndItsLinkCopied() {
        install("com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo")
        val screen = TestApp.launch<ThemeDetailsActivity>(ThemeDetailsActivity.createIntent(app, 101, "share"))
        val link = ShareUrls.themeUrl + 101
        // Each row holds the item id, the share type extra the intent must carry, and the client
        // package paired with the platform name the event must report.
        val items = listOf(
            Triple(R.id.share_wx, "weixin_friend0", "com.tencent.mm" to "wechat"),
            Triple(R.id.share_wx_moments, "weixin_timeline1", "com.tencent.mm" to "moment"),
            Triple(R.id.share_qq, "QQ_FRIEND", "com.tencent.mobileqq" to "QQ"),
            Triple(R.id.share_qq_zone, "qq_zone", "com.tencent.mobileqq" to "QQzone"),
            Triple(R.id.share_weibo, "weibo_timeline", "com.sina.weibo" to "weibo"),
        )
        // The dialog closes after every share, so it is reopened for each item; five shares give
        // five events.
        items.forEach { (id, type, client) ->
            val item = screen.openShare().requireView().findViewById<View>(id)
            item.performClick()
            // Waiting for the dismissal ensures the share intent was started before it is popped.
            TestApp.await { screen.dialog() == null }
            val sent = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, sent.action)
            assertEquals(client.first, sent.`package`)
            assertEquals(type, sent.getStringExtra(SharePlatform.EXTRA_SHARE_TYPE))
            assertEquals("Strategy corner", sent.getStringExtra(Intent.EXTRA_TITLE))
            // The theme share string, a newline, then the link built from theme id 101.
            assertEquals(app.getString(R.string.share_content_theme) + "\n" + link, sent.getStringExtra(Intent.EXTRA_TEXT))
            assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast())
            assertEquals("event usr_click_shareplatform_themedetail {ID=101, platform=${client.second}, status=finished}",
                shareEvents().last())
        }
        assertEquals(5, shareEvents().size)

        val dialog = screen.openShare().requireView()
        assertEquals(app.getString(R.string.share_copy_link),
            dialog.findViewById<View>(R.id.share_copy_link).findViewById<TextView>(R.id.iv_share_text).text.toString())
        dialog.findViewById<View>(R.id.share_copy_link).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(link, clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast())
        // Copying the link logs no share event, so the count stays at five.
        assertEquals(5, shareEvents().size)
    }

    @Test
    fun withoutWeChatOrAThumbnailNoShareStartsAndNoLoadingStaysUp() {
        install("com.tencent.mobileqq")
        val host = TestApp.launch<AboutActivity>(Intent(app, AboutActivity::class.java))
        // No upload was made under this name, so the thumbnail cannot be fetched and the dialog
        // toasts a failure by itself.
        val missing = TestApp.server.url() + "/http/oss/missing.png"
        ThirdShareDialog.create(ShareUrls.postUrl + 7, "A post", missing, "Look", null)
            .show(host.supportFragmentManager, ThirdShareDialog::class.java.simpleName)
        TestApp.idle()
        val dialog = host.dialog()!!
        TestApp.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.share_failed) }
        dialog.requireView().findViewById<View>(R.id.share_wx).performClick()
        // Only QQ is installed, so tapping WeChat just toasts this fixed text and starts nothing.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        dialog.requireView().findViewById<View>(R.id.share_qq).performClick()
        // QQ is present but the thumbnail is missing, so the share fails, leaves no loading dialog
        // behind and starts no activity.
        TestApp.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.share_failed) }
        assertNull(dialog.childFragmentManager.findFragmentByTag("CommonLoadingDialog"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
