/*
 * Checks the home feed against a seeded stub server through the HomeScreen helper. Each test seeds
 * moments, marks some recommended or pinned, launches the home screen and reads the current tag
 * page. The tests cover paging and refresh, the stored default tag, the install-day
 * recommended-only rule, pinned and news-style rows, and the offline view. Offline tests stop the
 * server and clear the active network, then either stay offline or restart the server on the same
 * port.
 */
package com.dallevex.top.homepage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.top.R
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.storage.PrefKeys
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.ServerData
import com.dallevex.top.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.dallevex.top.article.DetailActivity
import android.content.Context
import android.net.ConnectivityManager
import com.dallevex.stubserver.Seed
import com.dallevex.stubserver.StubServer
import com.dallevex.top.testing.AppEnvironment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.net.URL

@RunWith(AppTestRunner::class)
class HomeFeedTest {
    private val moments get() = TestApp.server.store().moments

    /** The first tag's feed, load more to the end, pull to refresh, back to top. */
    @Test
    fun tagFeedPagesToTheEndRefreshesAndGoesBackToTop() {
        val author = ServerData.user()
        // Twelve recommended moments are created in the default theme. The moment below belongs to
        // another theme and tag, so the first tag's feed must hold exactly these twelve.
        val posted = (1..12).map { ServerData.moment(author, "post $it").also { id -> moments.recommend(id, true) } }
        ServerData.moment(author, "esports", theme = 103, tag = 31).also { moments.recommend(it, true) }
        val home = HomeScreen.launch()

        // Page 0 is the subscribed feed, so the first tag sits at index 1 and is selected on
        // launch.
        assertEquals(1, home.tagPager.currentItem)
        assertEquals("Games", home.tagPager.adapter!!.getPageTitle(1))
        // Pages hold 10 items, newest first: the first page is posts 12 down to 3, and one load
        // more adds posts 2 and 1.
        assertEquals(posted.reversed().take(10), home.awaitMoments(10).map { it.momentId })
        home.loadMore()
        assertEquals(posted.reversed(), home.awaitMoments(12).map { it.momentId })
        // A third load finds nothing left and must show the no-more footer.
        home.loadMore()
        val noMore = home.refreshView().findViewById<View>(R.id.tv_no_more)
        TestApp.await { noMore.visibility == View.VISIBLE }

        val newest = ServerData.moment(author, "newest").also { moments.recommend(it, true) }
        home.pullToRefresh()
        // The refresh replaces the list rather than appending to it, so it shrinks back to 10
        // items with the newest moment on top.
        TestApp.await { home.moments().size == 10 && home.moments().first().momentId == newest }

        val list = home.list()
        // Scrolling three list heights moves the first visible row past 0, so the scroll-to-top
        // button has something to undo.
        list.scrollBy(0, list.height * 3)
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        home.page().requireView().findViewById<View>(R.id.iv_scroll_top).performClick()
        TestApp.await { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
    }

    /** The stored default tag leads the tabs; only recommended moments on the install day, all later. */
    @Test
    fun defaultTagFirstAndRecommendedOnlyOnTheFirstDay() {
        val author = ServerData.user()
        val picked = ServerData.moment(author, "picked", theme = 103, tag = 31).also { moments.recommend(it, true) }
        val other = ServerData.moment(author, "other", theme = 103, tag = 31)
        // The value stored under this key must make the Esports tag the first one after the
        // subscribed page.
        MmkvStore.getInstance().putLong("defaultTagByChannel", 3)
        val home = HomeScreen.launch()

        assertEquals("Esports", home.tagPager.adapter!!.getPageTitle(1))
        // On the install day only recommended moments are listed, so the unrecommended one is left
        // out.
        assertEquals(listOf(picked), home.awaitMoments(1).map { it.momentId })

        // Moving the install time back two days (172,800,000 ms) ends the install day, and the
        // relaunched feed then includes unrecommended moments too.
        MmkvStore.getInstance().putLong(PrefKeys.KEY_INSTALL_TIME, System.currentTimeMillis() - 2 * 86_400_000L)
        home.activity.finish()
        val later = HomeScreen.launch()
        // The result is compared as a set because the order of the two moments is not checked.
        assertEquals(setOf(picked, other), later.awaitMoments(2).map { it.momentId }.toSet())
    }

    /** A moment pinned on the tag leads its feed, marked; a news-style tag lists rows that open the detail screen. */
    @Test
    fun pinnedMomentLeadsAndNewsTagOpensDetail() {
        val author = ServerData.user()
        val pinned = ServerData.moment(author, "pinned").also { moments.recommend(it, true); moments.pin(it, 1) }
        ServerData.moment(author, "later").also { moments.recommend(it, true) }
        val news = ServerData.moment(author, "headline", tag = 2).also { moments.recommend(it, true) }
        val home = HomeScreen.launch()

        TestApp.await { home.moments().size == 3 }
        assertEquals(pinned, home.moments().first().momentId)
        // The pinned moment must come first and carry the visible top marker.
        assertEquals(View.VISIBLE, home.card(pinned).findViewById<View>(R.id.txt_top).visibility)

        // Page 2 is the news-style tag, whose only moment is the headline.
        home.tagPager.currentItem = 2
        home.awaitMoments(1).single().let { assertEquals(news, it.momentId) }
        home.card(news).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let {
            assertEquals(DetailActivity::class.java.name, it.component!!.className)
            // The detail screen receives the moment id through this extra.
            assertEquals(news, it.getStringExtra("moment_id_extra"))
        }
    }

    /** Pulling to refresh before the tags have come keeps the no-network view. */
    @Test
    fun pullToRefreshBeforeTheTagsCome() {
        TestApp.server.stop()
        val app = RuntimeEnvironment.getApplication()
        // Stopping the server and clearing the active network makes the app see itself as offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val tab = HomeScreen.launch().feedTab.requireView()
        // Four seconds covers the first tag request failing and the 3 s retry firing at least
        // once.
        TestApp.idle(4000)
        tab.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        TestApp.idle(1000)
        assertTrue(tab.findViewById<View>(R.id.tv_no_wifi).isShown)
    }

    /** Offline and without the server the feed tab shows the no-network view; it asks for the tags every 3 s until they come. */
    @Test
    fun noNetworkViewUntilTheTagsCome() {
        // The port is kept so that the restarted server answers at the URL the app already uses.
        val port = URL(TestApp.server.url()).port
        TestApp.server.stop()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val home = HomeScreen.launch()
        val tab = home.feedTab.requireView()
        TestApp.idle(4000)
        assertTrue(tab.findViewById<View>(R.id.tv_no_wifi).isShown)
        // While offline the tag pager is not in the view tree at all.
        assertEquals(null, tab.findViewById<View>(R.id.view_pager))

        val server = StubServer.start(port, Seed.load(AppEnvironment.seedFile()))
        try {
            // Without any new action, the periodic tag retry picks up the restarted server, and
            // the pager replaces the no-network view.
            TestApp.await { tab.findViewById<View>(R.id.view_pager) != null }
            assertEquals(null, tab.findViewById<View>(R.id.tv_no_wifi))
            assertEquals("Games", home.tagPager.adapter!!.getPageTitle(1))
        } finally {
            // The server is stopped even if an assertion fails, which frees the port.
            server.stop()
        }
    }
}
