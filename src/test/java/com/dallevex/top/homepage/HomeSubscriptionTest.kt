package com.dallevex.top.homepage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.top.R
import com.dallevex.top.homepage.bean.HomeSubscriptionBean
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.ServerData
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HomeSubscriptionTest {
    /**
     * Without followed themes the tab recommends themes; one subscribed there, a pull to
     * refresh shows the followed-theme strip and that theme's moments, each card with its theme's counts; a card's subscribe button
     * then unsubscribes.
     */
    @Test
    fun subscribeARecommendedThemeThenItsMomentsAndStrip() {
        TestApp.login()
        val me = UserManager.getInstance().uid
        val author = ServerData.user()
        val followed = (1..2).map { ServerData.moment(author, "strategy $it", theme = 101, tag = 11) }
        ServerData.moment(author, "puzzle", theme = 102, tag = 12)
        val home = HomeScreen.launch()
        home.tagPager.currentItem = 0
        val page = home.page()
        TestApp.await { home.list(page).adapter?.itemCount ?: 0 > 1 }

        val theme = home.row(page) { (it as? HomeSubscriptionBean)?.themeId == 101L }
        theme.findViewById<View>(R.id.tv_subscript).performClick()
        TestApp.await { TestApp.server.store().followedThemes.of(me) == setOf(101L) }
        TestApp.await { theme.findViewById<TextView>(R.id.tv_subscript).text == home.activity.getString(R.string.homepage_subscript_already) }

        home.feedTab.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        assertEquals(followed.reversed(), home.awaitMoments(2, page).map { it.momentId })
        val strip = home.feedTab.requireView()
        assertEquals(View.VISIBLE, strip.findViewById<View>(R.id.subThemeLayout).visibility)
        assertEquals(2, strip.findViewById<RecyclerView>(R.id.themeRecyclerView).adapter!!.itemCount)

        TestApp.idle(1000)
        Thread.sleep(510) // the follow button drops taps within 500 ms of the last one (wall clock)
        val card = home.row(page) { it is MomentItemBean }
        // the card's theme with its counts as the server holds them
        assertEquals("2 动态 · 1 订阅", card.findViewById<TextView>(R.id.tv_tips).text.toString())
        card.findViewById<View>(R.id.layout_subscript).performClick()
        TestApp.await { TestApp.server.store().followedThemes.of(me).isEmpty() }
    }
}
