/*
 * Builds and drives a theme's detail screen: a collapsing header with a details card, a banner, a
 * group-chat entry and a pager of moment-list tabs. initViews offsets header views for the status
 * bar, wires click and pull-to-refresh listeners, then registers observers on
 * ThemeDetailsViewModel before starting the fetches, so no result arrives unobserved. Theme info
 * comes through an Rx subject that fills the card, title and publish button. Each theme-info
 * emission is zipped with a tab-list emission, and each pair rebuilds the pager. Analytics events
 * are reported on entry, resume, back, subscribe, share, publish, banner clicks and tab changes.
 */
package com.dallevex.top.theme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.duowan.topplayer.ThemeBannerInfo
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.ThemeTabInfo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.NumberUtils
import com.dallevex.core.util.StatusBarUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.view.AppBarStateChangeListener
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.ThemeDetailsBindingBase
import com.dallevex.top.editor.EditorActivity
import com.dallevex.top.group.GroupChatActivity
import com.dallevex.top.homepage.AvatarRepository
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.homepage.adapter.TabPagerAdapter
import com.dallevex.top.lifecycle.ActivityStack
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.moment.MomentActionHandler
import com.dallevex.top.moment.MomentActionListener
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.share.ShareAnalyticsBean
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.theme.momentlist.ThemeMomentListFragment
import com.dallevex.top.theme.view.CoordinatorLayoutRefreshHeader
import com.dallevex.top.theme.view.ThemeBannerView
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.web.WebActivity
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

/**
 * Serves as the click listener for the back, publish and share icons, including their black
 * variants; the subscribe buttons use the separate subscribeClickListener.
 */
class ThemeDetailsActivity : BaseDataBindingActivity<ThemeDetailsBindingBase>(), View.OnClickListener {

    companion object {

        /**
         * from defaults to "other", which is also the value the from property falls back to when
         * the extra is absent.
         */
        fun start(context: Context, themeId: Long, from: String = "other") {
            context.startActivity(createIntent(context, themeId, from))
        }

        /**
         * The two extra keys must match the ones read by the themeId and from properties.
         */
        fun createIntent(context: Context, themeId: Long, from: String): Intent {
            return Intent(context, ThemeDetailsActivity::class.java).apply {
                putExtra("key_theme_id", themeId)
                putExtra("key_from", from)
            }
        }

    }

    /**
     * A missing extra yields 0L. Because it is lazy, the intent is read once, on first access, and
     * the value is kept for the activity's life.
     */
    private val themeId: Long by lazy {
        intent?.getLongExtra("key_theme_id", 0L) ?: 0L
    }

    private val from: String by lazy {
        intent?.getStringExtra("key_from") ?: "other"
    }

