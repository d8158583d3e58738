/*
 * Drives UrlHandlerActivity with ACTION_VIEW intents built from hytop links and checks the screens
 * it starts. open launches the handler, requires it to finish itself, and drains every intent
 * started so far. assertOpens compares those intents with ones built by the target screens' own
 * factories, by component and by every extra. Each link is expected to start the home screen
 * first, followed by the screen its host names. Unknown hosts, other schemes and rejected values
 * start the home screen alone.
 */
package com.dallevex.top.link

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.group.GroupChatActivity
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.link.activity.UrlHandlerActivity
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.s10.S10FirstActivity
import com.dallevex.top.s10.S10PushMessageBoxActivity
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.theme.ThemeRankActivity
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.activity.UserFollowersActivity
import com.dallevex.top.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DeepLinkTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Every link carries from=push, which reappears as the source argument of the expected detail
     * and topic intents.
     */
    private fun link(uri: String) = Intent(app, UrlHandlerActivity::class.java)
        .setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri)).putExtra("from", "push")

    /** The screens the app started since the last call, oldest first. */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /** Same screen, same extras. */
    private fun assertOpens(expected: List<Intent>, actual: List<Intent>) {
        // Components are compared first, so a wrong screen or a wrong number of screens fails
        // here; zip below would otherwise pass over any surplus intents.
        assertEquals(expected.map { it.component }, actual.map { it.component })
        expected.zip(actual).forEach { (e, a) ->
            val keys = e.extras?.keySet().orEmpty()
            // Key sets must match exactly, so a missing or surplus extra fails; each value is then
            // compared, with its key as the failure message.
            assertEquals(keys, a.extras?.keySet().orEmpty())
            keys.forEach { assertEquals(it, e.extras!!.get(it), a.extras!!.get(it)) }
        }
    }

    private fun open(uri: String): List<Intent> {
        val handler = TestApp.launch<UrlHandlerActivity>(link(uri))
        // The handler must have called finish by the time launch returns, leaving no screen of its
        // own.
        assertTrue(handler.isFinishing)
        return started()
    }

    @Test
    fun eachHostOpensItsScreenOverTheMainScreenWithTheLinksIds() {
        TestApp.login()
        val main = Intent(app, HomepageActivity::class.java)
        // Each entry pairs a link with the intent its screen's factory builds for the same ids; in
        // the moment link commentId maps to aimCommentId, and the group chat link passes uid 9
        // with the share source.
        val hosts = mapOf(
            "hytop://fans" to UserFollowersActivity.createIntent(app),
            "hytop://moment?id=77&commentId=5&topCommentId=4&replyCommentId=6" to
                DetailActivity.buildIntent(app, "77", "push", topCommentId = 4, aimCommentId = 5, replyCommentId = 6),
            "hytop://topic?id=201" to TopicDetailsActivity.newIntent(app, 201, "push"),
            "hytop://group_chat?id=301&uid=9" to GroupChatActivity.createIntent(app, 301, null, 9, "share"),
            "hytop://theme_rank?id=101" to ThemeRankActivity.createIntent(app, 101, 0),
            "hytop://theme_details?id=102" to ThemeDetailsActivity.createIntent(app, 102, "share"),
            "hytop://openinstall/55" to S10FirstActivity.createIntent(app),
        )
        hosts.forEach { (uri, screen) -> assertOpens(listOf(main, screen), open(uri)) }
        assertOpens(listOf(main), open("hytop://main"))
        // A link outside the hytop scheme falls back to the home screen alone.
        assertOpens(listOf(main), open("https://other.example/a"))
        // the link's last segment is the OpenInstall user group; a non-numeric one is no group
        assertEquals(55L, MmkvStore.getInstance().getLong("open_install_user_group_mmkey"))

        // The page is on the stub server and is passed url-encoded as the url parameter, so the
        // web screen later has a reachable address to load.
        val page = "${TestApp.server.url()}/page?a=1"
        val opened = open("hytop://link?url=" + Uri.encode(page))
        assertOpens(listOf(main, WebActivity.createIntent(app, Uri.parse(page))), opened)
        // A url parameter with a non-web scheme starts no web screen.
        assertOpens(listOf(main), open("hytop://link?url=" + Uri.encode("tel:10086")))
        // Launching the started web intent checks that the fragment's WebView was asked to load
        // exactly the decoded page URL.
        val web = TestApp.launch<WebActivity>(opened[1])
        val page2 = web.supportFragmentManager.findFragmentByTag("WebFragment")!!.requireView()
        assertEquals(page, shadowOf(page2.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    /** A parameter that is empty or no number is left out; the link still opens its screen. */
    @Test
    fun emptyOrNonNumericParametersAreLeftOut() {
        val main = Intent(app, HomepageActivity::class.java)
        // commentId is empty and messageType is not a number, so the expected detail intent is
        // built without any comment ids.
        assertOpens(listOf(main, DetailActivity.buildIntent(app, "77", "push")), open("hytop://moment?id=77&commentId=&messageType=x"))
        // A group chat id that is not a number starts no chat screen at all.
        assertOpens(listOf(main), open("hytop://group_chat?id=abc"))
    }

    @Test
    fun pushBoxMessagesLoggedOutFansAndANewLinkToTheSameHandler() {
        val main = Intent(app, HomepageActivity::class.java)
        val box = Intent(app, S10PushMessageBoxActivity::class.java).putExtra("EXTRA_FROM", "2")
        // messageType=10 on the main host opens the push message box with EXTRA_FROM set to 2.
        assertOpens(listOf(main, box), open("hytop://main?messageType=10"))
        // Without a login, the fans link leads to the login screen in place of the followers list.
        assertOpens(listOf(main, LoginActivity.buildIntent(app)), open("hytop://fans"))

        // setup runs the handler through its lifecycle and started() discards what the first link
        // opened, so the check after newIntent sees only the second link's screens.
        val handler = Robolectric.buildActivity(UrlHandlerActivity::class.java, link("hytop://main")).setup()
        started()
        handler.newIntent(link("hytop://topic?id=202"))
        assertOpens(listOf(main, TopicDetailsActivity.newIntent(app, 202, "push")), started())
    }
}
