/*
 * Shows the homepage as a tab pager: a fixed subscription tab first, then one tab per tag from
 * TagNavViewModel, with a horizontal strip of followed themes above it. The strip's data comes
 * from the activity-scoped HomeSubscriptionVm. onViewCreated sets up pull-to-refresh and the strip
 * layout, then registers observers and starts the tag fetch. Each tag emission rebuilds every tab
 * and refreshes the current page. Page positions sit one above tag list indices because of the
 * leading subscription tab, and onPageSelected and onResult both rely on that offset.
 */
package com.dallevex.top.homepage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.duowan.topplayer.TagInfo
import com.duowan.topplayer.ThemeAndFollowersInfo
import com.duowan.topplayer.ThemeInfo
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.RefreshHeaderView
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.top.R
import com.dallevex.top.databinding.SmartRefreshTabBindingBase
import com.dallevex.top.homepage.adapter.FollowListAdapter
import com.dallevex.top.homepage.adapter.TabPagerAdapter
import com.dallevex.top.homepage.subscription.HomeSubscriptionFragment
import com.dallevex.top.homepage.viewmodel.HomeSubscriptionVm
import com.dallevex.top.homepage.viewmodel.TagNavViewModel
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.storage.PrefKeys
import com.dallevex.top.user.UserManager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_homepage.*
import java.util.Calendar

class HomepageFragment : BaseBindingFragment<SmartRefreshTabBindingBase>(), UserIdCallback {

    companion object

    /**
     * Scoped to this fragment, while themeViewModel below is scoped to the host activity, so its
     * followThemes is shared with anything else that asks that activity's provider.
     */
    private val homeViewModel by lazy { ViewModelProvider(this).get(TagNavViewModel::class.java) }
    private val themeViewModel by lazy { ViewModelProvider(requireActivity()).get(HomeSubscriptionVm::class.java) }
    /**
     * Evaluated once per fragment instance on first access. With no stored install time (0), it
     * stores the current time and yields true. Otherwise it is true only when the stored time
     * falls on the same day-of-year and year as now: day 45 in both years but with different years
     * gives false.
     */
    private val firstOpenToday by lazy {
        val installTime = MmkvStore.getInstance().getLong(PrefKeys.KEY_INSTALL_TIME)
        if (installTime == 0L) {
            MmkvStore.getInstance().putLong(PrefKeys.KEY_INSTALL_TIME, System.currentTimeMillis())
            true
        } else {
            val now = Calendar.getInstance()
            now.timeInMillis = System.currentTimeMillis()
            val install = Calendar.getInstance()
            install.timeInMillis = installTime
            (install[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
                    && install[Calendar.YEAR] == now[Calendar.YEAR])
        }
    }

    /**
     * Read once; buildTabs only reorders tags when this is positive.
     */
    private val defaultTagId by lazy {
        MmkvStore.getInstance().getLong("defaultTagByChannel")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // saved state is deliberately not passed on
        super.onCreate(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
    }

    override fun getLoadingView(): View {
        return view_pager
    }

    private fun observeData() {

        // Every emission ends the pull-to-refresh animation first, whether or not there are
        // themes.
        themeViewModel.followThemes.observe(
            viewLifecycleOwner,
            Observer { themes ->
                refreshLayout.finishRefresh()
                if (themes.isNullOrEmpty()) {
                    subThemeLayout.visibility = View.GONE
                } else {
                    subThemeLayout.visibility = View.VISIBLE
                    val list = arrayListOf<ThemeAndFollowersInfo>()
                    // At most 10 real themes are shown, so 12 themes keep only the first 10.
                    if (themes.size > 10) {
                        list.addAll(themes.subList(0, 10))
                    } else {
                        list.addAll(themes)
                    }

                    // Appends a synthetic entry after the real themes: id -2 with the "all" label
                    // when more than 3 are kept, otherwise id -1 with the "more" tips label. For
                    // example, 2 themes give a 3-item list ending in id -1.
                    val item = ThemeAndFollowersInfo()
                    val theme = ThemeInfo()
                    if (list.size > 3) {
                        theme.themeName = resources.getString(R.string.all_sub)
                        theme.id = -2
                    } else {
                        theme.themeName = resources.getString(R.string.homepage_subscript_more_tips1)
                        theme.id = -1
                    }
                    item.theme = theme
                    list.add(item)

                    themeRecyclerView.adapter = FollowListAdapter.FollowItemAdapter(list)
                }

            }
        )

        // A null value is ignored; each non-null list switches to content and rebuilds every tab
        // from scratch.
        homeViewModel.tagInfoList.observe(
            viewLifecycleOwner,
            Observer { tagInfos ->
                tagInfos?.let {
                    showContentState()
                    buildTabs(tagInfos)
                }
            }
        )

        // The initial screen state is chosen from connectivity before the fetch starts.
        if (!NetworkUtils.isNetworkAvailable()) {
            showNoNetworkState()
        } else {
            showLoadingState()
        }
        homeViewModel.fetchTagList(viewLifecycleOwner)
    }

    private fun initViews() {

        refreshLayout.setRefreshHeader(RefreshHeaderView(context))
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            // A refresh reloads followed themes and refreshes only the currently visible tab's
            // fragment, and only once an adapter exists.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                themeViewModel.fetchUserFollowTheme()
                (view_pager.adapter as? TabPagerAdapter)?.let {
                    refreshCurrentFragment(view_pager, it)
                }
            }
        })

