package com.dallevex.top.homepage

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.top.R
import com.dallevex.top.homepage.adapter.TabPagerAdapter
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.testing.TestApp
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.RuntimeEnvironment

/** The home screen as the splash screen starts it, and what a test reads off its pages. */
class HomeScreen(val activity: HomepageActivity) {
    companion object {
        fun launch(): HomeScreen =
            HomeScreen(TestApp.launch(Intent(RuntimeEnvironment.getApplication(), HomepageActivity::class.java)))
    }

    val feedTab: HomepageFragment
        get() = activity.supportFragmentManager.fragments.first { it is HomepageFragment } as HomepageFragment

    val tagPager: ViewPager
        get() = feedTab.requireView().findViewById(R.id.view_pager)

    /** The page the feed tab shows (0 the subscribed feed, then one per tag). */
    fun page(): Fragment {
        TestApp.await { tagPager.adapter != null }
        val pager = tagPager
        var page: Fragment? = null
        TestApp.await {
            page = (pager.adapter as TabPagerAdapter).getCachedFragment(pager.currentItem)
            page?.view != null
        }
        return page!!
    }

    fun refreshView(page: Fragment = page()): CommonRefreshView = page.requireView().findViewById(R.id.refresh_view)

    fun list(page: Fragment = page()): RecyclerView = refreshView(page).recyclerView

    /** Pulls up for the next page, as a user does once the list has settled. */
    fun loadMore(page: Fragment = page()) {
        val refresh = refreshView(page)
        TestApp.await { refresh.state == RefreshState.None }
        refresh.autoLoadMore()
    }

    /** Pulls down to refresh, once the list has settled. */
    fun pullToRefresh(page: Fragment = page()) {
        val refresh = refreshView(page)
        TestApp.await { refresh.state == RefreshState.None }
        refresh.autoRefresh()
    }

    /** The moments the page lists, in order. */
    fun moments(page: Fragment = page()): List<MomentItemBean> =
        (list(page).adapter as MultiTypeAdapter?)?.items?.filterIsInstance<MomentItemBean>() ?: emptyList()

    /** Waits until the page lists n moments. */
    fun awaitMoments(n: Int, page: Fragment = page()): List<MomentItemBean> {
        TestApp.await { moments(page).size == n }
        return moments(page)
    }

    /** The card of the moment on the page, laid out. */
    fun card(momentId: String, page: Fragment = page()): View = row(page) { (it as? MomentItemBean)?.momentId == momentId }

    /** The first row of the page whose item matches, laid out. */
    fun row(page: Fragment = page(), match: (Any) -> Boolean): View {
        val list = list(page)
        val position = (list.adapter as MultiTypeAdapter).items.indexOfFirst(match)
        list.scrollToPosition(position)
        var row: View? = null
        TestApp.await {
            row = list.findViewHolderForAdapterPosition(position)?.itemView
            row != null
        }
        return row!!
    }
}