    private val statusBarHeight: Int by lazy {
        StatusBarUtils.getStatusBarHeight(this)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance is returned across
     * configuration changes.
     */
    private val viewModel: ThemeDetailsViewModel by lazy {
        ViewModelProvider(this).get(ThemeDetailsViewModel::class.java)
    }

    /**
     * Can refer to momentViewModel, which is declared below, because the lazy body only runs on
     * first use.
     */
    private val momentAdapter: MomentActionListener by lazy {
        MomentActionHandler(momentViewModel)
    }

    private val momentViewModel: MomentActionViewModel by lazy {
        ViewModelProvider(this).get(MomentActionViewModel::class.java)
    }

    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * Offset in pixels that onOffsetChanged compares against the scroll distance to decide when
     * the details card has scrolled out from under the top bar.
     */
    private val cardOffset: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.sw_166dp)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_details
    }

    /**
     * Order matters: views and listeners exist before observeData starts the fetches whose results
     * update them.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        StatusBarUtils.applyDefaultStatusBarAlpha(this)
        UmengEvent.USR_ENTER_HOME.report("from", from)
        KLog.info("ThemeDetailsActivity", "themeId = $themeId")
        setupViews()
        bindListeners()
        observeData()
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.icon_back).apply { applyTopMargin(this) }
        findViewById<ImageView>(R.id.icon_share).apply { applyTopMargin(this) }
        findViewById<Toolbar>(R.id.toolbar).apply { applyTopMargin(this) }

        // The height grows by statusBarHeight here and the next block pads the top by the same
        // amount, so the content keeps its original height below the status bar.
        findViewById<ConstraintLayout>(R.id.top_layout).apply {
            val params = layoutParams
            params.height = params.height + statusBarHeight
        }

        findViewById<ConstraintLayout>(R.id.top_layout).apply {
            setPaddingRelative(0, statusBarHeight, 0, 0)
        }

        // Pushed down by twice the status bar height, e.g. 48px when the status bar is 24px.
        findViewById<CoordinatorLayoutRefreshHeader>(R.id.refresh_header).apply {
            val params = layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin = statusBarHeight.times(2)
            }
        }

        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).apply {
            // E.g. a 112px toolbar and a 24px status bar give a trigger of 112 + 24 + 24 + 1 =
            // 161px.
            scrimVisibleHeightTrigger = findViewById<Toolbar>(R.id.toolbar).layoutParams.height + statusBarHeight + statusBarHeight + 1
        }

        // The compact toolbar is shown only when the app bar is fully collapsed, and hidden when
        // expanded or in between.
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.AppBarState) {
                when (state) {
                    AppBarStateChangeListener.AppBarState.COLLAPSED -> {
                        findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    }
                    AppBarStateChangeListener.AppBarState.EXPANDED, AppBarStateChangeListener.AppBarState.IDLE -> {
                        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Keeps the base listener's own handling of every offset.
                super.onOffsetChanged(appBarLayout, verticalOffset)
                val offset = appBarLayout.y
                val range = appBarLayout.totalScrollRange
                val margin = binding.toolbarLayout.scrimVisibleHeightTrigger
                KLog.info("ThemeDetailsActivity", "onOffsetChanged $verticalOffset $offset $range $margin")


                // Positive once the scroll distance exceeds cardOffset - statusBarHeight - toolbar
                // height. E.g. cardOffset 332, status bar 24, toolbar 112: at verticalOffset -100
                // the value is 100 - 332 + 24 + 112 = -96, so top_layout stays hidden; past 196px
                // of scroll it shows, with light status bar mode on.
                val toolbarOffset = (Math.abs(verticalOffset) - cardOffset + statusBarHeight) + (findViewById<Toolbar>(R.id.toolbar)).layoutParams.height
                if (toolbarOffset > 0) {
                    findViewById<ConstraintLayout>(R.id.top_layout).visibility = View.VISIBLE
                    StatusBarUtils.setStatusBarLightMode(this@ThemeDetailsActivity, true)
                } else {
                    findViewById<ConstraintLayout>(R.id.top_layout).visibility = View.GONE
                    StatusBarUtils.setStatusBarLightMode(this@ThemeDetailsActivity, false)
                }

                // Progress runs from 0 when expanded to 1 when fully collapsed, e.g. offset -150
                // over a 300px range gives 0.5; it is only pushed when the group list has entries.
                if (viewModel.groupListLiveData.value?.list.isNullOrEmpty().not()) {
                    val ratio = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    KLog.info("ThemeDetailsActivity", "ratio = $ratio")
                    binding.groupChatFloatView.setProgress(ratio)
                }
            }
        })

        // Posted so it runs after layout, when the CoordinatorLayout params and their
        // AppBarLayout.Behavior are in place; returning true lets the user drag the app bar
        // itself.
        findViewById<AppBarLayout>(R.id.app_bar).post {
            val params = findViewById<AppBarLayout>(R.id.app_bar).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as AppBarLayout.Behavior?
            behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return true
                }
            })
        }

        // jumpType picks the destination and jumpTarget is read per type as a URL, a numeric id or
        // a moment id string; types other than 0 to 5 do nothing.
        findViewById<ThemeBannerView>(R.id.bannerView).onBannerClickedListener = Consumer<ThemeBannerInfo> {

            UmengEvent.usr_click_recommend_themedetail.report("ID", it.id)

            when (it.jumpType) {
                0 -> {
                    //打开网页
                    if (!TextUtils.isEmpty(it.jumpTarget)) {
                        val uri = Uri.parse(it.jumpTarget)
                        WebActivity.start(this, uri)
                    }
                }
                1 -> {
                    //跳转到话题详情
                    val topicId = NumberUtils.parseLongOrDefault(it.jumpTarget, -1)
                    if (topicId != -1L) {
                        TopicDetailsActivity.start(this, topicId, "banner")
                    }
                }
                2 -> {
                    //跳转到动态详情
                    val momentId = it.jumpTarget
                    if (!TextUtils.isEmpty(momentId)) {
                        DetailActivity.startDetailActivity(this, momentId, "home")
                    }
                }
                3 -> {
                    //跳转到群聊
                    val groupId = NumberUtils.parseLongOrDefault(it.jumpTarget, -1)
                    if (groupId != -1L) {
                        GroupChatActivity.start(this, groupId, "", 0, "themeBanner")
                    }
                }
                4 -> {
                    //回到首页
                    val homepageActivity = ActivityStack.findActivity {
                        it is HomepageActivity
                    }
                    if (homepageActivity != null) {
                        ActivityStack.popUntil(homepageActivity)
                    } else {
                        startActivity(Intent(this, HomepageActivity::class.java))
                    }

                }
                5 -> {
                    //跳转到主题详情
                    val themeId = NumberUtils.parseLongOrDefault(it.jumpTarget, -1)
                    if (themeId != -1L) {
                        start(this, themeId)
                    }
                }
            }
        }
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.icon_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_back_black).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_topic_publish).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_share).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_share_black).setOnClickListener(this)

        // Before theme info has loaded, the dialog is shown with an empty description.
        binding.themeDetailsCardView.setDetailsOnClickListener {
            val themeInfo = viewModel.themeInfoSubject.value
            val introduce = themeInfo?.description ?: ""
            ThemeIntroduceDialog.newInstance(introduce).show(supportFragmentManager, ThemeIntroduceDialog::class.simpleName)
        }

        binding.themeDetailsCardView.setSubscriptClickListener(subscribeClickListener)
        binding.themeDetailsCardView.setSelectedCallback(this::onSelectedCB)

        findViewById<ImageView>(R.id.top_subscript).setOnClickListener(subscribeClickListener)

        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            // Refetches theme info and group chats but not the tab list or banners.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.fetchThemeInfo(this@ThemeDetailsActivity, themeId)
                viewModel.fetchGroupChatList(this@ThemeDetailsActivity, themeId)
                pagerAdapter?.let {
                    // Only the visible tab is refreshed; if the adapter has no cached fragment for
                    // that position, nothing is refreshed.
                    val fragment = it.getCachedFragment(findViewById<ViewPager>(R.id.view_pager).currentItem)
                    if (fragment is ThemeMomentListFragment) {
                        fragment.refresh()
                    }
                }
            }

            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                // Fades the back and share icons as the header is pulled. percent is clamped so
                // alpha never goes below 0, e.g. 0.4 gives 0.6 and 1.5 gives 0.
                binding.iconBack.alpha = 1f - percent.coerceAtMost(1f)
                binding.iconShare.alpha = 1f - percent.coerceAtMost(1f)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
    }

    /**
     * Shared by the card's subscribe button and top_subscript. The status string is worked out
     * before onFollowClick runs, so it reports the state as it was when tapped; relation 1 counts
     * as subscribed.
     */
    private val subscribeClickListener = View.OnClickListener {

        val themeInfo = viewModel.themeInfoSubject.value
        val result = if (UserManager.getInstance().isLoggedIn()) {
            if (themeInfo?.relation == 1) {
                "login-done"
            } else {
                "login-not"
            }
        } else {
            "unlogin"
        }

        // With no theme info loaded yet, no follow action happens, but the event below is still
        // reported.
        themeInfo?.let { themeInfo ->
            momentAdapter.onFollowClick(binding.themeDetailsCardView, MomentItemBean().apply {
                this.themeInfo = themeInfo
            })
        }
        UmengEvent.USR_CLICK_SUBSCRIBE_DETAIL.report("ID", themeId, "status", result)
    }

    /**
     * Mirrors the card's selected state on the collapsed top bar's subscribe icon.
     */
    private fun onSelectedCB(isSelected: Boolean) {
        KLog.info("ThemeDetailsActivity", "onSelectedCB() isSelected = $isSelected")
        if (isSelected) {
            findViewById<ImageView>(R.id.top_subscript).setBackgroundResource(R.drawable.theme_list_item_selected)
        } else {
            findViewById<ImageView>(R.id.top_subscript).setBackgroundResource(R.drawable.icon_theme_subscript)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed(), so the event is reported even while the activity
        // finishes.
        UmengEvent.USR_CLICK_BACK_THEME_DETAIL.report("ID", themeId)
    }

    override fun onResume() {
        super.onResume()
        val themeInfo = viewModel.themeInfoSubject.value
        // Reported on every resume; until theme info has arrived it counts as unsubscribed.
        val isSub = themeInfo != null && themeInfo.relation == 1
        UmengEvent.SYS_SHOW_THEME_DETAIL.report("ID", themeId, "status", if (isSub) "subscribed" else "unsubscribed")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back, R.id.icon_back_black -> {
                onBackPressed()
            }
            R.id.icon_topic_publish -> {
                //发布动态
                if (UserManager.getInstance().isLoggedIn().not()) {
                    LoginActivity.start(this)
                } else {
                    val themeInfo = viewModel.themeInfoSubject.value
                    themeInfo?.let { themeInfo ->
                        EditorActivity.start(this, "themedetail", themeInfo)
                    }
                }
                UmengEvent.USR_CLICK_PUBLISH_THEME_DETAIL.report("ID", themeId)
            }
            R.id.icon_share, R.id.icon_share_black -> {
                //分享
                val shareBeanClickPlatform = ShareAnalyticsBean(UmengEvent.USR_CLICK_SHARE_PLATFORM_THEME_DETAIL, hashMapOf(
                        "ID" to themeId.toString()))
                val themeInfo = viewModel.themeInfoSubject.value
                themeInfo?.let { theme ->
                    val url = ShareUrls.themeUrl + theme.id
                    ThirdShareDialog.create(url, theme.themeName, theme.avatarUrl, getString(R.string.share_content_theme), shareBeanClickPlatform)
                            .show(supportFragmentManager, ThirdShareDialog::class.java.simpleName)
                }

                UmengEvent.USR_CLICK_SHARE_THEME_DETAIL.report("ID", themeId)

            }
        }
    }

    private fun observeData() {
        // The activity is the lifecycle owner for autoDisposable, so every Rx subscription below
        // is disposed at ON_DESTROY.
        val currentOwner = this

        // finishRefresh runs on every emission, including null or empty lists, so the
        // pull-to-refresh spinner stops even when there are no groups.
        viewModel.groupListLiveData.observe(this, Observer {

            it?.let { group ->
                if (group.list.isNotEmpty()) {
                    binding.themeGroupChatView.bind(group, themeId)
                    binding.themeGroupChatView.visibility = View.VISIBLE

                    // Loads three avatars for the floating group-chat view; errors are only
                    // logged.
                    AvatarRepository.getAvatars(3)
                            .`as`(autoDisposable(currentOwner, Lifecycle.Event.ON_DESTROY))
                            .subscribe({
                                binding.groupChatFloatView.setAvatar(ArrayList<String?>(it))
                            }, {
                                KLog.error("ThemeDetailsActivity", it)
                            })

                    // The online count is only fetched when groups exist; its result reaches the
                    // onlineCountLiveData observer below.
                    viewModel.fetchOnlineCount(this)
                }
            }

            binding.refreshLayout.finishRefresh()
        })

        // Switched to the main thread because every step in the handler updates views.
        viewModel.themeInfoSubject.observeOn(AndroidSchedulers.mainThread())
                .`as`(autoDisposable(currentOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({

                    binding.themeDetailsCardView.setupData(it)
                    binding.topTopicTitle.text = it.themeName
                    binding.groupChatFloatView.label = it.id
                    binding.refreshLayout.finishRefresh()

                    // needMom == 1 is the same flag that adds the moment tab in setupTabs.
                    binding.iconTopicPublish.visibility = if (it.needMom == 1) View.VISIBLE else View.GONE

                }, { KLog.error("ThemeDetailsActivity", it) })

        // zip pairs the nth theme info with the nth tab list, so a refresh that emits only theme
        // info waits for another tab emission. The pair yields whether the moment tab is shown,
        // and setupTabs then reads the subject's current tab list rather than the zipped one.
        Observable.zip(viewModel.themeInfoSubject, viewModel.themeTabsSubject,
                BiFunction<ThemeInfo, ArrayList<ThemeTabInfo>, Boolean> { themeInfo, listTab ->
                    KLog.info("ThemeDetailsActivity", "theme id = ${themeInfo.id} themeInfo.needMom = ${themeInfo.needMom},listTab size = ${listTab.size}")
                    themeInfo.needMom == 1
                }).observeOn(AndroidSchedulers.mainThread())
                .`as`(autoDisposable(currentOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({ setupTabs(it, viewModel.themeTabsSubject.value as ArrayList<ThemeTabInfo>) }, { KLog.error("ThemeDetailsActivity", it) })

        viewModel.onlineCountLiveData.observe(this, Observer {
            binding.groupChatFloatView.setOnlineCount(it)
        })

        // The banner is hidden on an empty list, but setData is still called with it.
        viewModel.bannerListLiveData.observe(this, Observer {
            findViewById<ThemeBannerView>(R.id.bannerView).visibility = if (it.isNotEmpty()) {
                //有才展示
                View.VISIBLE
            } else {
                View.GONE
            }

            findViewById<ThemeBannerView>(R.id.bannerView).setData(it)
        })

        // Started only after all observers above are registered; fetchBannerList is the only fetch
        // that is not given the activity.
        viewModel.fetchThemeInfo(this, themeId)
        viewModel.fetchGroupChatList(this, themeId)
        viewModel.fetchThemeTabList(this, themeId)
        viewModel.fetchBannerList(themeId)
    }

    /**
     * Tab order is fixed: featured at position 0, the optional moment tab at 1, then one tab per
     * server entry. Every call builds a new adapter and replaces pagerAdapter.
     */
    private fun setupTabs(showMoment: Boolean, list: ArrayList<ThemeTabInfo>) {
        val creator = FragmentPagerItems.with(this)

        //精选
        creator.add(resources.getString(R.string.theme_details_featured), ThemeMomentListFragment::class.java, Bundle().apply {
            putBoolean("key_is_recommend", true)
            putLong("key_theme_id", themeId)
        })

        //动态
        if (showMoment) {
            creator.add(resources.getString(R.string.theme_details_moment), ThemeMomentListFragment::class.java, Bundle().apply {
                putBoolean("key_is_recommend", false)
                putLong("key_theme_id", themeId)
                putBoolean("key_is_show_user", true)
            })
        }

        list.forEach {
            creator.add(it.tabName, ThemeMomentListFragment::class.java, Bundle().apply {
                putLong("key_tab_id", it.id)
                putLong("key_theme_id", themeId)
            })
        }

        pagerAdapter = TabPagerAdapter(supportFragmentManager, creator.create())
        findViewById<ViewPager>(R.id.view_pager).apply {
            adapter = pagerAdapter
        }

        findViewById<SmartTabLayout>(R.id.tab_layout).setCustomTabView(R.layout.layout_theme_details_tab_item, R.id.tab_title)
        findViewById<SmartTabLayout>(R.id.tab_layout).setViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {

                // Position 0 is reported as "operator". The moment tab, when shown, sits at 1 and
                // reports "post"; a server tab reports its id.
                val tabName = if (position == 0) {
                    "operator"
                } else {
                    // Maps the page position back to a server tab index. With the moment tab
                    // shown, position 3 gives list[1] and position 1 gives index -1, which
                    // getOrNull turns into null and so "post"; without it, position 1 gives
                    // list[0].
                    val tab = list.getOrNull(position - if (showMoment) 2 else 1)//第一个是精选
                    tab?.let {
                        it.id.toString()
                    } ?: "post"
                }
                UmengEvent.USR_CLICK_TAB_THEME_DETAIL.report("tab", tabName)
            }
        })
    }

    /**
     * Sets the top margin to the status bar height rather than adding to it, and only when the
     * view's params support margins.
     */
    private fun applyTopMargin(view: View) {
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = statusBarHeight
        }
    }
}
