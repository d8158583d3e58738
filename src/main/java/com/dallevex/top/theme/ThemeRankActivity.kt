/*
 * Shows one theme's ranking screen: a collapsing header with the theme's name, image, description
 * and count, plus a tab strip over a pager of ranking fragments, with pull-to-refresh. initViews
 * reads the theme and tab ids from the launching intent, wires the back, share, introduce and
 * scroll listeners, then registers LiveData observers before starting the two view-model fetches.
 * The theme-info observer fills the header and ends a running refresh. The tab-list observer
 * builds a pager adapter, which records each live fragment by position so a refresh can reach the
 * page on screen.
 */
package com.dallevex.top.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.duowan.topplayer.ThemeTabInfo
import com.google.android.material.appbar.AppBarLayout
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.StatusBarUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCenterCrop
import com.dallevex.core.view.AppBarStateChangeListener
import com.dallevex.core.view.AppBarStateChangeListener.AppBarState
import com.dallevex.top.R
import com.dallevex.top.databinding.CollapsingTopicBindingBase
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.theme.view.CoordinatorLayoutRefreshHeader
import com.dallevex.top.theme.viewmodel.ThemeRankViewModel
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class ThemeRankActivity : BaseDataBindingActivity<CollapsingTopicBindingBase>() {

    private val viewModel: ThemeRankViewModel by lazy {
        ViewModelProvider(this).get(ThemeRankViewModel::class.java)
    }
    private lateinit var adapter: TabPagerAdapter
    private var themeId = -1L
    /**
     * Zero leaves the pager on its first page; only a positive id is searched for among the loaded
     * tabs.
     */
    private var tabId = 0L

    override fun getLayoutId(): Int = R.layout.theme_rank_activity

    override fun initViews(savedInstanceState: Bundle?) {
        StatusBarUtils.applyDefaultStatusBarAlpha(this)
        UmengEvent.SYS_SHOW_RANKTHEME.report()
        // With no extra present the id stays -1, and that value is still passed to the fetches and
        // analytics events.
        themeId = intent.getLongExtra(THEME_ID_EXTRA, -1)
        tabId = intent.getLongExtra(TAB_ID_EXTRA, 0)
        binding.iconBack.setOnClickListener {
            UmengEvent.USR_CLICK_BACK_RANKTHEME.report("ID", themeId)
            finish()
        }
        binding.iconShare.setOnClickListener {
            shareTheme()
        }
        binding.iconBack.applyStatusBarMargin()
        binding.toolbar.applyStatusBarMargin()
        binding.topLayout.applyStatusBarMargin()
        // The refresh header is pushed down by two status-bar heights, one more than the views
        // given a single margin below.
        findViewById<CoordinatorLayoutRefreshHeader>(R.id.refresh_header).layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                topMargin = 2 * StatusBarUtils.getStatusBarHeight(this@ThemeRankActivity)
            }
        }
        // Trigger is toolbar height plus two status-bar heights plus one; e.g. a 56px toolbar with
        // a 24px status bar gives 105px, and the scrim appears once the visible header is shorter
        // than that.
        binding.toolbarLayout.setScrimVisibleHeightTrigger(
                binding.toolbar.layoutParams.height + StatusBarUtils.getStatusBarHeight(this)
                        + StatusBarUtils.getStatusBarHeight(this) + 1)
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
                when (state) {
                    // Once collapsed, the compact top bar and toolbar replace the header's own
                    // back and share icons, and status-bar light mode is turned on.
                    AppBarState.COLLAPSED -> {
                        binding.topLayout.visibility = View.VISIBLE
                        StatusBarUtils.setStatusBarLightMode(this@ThemeRankActivity, true)
                        findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    }
                    AppBarState.EXPANDED, // 展开
                    AppBarState.IDLE -> {
                        binding.topLayout.visibility = View.GONE
                        StatusBarUtils.setStatusBarLightMode(this@ThemeRankActivity, false)
                        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                    }
                }
            }
        })

        // One listener serves the icon, label and text; before theme info arrives it opens the
        // dialog with an empty description.
        val introduceThemeListener = View.OnClickListener {
            val desc = viewModel.themeInfo.value?.description ?: ""
            ThemeIntroduceDialog.newInstance(desc)
                    .show(supportFragmentManager, ThemeIntroduceDialog::class.simpleName)
        }
        binding.introduceIcon.setOnClickListener(introduceThemeListener)
        binding.introduceLabel.setOnClickListener(introduceThemeListener)
        binding.tvIntroduceContent.setOnClickListener(introduceThemeListener)

        binding.topBack.setOnClickListener {
            UmengEvent.USR_CLICK_BACK_RANKTHEME.report("ID", themeId)
            finish()
        }
        binding.topShare.setOnClickListener {
            shareTheme()
        }
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.fetchThemeInfo(themeId)
                // A refresh can start before the tab list has loaded; adapter is lateinit, so
                // reading it then would throw.
                if (!this@ThemeRankActivity::adapter.isInitialized) return
                // The SparseArray yields null for a page not yet instantiated, which the is-check
                // below skips.
                val fragment = adapter.fragments[binding.viewPager.currentItem]
                if (fragment is ThemeRankFragment) {
                    fragment.schedulePlay()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // no-op
            }

            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                // percent can pass 1 while over-dragging, so it is capped: 0.4 gives alpha 0.6,
                // while 1.5 gives 0 rather than a negative alpha.
                binding.iconBack.alpha = 1.0f - (percent.coerceAtMost(1.0f))
                binding.iconShare.alpha = 1.0f - (percent.coerceAtMost(1.0f))
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no-op
            }

            override fun onPageSelected(position: Int) {
                // Pages are built from the same tab list in the same order, so the position
                // indexes it directly.
                viewModel.themeTabInfos.value?.let {
                    UmengEvent.USR_CLICK_TAB_RANKTHEME.report("tab", it[position].id)
                }
            }
        })

        // Observers are attached before the fetches start, so the screen reacts to the first
        // results.
        observeData(themeId)
        loadData(themeId)
    }

    private fun View.applyStatusBarMargin() {
        layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams)
                topMargin = StatusBarUtils.getStatusBarHeight(this@ThemeRankActivity)
        }
    }

    private fun observeData(themeId: Long) {
        // Every theme-info emission, including one from pull-to-refresh, also stops the refresh
        // animation.
        viewModel.themeInfo.observe(this, Observer {
            binding.tvTitle.text = it.themeName
            binding.topTopicTitle.text = it.themeName
            binding.tvDescription.text = "${it.momentQty} ${getString(R.string.homepage_moment)}"
            binding.tvIntroduceContent.text = it.description
            binding.imageBackGround.loadCenterCrop(it.themeImage)
            binding.refreshLayout.finishRefresh()
        })
        // Each emission creates a fresh adapter and reattaches it to the pager and tab strip,
        // starting with an empty fragment map.
        viewModel.themeTabInfos.observe(this, Observer {
            adapter = TabPagerAdapter(supportFragmentManager)
            adapter.tabs.addAll(it)
            // The value passed here is the theme id; the adapter hands it to every fragment it
            // creates.
            adapter.setTabId(themeId)
            binding.viewPager.adapter = adapter
            binding.tabLayout.setViewPager(binding.viewPager)
            // If several tabs share the id the last one wins; if none match, the pager stays where
            // it was set.
            if (tabId > 0) {
                it.forEachIndexed { index, themeTabInfo ->
                    if (themeTabInfo.id == tabId) {
                        binding.viewPager.currentItem = index
                    }
                }
            }
        })
    }

    private fun loadData(themeId: Long) {
        viewModel.fetchThemeInfo(themeId)
        viewModel.fetchThemeTabInfo(themeId)
    }

    private fun shareTheme() {
        // The click is reported even when theme info has not loaded and no dialog opens.
        UmengEvent.USR_CLICK_SHARE_RANKTHEME.report("ID", themeId)
        viewModel.themeInfo.value?.let {
            ThirdShareDialog.create(
                ShareUrls.rankUrl + it.id,
                it.themeName,
                it.avatarUrl,
                getString(R.string.share_content_theme),
                null
            ).show(supportFragmentManager, ThirdShareDialog::class.java.simpleName)
        }
    }

    /**
     * With this behaviour only the visible page's fragment reaches the resumed state; the others
     * stop at started.
     */
    private class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var tabId = 0L
        val tabs = ArrayList<ThemeTabInfo>()
        /**
         * Maps pager position to the fragment currently attached there, kept in step by
         * instantiateItem and destroyItem.
         */
        val fragments = SparseArray<Fragment>()

        fun setTabId(tabId: Long) {
            this.tabId = tabId
        }

        override fun getItem(position: Int): Fragment {
            val info = tabs[position]
            return ThemeRankFragment.newInstance(info.tabType, tabId, info.id)
        }

        override fun getCount(): Int {
            return tabs.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super may return a fragment already held by the fragment manager rather than calling
            // getItem, so the map is filled here to catch both cases.
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments.put(position, fragment)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            // Drops the entry so a refresh never reaches a fragment the pager has let go of.
            fragments.remove(position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabs[position].tabName
        }
    }

    companion object {
        private const val THEME_ID_EXTRA = "theme_id_extra"
        private const val TAB_ID_EXTRA = "tab_id_extra"

        /**
         * Launching the screen with an intent from here keeps the extra keys matched to the ones
         * initViews reads.
         */
        fun createIntent(context: Context, themeId: Long, tabId: Long): Intent {
            val intent = Intent(context, ThemeRankActivity::class.java)
            intent.putExtra(THEME_ID_EXTRA, themeId)
            intent.putExtra(TAB_ID_EXTRA, tabId)
            return intent
        }

        fun start(context: Context, themeId: Long, tabId: Long) {
            context.startActivity(createIntent(context, themeId, tabId))
        }
    }
}
