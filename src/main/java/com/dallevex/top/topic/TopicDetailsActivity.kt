/*
 * Shows one topic's details screen: a collapsing header with the topic card and background image,
 * and a two-tab pager of posts ordered "new" and "hot", each backed by TopicHotOrNewFragment. The
 * activity reads the topic id from its launch intent, then builds the app bar and pager. It wires
 * click listeners, registers observers on TopicDetailsViewModel's followState and topicInfo, and
 * only then asks the view model to fetch the details. Taps on the follow button in the toolbar and
 * on the card both go through one listener, which requests the opposite of the tapped view's
 * selected flag. Taps and tab switches are reported through AnalyticsUtils.
 */
package com.dallevex.top.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.StatusBarUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.AppBarStateChangeListener
import com.dallevex.top.R
import com.dallevex.top.databinding.TopicDetailsCardBindingBase
import com.dallevex.top.editor.EditorActivity
import com.dallevex.top.homepage.adapter.TabPagerAdapter
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.share.ShareAnalyticsBean
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.topic.viewmodel.TopicDetailsViewModel
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.cache.TopicHistoryCache
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class TopicDetailsActivity : BaseDataBindingActivity<TopicDetailsCardBindingBase>(), View.OnClickListener {

    companion object {

        /**
         * The same key is used for the intent extra and for each pager fragment's argument bundle,
         * so both read the id under one name.
         */
        private const val KEY_TOPIC_ID = "key_topic_id"

        fun newIntent(context: Context, topicId: Long, from: String): Intent {
            val intent = Intent(context, TopicDetailsActivity::class.java)
            intent.putExtra(KEY_TOPIC_ID, topicId)
            intent.putExtra("from", from)
            return intent
        }

        /**
         * With the default empty "from", initViews skips the show-detail analytics event.
         */
        fun start(context: Context, topicId: Long, from: String = "") {
            context.startActivity(newIntent(context, topicId, from))
        }
    }

    /**
     * A missing extra yields 0L, which is then passed unchanged to the fetch and to both
     * fragments.
     */
    private val topicId by lazy {
        intent?.getLongExtra(KEY_TOPIC_ID, 0L) ?: 0L
    }

    /**
     * Computed once and reused for every top margin and for the scrim trigger height.
     */
    private val statusBarHeight by lazy {
        StatusBarUtils.getStatusBarHeight(this)
    }

    private val viewModel: TopicDetailsViewModel by lazy {
        ViewModelProvider(this).get(TopicDetailsViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_details
    }

    override fun getLoadingView(): View {
        return findViewById<CoordinatorLayout>(R.id.root_view)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        StatusBarUtils.applyDefaultStatusBarAlpha(this)

        // The show event is logged only when the caller passed a non-empty source label.
        val from = intent.getStringExtra("from")
        if (!from.isNullOrEmpty()) {
            AnalyticsUtils.trackEvent(UmengEvent.SYS_SHOW_TOPIC_DETAIL.eventId, UmengEvent.SYS_SHOW_TOPIC_DETAIL.description,
                    "ID", topicId, "from", from)
        }
        // setupAppBar also builds the pager, and observeData starts the fetch, so the views and
        // listeners are ready before any data arrives.
        setupAppBar()
        setupClickListeners()
        observeData()
    }


    private fun setupAppBar() {
        findViewById<ImageView>(R.id.icon_back).applyTopMargin()
        findViewById<Toolbar>(R.id.toolbar).applyTopMargin()
        findViewById<ConstraintLayout>(R.id.top_layout).applyTopMargin()
        // The scrim trigger adds the status bar height twice, plus the toolbar's declared height,
        // plus 1. For example, a 72 px status bar and a 168 px toolbar give 72 + 168 + 72 + 1 =
        // 313 px.
        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).setScrimVisibleHeightTrigger(statusBarHeight + findViewById<Toolbar>(R.id.toolbar).layoutParams.height + statusBarHeight + 1)


        setupViewPager()

        // When the bar is collapsed, top_layout is shown and the status bar is switched to light
        // mode. When it is expanded or idle, the layout is hidden and light mode is turned off.
        // Any other state changes nothing.
        findViewById<AppBarLayout>(R.id.app_bar)
                .addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
                        when (state) {
                            AppBarState.COLLAPSED -> {
                                findViewById<ConstraintLayout>(R.id.top_layout).visibility = View.VISIBLE
                                StatusBarUtils.setStatusBarLightMode(this@TopicDetailsActivity,true)
                            }
                            AppBarState.EXPANDED, AppBarState.IDLE -> {
                                findViewById<ConstraintLayout>(R.id.top_layout).visibility = View.GONE
                                StatusBarUtils.setStatusBarLightMode(this@TopicDetailsActivity,false)
                            }
                            else -> {

                            }
                        }
                    }
                })
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.icon_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_back_black).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_topic_publish).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_share).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_share_black).setOnClickListener(this)
        // Both follow controls share one listener, so they send the same toggle request and log
        // the same analytics event.
        findViewById<TextView>(R.id.top_follow).setOnClickListener(followClickListener)
        findViewById<TopicDetailsCardView>(R.id.topic_details).setFollowListener(followClickListener)
    }

    /**
     * This property is initialised when the activity is constructed, before initViews runs, so it
     * is already set when setupClickListeners assigns it even though it appears later in the
     * class. The requested state is the inverse of view.isSelected; for top_follow, that flag is
     * kept by updateFollowButton.
     */
    private val followClickListener = View.OnClickListener { view ->
        viewModel.followTopic(this, topicId, !view.isSelected)

        AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_FOLLOW_TOPIC_DETAIL.eventId, UmengEvent.USR_CLICK_FOLLOW_TOPIC_DETAIL.description,
                "ID", topicId,
                "login", if (UserManager.getInstance().isLoggedIn) "logined" else "unlogined",

                "status", if (view.isSelected) "followed" else "unfollowed"
        )
    }

    /**
     * Tab position 0 is the "new" page with key_index 0, and position 1 is "hot" with key_index 1.
     * onPageSelected relies on this order to label its events.
     */
    private fun setupViewPager() {
        val pages = FragmentPagerItems.with(this).apply {
            add(resources.getString(R.string.topic_details_new), TopicHotOrNewFragment::class.java, Bundle().apply {
                putInt("key_index", 0)
                putLong(KEY_TOPIC_ID, topicId)
            })
            add(resources.getString(R.string.topic_details_hot), TopicHotOrNewFragment::class.java, Bundle().apply {
                putInt("key_index", 1)
                putLong(KEY_TOPIC_ID, topicId)
            })
        }.create()

        val adapter = TabPagerAdapter(supportFragmentManager, pages)
        findViewById<ViewPager>(R.id.view_pager).setAdapter(adapter)

        // The custom tab layout is set before setViewPager, because SmartTabLayout creates its tab
        // views when the pager is attached.
        findViewById<SmartTabLayout>(R.id.tab_layout).setCustomTabView(R.layout.layout_topic_details_tab_item, R.id.tab_title)
        findViewById<SmartTabLayout>(R.id.tab_layout).setViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {}
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Called only when the selected page changes, so the first page shown at launch logs
            // no order event.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_CHANGE_ORDER_TOPIC_DETAIL.eventId,
                            UmengEvent.USR_CLICK_CHANGE_ORDER_TOPIC_DETAIL.description,
                            "ID", topicId,
                            "content", "new")
                    1 -> AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_CHANGE_ORDER_TOPIC_DETAIL.eventId,
                            UmengEvent.USR_CLICK_CHANGE_ORDER_TOPIC_DETAIL.description,
                            "ID", topicId,
                            "content", "hot")
                }
            }
        })
    }

    /** Moves the view below the status bar by using its height as top margin. */
    private fun View.applyTopMargin() {
        val lp = layoutParams
        // Views whose layout params carry no margins are left unchanged.
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = statusBarHeight
        }
    }

    private fun observeData() {
        // A single followState value drives both the card's follow control and the toolbar button,
        // keeping them in step.
        viewModel.followState.observe(this, Observer { isFollowed ->
            findViewById<TopicDetailsCardView>(R.id.topic_details).setFollowState(isFollowed)

            updateFollowButton(isFollowed)
        })
        viewModel.topicInfo.observe(this, Observer {
            // A null result shows the error state and is not added to the topic history.
            if (it == null) {
                showErrorState()
                return@Observer
            } else {
                // Each successfully loaded topic id is recorded in TopicHistoryCache before the
                // content is rendered.
                TopicHistoryCache.addTopic(it.id)
            }
            showContentState()
            findViewById<TopicDetailsCardView>(R.id.topic_details).setupData(it)
            Glide.with(this)
                    .load(it.backImage)
                    .centerCrop()
                    .into(findViewById<ImageView>(R.id.back_image_view))
            // The binding also receives the topic, so layout expressions bound to it update along
            // with the manually set views.
            binding.setTopicInfo(it)
        })

        // The fetch is requested only after both observers are registered, and the loading state
        // is shown after the request is made.
        viewModel.fetchTopicDetails(this, topicId)
        showLoadingState()
    }

    /**
     * Sets text, background and text colour for the chosen state, then mirrors that state in
     * isSelected, which followClickListener reads to decide the next request.
     */
    private fun updateFollowButton(isFollowed: Boolean) {
        findViewById<TextView>(R.id.top_follow).apply {
            if (isFollowed) {
                setText(R.string.follow_already)
                setBackgroundResource(R.drawable.shape_rectangle_2radius_solid_f7f9fa)
                setTextColor(ResourceUtils.getColor2(context!!, R.color.text_gray_1))
            } else {
                setText(R.string.follow)
                setBackgroundResource(R.drawable.shape_rectangle_2radius_solid_fa0029)
                setTextColor(ResourceUtils.getColor2(context!!, R.color.white))
            }
            isSelected = isFollowed
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.icon_back, R.id.icon_back_black -> {
                onBackPressed()
                AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_BACK_TOPIC_DETAIL.eventId, UmengEvent.USR_CLICK_BACK_TOPIC_DETAIL.description,
                        "ID", topicId)
            }
            // Logged-out users are sent to login. Logged-in users open the editor only once
            // topicInfo has loaded; before that, the tap does nothing. The publish event is logged
            // in every case, with login status read again after the branch and the ID sent as a
            // string.
            R.id.icon_topic_publish -> {
                val user = UserManager.getInstance()
                if (!user.isLoggedIn) {
                    LoginActivity.start(this)
                } else {
                    val topicInfo = viewModel.topicInfo.value
                    if (null != topicInfo) {
                        EditorActivity.start(this, "topicdetail", null, topicInfo)
                    }
                }
                AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_PUBLISH_TOPIC_DETAIL.eventId, UmengEvent.USR_CLICK_PUBLISH_TOPIC_DETAIL.description,
                        "login", if (UserManager.getInstance().isLoggedIn) "logined" else "unlogined", "ID", topicId.toString())
            }
            R.id.icon_share, R.id.icon_share_black -> {
                // Sharing works only after topicInfo has loaded. The share link is
                // ShareUrls.topicUrl with the numeric id appended, for example topic 42 adds "42".
                // The analytics bean is handed to the dialog along with the topic id.
                viewModel.topicInfo.value?.let {
                    val shareTranBean = ShareAnalyticsBean(UmengEvent.USR_CLICK_SHARE_PLATFORM_TOPIC_DETAIL, hashMapOf("ID" to topicId.toString()))
                    ThirdShareDialog.create(ShareUrls.topicUrl + topicId, it.topicName,
                            it.icon, getString(R.string.share_content_topic), shareTranBean).show(supportFragmentManager, ThirdShareDialog::class.java.simpleName)
                    AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_SHARE_TOPIC_DETAIL.eventId, UmengEvent.USR_CLICK_SHARE_TOPIC_DETAIL.description,
                            "ID", topicId)
                }
            }
        }
    }
}