        // 订阅主题
        themeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun buildTabs(tagInfos: ArrayList<TagInfo>) {
        // Throws if the fragment is detached when tags arrive.
        val creator = FragmentPagerItems.with(context!!)

        //订阅
        val bundle = Bundle()
        creator.add(resources.getString(R.string.homepage_subscript), HomeSubscriptionFragment::class.java, bundle)

        // Moves the tag matching defaultTagId to the front, walking downward so removeAt and
        // add(0) don't skip unvisited items. [A,B,C] with C as default becomes [C,A,B]. This
        // mutates the same list held by tagInfoList, so later index lookups match the tab order.
        if (tagInfos.isNotEmpty() && defaultTagId > 0) {
            for (index in tagInfos.size - 1 downTo 0) {
                val tagInfo = tagInfos[index]
                if (tagInfo.id == defaultTagId) {
                    tagInfos.removeAt(index)
                    tagInfos.add(0, tagInfo)
                }
            }
        }

        for (tagInfo in tagInfos) {
            val pageBundle = Bundle()
            pageBundle.putLong("key_tag_id", tagInfo.id)
            pageBundle.putInt("key_tag_level", tagInfo.tagLevel)
            // Every tag page receives the same first-open-today flag, and listType 1 marks news
            // style.
            pageBundle.putBoolean("key_is_user", firstOpenToday)
            pageBundle.putBoolean("key_is_news_style", tagInfo.listType == 1)
            creator.add(
                tagInfo.tagName,
                HomepageTagFragment::class.java,
                pageBundle
            )
        }
        val adapter = TabPagerAdapter(childFragmentManager, creator.create())
        view_pager.adapter = adapter

        tab_layout.setCustomTabView(R.layout.layout_homepage_tab_item, R.id.tab_title)
        // Each rebuild adds a new analytics listener below, so old listeners are cleared before
        // the tab layout attaches its own.
        view_pager.clearOnPageChangeListeners()
        tab_layout.setViewPager(view_pager)

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 is the subscription tab, so position - 1 maps to the tag index, and
                // getOrNull yields null for page 0, sending no event.
                val tagInfo = homeViewModel.tagInfoList.value?.getOrNull( position - 1)
                if(tagInfo != null) {
                    AnalyticsUtils.trackEvent(
                        UmengEvent.USR_CLICK_LABEL_HOME.eventId,
                        UmengEvent.USR_CLICK_LABEL_HOME.description,
                        "NO", position, "ID", tagInfo.id)
                }
            }
        })
        // 默认选中第二项
        view_pager.currentItem = 1
        // Refreshes page 1, the first tag and the default tag when it was moved to the front.
        refreshCurrentFragment(view_pager, adapter)
    }

    /**
     * Selects the page of the last tag whose id equals userId, because the loop never stops early.
     * Ids [7,9] with userId 9 give index 1, so page 2 is selected. With no match it falls back to
     * page 1, and nothing happens before tags have loaded.
     */
    override fun onResult(userId: Long) {
        homeViewModel.tagInfoList.value?.let {
            var position = 1
            it.forEachIndexed { index, tagInfo ->
                if (tagInfo.id == userId) {
                    position = index + 1
                }
            }
            view_pager.currentItem = position
        }
    }

    override fun onResume() {
        super.onResume()

        // The status is "unlogin" when logged out; otherwise it depends on whether any followed
        // themes are currently loaded.
        val subscribeStatus = if (UserManager.getInstance().isLoggedIn()) {
            if (themeViewModel.followThemes.value.isNullOrEmpty()) {
                "login-no"
            } else {
                "login-yes"
            }
        } else {
            "unlogin"
        }
        UmengEvent.SYS_SHOW_SUBSCRIBE.report("status", subscribeStatus)

        if (UserManager.getInstance().isLoggedIn() && themeViewModel.followThemes.value.isNullOrEmpty().not()) {
            // Reports the full followed-theme count, not the 10 shown in the strip.
            UmengEvent.sys_show_subscribedtheme.report("number", themeViewModel.followThemes.value!!.size)
        }
    }

    /**
     * 刷新承载Tab的ViewPager的当前Fragment
     *
     * @param viewPager 承载Tab的ViewPager
     * @param adapter 给ViewPager设置的适配器
     */
    private fun refreshCurrentFragment(viewPager: ViewPager, adapter: TabPagerAdapter) {
        // Only a fragment the adapter has cached and that implements RefreshableHomepage is
        // refreshed; otherwise nothing happens.
        val fragment = adapter.getCachedFragment(viewPager.currentItem)
        if (fragment is RefreshableHomepage) {
            fragment.refresh()
        }
    }

    /**
     * Layout inflated by the base class; the synthetic view references above resolve against it.
     */
    override fun getContentView(): Int {
        return R.layout.fragment_homepage
    }
}
