package com.dallevex.top.homepage

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.duowan.topplayer.BannerInfo
import com.duowan.topplayer.ThemeConfigTagInfo
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.NumberUtils
import com.dallevex.core.view.RefreshHeaderView
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.HomepageThemeFragmentBinding
import com.dallevex.top.homepage.adapter.BannerImageAdapter
import com.dallevex.top.homepage.viewmodel.HomeThemeFragmentVM
import com.dallevex.top.theme.AllThemeTagDialog
import com.dallevex.top.theme.ThemeDiscoverFragment
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.web.WebActivity
import com.youth.banner.Banner
import com.youth.banner.indicator.Indicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class HomeThemeFragment : BaseBindingFragment<HomepageThemeFragmentBinding>(), UserIdCallback {

    private val homeViewModel: HomeThemeFragmentVM by lazy {
        ViewModelProvider(this).get(HomeThemeFragmentVM::class.java)
    }

    /**
     * -1 means no tag was passed in. Both finders only match ids above 0, so this falls back to
     * the first level 1 tag.
     */
    private var tagId = -1L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // getLong returns 0 when the key is absent, which also falls back to the first tag.
            tagId = it.getLong(NAVIGATION_PARAMS)
        }

        // Requests level 1 tags. The same request repeats on pull-to-refresh.
        homeViewModel.getTagListAndSetFirstTag(1, tagId, hasRec = false)

        mBinding.refreshLayout.setRefreshHeader(RefreshHeaderView(context))
        mBinding.refreshLayout.setOnRefreshListener {
            homeViewModel.fetchBanner()
            homeViewModel.getTagListAndSetFirstTag(1, tagId, hasRec = false)
        }

        mBinding.moreButton.setOnClickListener {
            UmengEvent.usr_click_more_themepage.report()
            showAllThemeDialog {
            }
        }
        mBinding.tabLayout.setCustomTabView(R.layout.layout_homepage_tab_item, R.id.tab_title)
        mBinding.tabLayout.setOnTabClickListener { position ->
            val tagInfo =
                (mBinding.viewPager.adapter as MyAdapter).list[position]
            homeViewModel.selectTag(tagInfo)
            UmengEvent.usr_click_tab1_themepage.report("tag", tagInfo.tagId)
        }

        homeViewModel.topTags.observe(viewLifecycleOwner, { tags ->
            val list = tags ?: return@observe
            mBinding.refreshLayout.finishRefresh()
            KLog.info("HomeThemeFragment", "level1 tag size: ${list.size}")

            if (list.isNotEmpty()) {
                showContentState()
                mBinding.viewPager.adapter = MyAdapter(childFragmentManager).apply {
                    this.list.clear()
                    this.list.addAll(list)
                }
                mBinding.tabLayout.setViewPager(mBinding.viewPager)
                // On the first load nothing is selected yet, so the tag from the arguments is
                // chosen. On later refreshes the existing selection is kept and only the pager is
                // moved back to it.
                if (homeViewModel.selectedTag.value == null) {
                    // Assumes tagLevel1List is already filled whenever topTags emits a non-empty
                    // list. The `!!` throws otherwise.
                    homeViewModel.selectTag(findTagInfo(tagId, homeViewModel.level1Tags.value!!))
                } else {
                    mBinding.viewPager.currentItem = findTagIndex(homeViewModel.selectedTag.value!!.tagId, homeViewModel.level1Tags.value!!)
                }
            } else {
                showEmptyState()
            }
        })

        homeViewModel.selectedTag.observe(viewLifecycleOwner, { selected ->
            val it = selected ?: return@observe
            KLog.info("HomeThemeFragment", "current level 1 ${it.tagInfo.tagName} ${it.tagId}")
            (activity as? ThemeDiscoverFragment.OnTagSelectedListener)?.onThemeTagSelected(
                it.tagInfo.icon, it.tagInfo.tagName)
            // Keeps the pager in step when a tag is picked from a tab, the dialog or onResult.
            mBinding.viewPager.currentItem = findTagIndex(it.tagId, homeViewModel.level1Tags.value!!)
            // Each level 1 selection triggers a level 2 request scoped to that tag's id, sub flag
            // and rec flag.
            homeViewModel.getTagListAndSetFirstTag(2, 0, it.tagId, it.enableSub, it.hasRec > 0)
        })

        homeViewModel.errorMessage.observe(viewLifecycleOwner, {
            showEmptyState()
        })

        homeViewModel.bannerList.observe(viewLifecycleOwner, {
            it?.let { bindBanners(it) }
        })

        homeViewModel.fetchBanner()
    }

    override fun getContentView(): Int {
        return R.layout.homepage_theme_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        UmengEvent.sys_show_themepage1.report()
    }

    /**
     * Returns the tag whose id matches, or the first tag if none matches. For example, a tagId of
     * 0 or an id not in the list yields list[0]. Throws on an empty list.
     */
    private fun findTagInfo(tagId: Long, list: List<ThemeConfigTagInfo>): ThemeConfigTagInfo {
        if (tagId > 0) {
            list.forEach {
                if (it.tagId == tagId) {
                    return it
                }
            }
        }
        return list[0]
    }

    /**
     * Same matching as findTagInfo, but returns the index, with 0 as the fallback.
     */
    private fun findTagIndex(tagId: Long, list: List<ThemeConfigTagInfo>): Int {
        if (tagId > 0) {
            list.forEachIndexed { index, tag ->
                if (tag.tagId == tagId) {
                    return index
                }
            }
        }
        return 0
    }

    private fun showAllThemeDialog(dismissCallback: () -> Unit) {
        UmengEvent.USR_CLICK_CHANGE_TAB1_ALL_THEME.report()
        homeViewModel.level1Tags.value?.let {
            AllThemeTagDialog.show(childFragmentManager, it).lifecycle.addObserver(
                object : LifecycleObserver {
                    // The dialog's choice is read when the dialog stops. The tag is re-selected
                    // only when it differs from the current one, which avoids a redundant level 2
                    // reload and a duplicate click report.
                    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                    fun onStop() {
                        (childFragmentManager.findFragmentByTag("AllThemeTagDialog") as? AllThemeTagDialog)?.let {
                            if (it.getSelectedTag() != null && homeViewModel.selectedTag.value != it.getSelectedTag()) {
                                UmengEvent.usr_click_tab_themepage.report("tag", it.getSelectedTag()!!.tagId)
                                homeViewModel.selectTag(it.getSelectedTag()!!)
                            }
                        }

                        dismissCallback()
                    }
                }
            )
        }
    }

    override fun onResult(tagId: Long) {
        homeViewModel.level1Tags.value?.let {
            homeViewModel.selectTag(findTagInfo(tagId, it))
        }
    }

    override fun getLoadingView(): View {
        return coordinatorLayout
    }

    protected val coordinatorLayout: CoordinatorLayout
        protected get() = mBinding.coordinator

    /**
     * Only the visible tag page is resumed. Neighbouring pages stay created but paused.
     */
    private class MyAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val list = ArrayList<ThemeConfigTagInfo>()
        /**
         * Maps positions to live page fragments. Entries are added in instantiateItem and removed
         * in destroyItem.
         */
        private val fragmentCache = SparseArray<Fragment>()

        override fun getItem(position: Int): Fragment {
            val tagInfo = list[position]
            return HomeThemeTagFragment.newInstance(tagInfo.tagId, tagInfo.enableSub, tagInfo.hasRec)
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).apply {
                fragmentCache.put(position, this as Fragment)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            fragmentCache.remove(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return list[position].tagInfo.tagName
        }

        /**
         * Every page is treated as changed, so a new tag list always rebuilds pages instead of
         * reusing stale ones at the same position.
         */
        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    ///////////////////////////////////////////Banner///////////////////////////////////////////////
    private val bannerListener = OnBannerListener<BannerInfo> { data, position ->
        if (context == null) {
            // A click can arrive after the fragment is detached. The context checks below rely on
            // this early return.
            return@OnBannerListener
        }

        AnalyticsUtils.trackEvent(
            UmengEvent.USR_CLICK_BANNER_HOME.eventId,
            UmengEvent.USR_CLICK_BANNER_HOME.description,
            "NO",
            (position + 1).toString(),
            "ID",
            data.id.toString()
        )

        // Type 0 opens an article, 1 a web page and 2 a topic. Any other type is ignored after the
        // click is tracked.
        when (data.bannerType) {
            // article detail
            0 -> {
                if (!TextUtils.isEmpty(data.bannerValue)) {
                    DetailActivity.startDetailActivity(context!!, data.bannerValue, "home")
                }
            }
            // web page
            1 -> {
                val url = data.bannerValue
                if (!TextUtils.isEmpty(url)) {
                    WebActivity.start(context!!, Uri.parse(url))
                }
            }
            // topic detail
            2 -> {
                // A value that cannot be parsed becomes -1, and nothing is opened.
                val topicId: Long = NumberUtils.parseLongOrDefault(data.bannerValue, -1L)
                if (topicId != -1L) {
                    TopicDetailsActivity.start(context!!, topicId, "banner")
                }
            }
        }
    }

    private fun bindBanners(banners: ArrayList<BannerInfo>) {
        if (banners.isEmpty()) {
            // With no banners the whole banner area is hidden, and the banner is left
            // unconfigured.
            mBinding.bannerLayout.visibility = View.GONE
            return
        } else {
            mBinding.bannerLayout.visibility = View.VISIBLE
        }

        (mBinding.banner as Banner<BannerInfo, BannerImageAdapter>).run {
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    val data = (adapter as BannerImageAdapter?)?.getData(position)
                    if (data != null) {
                        // The show event uses the same 1-based position and id fields as the click
                        // event.
                        AnalyticsUtils.trackEvent(
                            UmengEvent.SYS_SHOW_BANNER_HOME.eventId,
                            UmengEvent.SYS_SHOW_BANNER_HOME.description,
                            "NO",
                            (position + 1).toString(),
                            "ID",
                            data.id.toString())
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            setBannerRound(0F)
            // Ties the banner to the view lifecycle rather than the fragment's, matching the
            // observers above.
            addBannerLifecycleObserver(viewLifecycleOwner)
            setAdapter(BannerImageAdapter(ArrayList()))

            (adapter as BannerImageAdapter).setData(banners)
            setCurrentItem(1)
            setIndicator(mBinding.bannerIndicator as Indicator?, false)
            setOnBannerListener(bannerListener)
        }
    }
    ///////////////////////////////////////////Banner///////////////////////////////////////////////

    companion object {
        /**
         * Argument key for the initial level 1 tag id.
         */
        private const val NAVIGATION_PARAMS = "tag_id_extra"

        /**
         * The id is stored in the arguments so it can be read again in onViewCreated when the
         * fragment is recreated.
         */
        fun newInstance(navigationParams: Long): HomeThemeFragment {
            val fragment = HomeThemeFragment()
            val args = Bundle()
            args.putLong(NAVIGATION_PARAMS, navigationParams)
            fragment.arguments = args
            return fragment
        }
    }
}
