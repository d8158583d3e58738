/*
 * Shows the subscription home feed in a pull-to-refresh list and picks one of two list models to
 * fill it, depending on whether the user follows any themes. When the activity-scoped followThemes
 * emits, observeViewModels points dataSource at followViewModel (no themes) or themeViewModel
 * (some themes), shares that model's item list with a single MultiTypeAdapter and starts a fetch.
 * Both models report integer load states to one observer, which finishes the refresh or load-more
 * and keeps a title header at the top when no themes are followed. EventBus moment updates patch
 * counts in place, and auto-play lookups read the same shared item list.
 */
package com.dallevex.top.homepage.subscription

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.topplayer.getUserFollowThemeRsp
import com.dallevex.core.BaseListViewModel
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.ImageRefreshBindingBase
import com.dallevex.top.homepage.RefreshableHomepage
import com.dallevex.top.homepage.adapter.FollowListAdapter
import com.dallevex.top.homepage.adapter.SubscriptionAdapter
import com.dallevex.top.homepage.adapter.TitleAdapter
import com.dallevex.top.homepage.bean.HomeSubscriptionBean
import com.dallevex.top.homepage.bean.HomeSubscriptionTitleBean
import com.dallevex.top.homepage.viewmodel.HomeSubMomentListVm
import com.dallevex.top.homepage.viewmodel.HomeSubscriptionRecommendVm
import com.dallevex.top.homepage.viewmodel.HomeSubscriptionVm
import com.dallevex.top.moment.EmptyMomentActionListener
import com.dallevex.top.moment.MomentActionHandler
import com.dallevex.top.moment.MomentActionListener
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.adapter.MomentItemAdapter
import com.dallevex.top.moment.autoplay.AutoPlayFragment
import com.dallevex.top.moment.autoplay.MomentImageViewerFragment
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.event.MomentUpdateEvent
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.share.ShareAnalyticsBean
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlinx.android.synthetic.main.fragment_home_subscription.*

class HomeSubscriptionFragment :
    AutoPlayFragment<ImageRefreshBindingBase>(),
    RefreshableHomepage {

    // Scoped to the activity, so followThemes is shared with anything else in the same activity;
    // the other three models are scoped to this fragment.
    private val subscriptionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeSubscriptionVm::class.java)
    }
    private val followViewModel by lazy {
        ViewModelProvider(this).get(HomeSubscriptionRecommendVm::class.java)
    }
    private val themeViewModel by lazy {
        ViewModelProvider(this).get(HomeSubMomentListVm::class.java)
    }
    private val momentViewModel by lazy {
        ViewModelProvider(this).get(MomentActionViewModel::class.java)
    }
    // Set in setupRecyclerView; until then follow, like and share actions routed through it are
    // dropped.
    private var momentCallback: MomentActionListener? = null
    private var recyclerView2: RecyclerView? = null
    private var subscriptionAdapter: SubscriptionAdapter? = null
    // The model currently feeding the list. It stays null until followThemes first emits, so
    // refresh and load-more do nothing before that.
    private var dataSource: BaseListViewModel<*>? = null
    // The same list object as dataSource.items, so its positions match adapter positions, title
    // header included.
    private var items: ArrayList<Any>? = null
    // Needs an attached context the first time it is read, which happens inside the followThemes
    // observer; if the drawable cannot be resolved the default divider drawable is kept.
    private val dividerDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).let { dd ->
            context!!.getDrawable(R.drawable.shape_moment_divider)?.also {
                dd.setDrawable(it)
            }
            dd
        }
    }

    // One observer for both list models, so a state from either updates the same refresh view.
    // Codes not matched below are ignored.
    private val listStateObserver = Observer<Int> {
        KLog.info(TAG, "list state is $it")
        val refreshView =
            refresh_view
        when (it) {

            2 -> {
                refreshView.autoRefresh()
            }

            // Load-more is enabled only when the list is non-empty. This check runs before the
            // header is inserted, so a list holding only the header still has load-more off.
            3, 7 -> {
                refreshView.finishRefresh()
                // This is the model's own list, which the adapter also holds, so edits here show
                // up after notifyDataSetChanged.
                val list = dataSource?.items as ArrayList<Any>
                if (list.isEmpty()) {
                    refreshView.setEnableLoadMore(false)
                } else {
                    refreshView.setEnableLoadMore(true)
                }
                KLog.info(TAG, "list size =  " + list.size)
                KLog.info(TAG, "isHasSubTheme = " + subscriptionViewModel.hasFollowThemes())
                // Without followed themes the list starts with a single title header
                if (!subscriptionViewModel.hasFollowThemes()) {
                    // Removing an existing header first keeps exactly one after repeated
                    // refreshes, e.g. [Title, A, B] becomes [A, B] and then [Title, A, B] again.
                    if (list.getOrNull(0) is HomeSubscriptionTitleBean) {
                        list.removeAt(0)
                    }
                    list.add(0, HomeSubscriptionTitleBean(0))
                }
                KLog.info(TAG, "after list size =  " + list.size)

                showContentState()
                // Clears a no-more-data flag left by code 6, so paging can resume after a refresh.
                refreshView.setNoMoreData(false)
                recyclerView2?.apply {
                    adapter?.notifyDataSetChanged()
                }
            }

            5 -> {
                refreshView.finishLoadMore()
                recyclerView2?.apply {
                    adapter?.notifyDataSetChanged()
                }

            }

            6 -> {
                // Blocks further load-more until code 3 or 7 resets the flag.
                refreshView.finishLoadMoreWithNoMoreData()
            }
            else -> {
            }
        }
    }

    // Wraps the row's themeInfo in a fresh MomentItemBean so the moment follow handler can act on
    // a subscription row.
    private fun onSubscriptClick(view: TextView, bean: HomeSubscriptionBean) {
        momentCallback?.apply {
            val bean2 = MomentItemBean().apply {
                themeInfo = bean.themeInfo
            }
            this.onFollowClick(view, bean2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate to onDestroy, so events can arrive while the fragment has no
        // view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMomentUpdateEvent(event: MomentUpdateEvent) {
        // Updates only the first moment whose id matches. A count of -1 or below leaves that count
        // unchanged, and a null flavorState leaves isFavor alone. For example, commentNum 5 with
        // flavorNum -1 sets lCommentCount to 5 and keeps lFavorCount. Only that row is rebound.
        if (TextUtils.isEmpty(event.momentId)) {
            return
        }
        dataSource?.apply {
            val size = items.size
            for (i in 0 until size) {
                val item = items[i]
                if (item is MomentItemBean) {
                    if (TextUtils.equals(item.momentId, event.momentId)) {
                        if (event.commentNum > -1) {
                            item.lCommentCount = event.commentNum
                        }
                        if (event.flavorNum > -1) {
                            item.lFavorCount = event.flavorNum
                        }
                        event.flavorState?.apply {
                            item.isFavor = this
                        }
                        recyclerView2?.apply {
                            adapter?.notifyItemChanged(i)
                        }
                        break
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so getLoadingView returns the list instead of null
        // from this point on.
        this.recyclerView2 =
            refresh_view.recyclerView
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeViewModels, because buildAdapterFor dereferences
        // subscriptionAdapter with !!.
        setupRecyclerView()
        observeViewModels()

        setRecyclerView(recyclerView2!!)
    }

    private fun setupRecyclerView() {
        refresh_view.setNoMoreData(false)
        recyclerView2?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            momentCallback = MomentActionHandler(momentViewModel)
            subscriptionAdapter = SubscriptionAdapter(this@HomeSubscriptionFragment::onSubscriptClick, this@HomeSubscriptionFragment)
            addOnScrollListener(ScrollListener())
        }

        refresh_view.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more passes true; pull-to-refresh goes through refresh(), which calls
                // fetchList with its default argument.
                dataSource?.fetchList(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

        })
        // Tapping the image scrolls the list back to the first row.
        mBinding.imageView.setOnClickListener {
            mBinding.refreshView.recyclerView.scrollToPosition(0)
        }
    }

    private fun observeViewModels() {
        // Each emission can switch models and always restarts that model with fetchList(false).
        // The adapter is built once; later emissions only replace its items. Rows redraw when the
        // next load state arrives.
        subscriptionViewModel.followThemes.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                dataSource = followViewModel
                KLog.info(TAG, "follow lis size = 0")
                recyclerView2?.removeItemDecoration(dividerDecoration)
            } else {
                dataSource = themeViewModel
                KLog.info(TAG, "follow lis size = ${it.size}")
                recyclerView2?.apply {
                    // The count check stops dividers from stacking when themes are re-emitted. It
                    // assumes no other decoration is attached to this list.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(dividerDecoration)
                    }
                }
            }
            val source = dataSource
            if (source != null) {
                items = source.items as ArrayList<Any>
                val recyclerViewAdapter = recyclerView2
                    ?.adapter
                if (recyclerViewAdapter == null) {
                    recyclerView2?.adapter = buildAdapterFor(source.items)
                } else if (recyclerViewAdapter is MultiTypeAdapter) {
                    recyclerViewAdapter.items = source.items
                }
                source.fetchList(false)
            }
        })
        // Both models stay observed, while the header and emptiness checks in the observer always
        // read the current dataSource.
        themeViewModel.loadState.observe(viewLifecycleOwner, listStateObserver)
        followViewModel.loadState.observe(viewLifecycleOwner, listStateObserver)
        // Shown until a code 3 or 7 state calls showContentState.
        showLoadingState()
    }

    // Maps each row type to its binder: followed-theme responses, the title header and
    // subscription rows. Moment items go through MomentMapper together with a MomentItemAdapter
    // that carries this fragment's click and action listeners. Image taps open
    // MomentImageViewerFragment in the activity's fragment manager.
    private fun buildAdapterFor(items: ArrayList<out Any>): @JvmSuppressWildcards MultiTypeAdapter {
        val adapter = MultiTypeAdapter(items)
        adapter.register(getUserFollowThemeRsp::class.java, FollowListAdapter())
        adapter.register(HomeSubscriptionTitleBean::class.java, TitleAdapter())
        adapter.register(HomeSubscriptionBean::class.java, this.subscriptionAdapter!!)

        val defaultAdapter = MomentItemAdapter(showSubscription = true, themeDetailsFrom = "subscribe2").apply {
            onItemClickListener = this@HomeSubscriptionFragment.itemClickListener
            actionListener = momentListener
            imageClickListener = { item, position ->
                MomentImageViewerFragment.newInstance(
                    activity!!.supportFragmentManager, item, position
                )
            }
        }
        MomentMapper.bindAdapter(adapter, defaultAdapter)
        return adapter
    }

    override fun canAutoPlay(position: Int): Boolean {
        // Returns true only for an in-range MomentItemBean whose analyticsType is "video". With
        // three items, position 3 gives false, and a header at position 0 also gives false.
        return items?.let {
            if (position >= it.size) return false
            return (items?.get(position) as? MomentItemBean)?.analyticsType == "video"
        } ?: false
    }

    // Returns the moment's videoId and videoUrl, or null when the position is out of range or the
    // row is not a moment.
    override fun getPlayInfo(position: Int): Pair<String, String>? {
        items?.apply {
            if (position >= size) return null
            val item = this[position] as? MomentItemBean ?: return null
            return item.videoId to item.videoUrl
        }
        return null
    }

    override fun getLoadingView(): View? {
        return this.recyclerView2
    }

    override fun getStateHelper(): BaseRenderer {
        // Wraps the recycler view in the state layout, so it must run after onViewCreated has set
        // recyclerView2.
        return SmartStateLayout(context!!, createStateViewBuilder(getLoadingView()!!))
    }

    override fun getContentView(): Int {
        return R.layout.fragment_home_subscription
    }

    override fun refresh() {
        dataSource?.fetchList()
    }

    // Reads the moment from the clicked view's tag rather than from a position, so rows without a
    // MomentItemBean tag are ignored.
    private val itemClickListener = AdapterView.OnItemClickListener { _, view, _, _ ->
        val item = view.tag
        if (item is MomentItemBean) {
            DetailActivity.startDetailActivity(
                view.context, item.momentId, "mysubscribe"
            )
            UmengEvent.USR_CLICK_POST_SUBSCRIBE.report("ID", item.momentId)
        }
    }

    // Forwards follow, like and share actions to momentCallback and reports analytics events
    // tagged for the subscription feed.
    private val momentListener = object : EmptyMomentActionListener() {
        override fun onFollowClick(view: View, item: MomentItemBean) {
            momentCallback?.onFollowClick(view, item)
        }

        override fun onItemClick(view: View, item: MomentItemBean) {
            UmengEvent.USR_CLICK_TOPIC_SUBSCRIBE.report("ID", item.momentId, "ID2", item.topicId)
        }

        // Builds the share link by appending the moment id to ShareUrls.postUrl, then shows a
        // ThirdShareDialog in the child fragment manager.
        override fun onItemDisplayed(item: MomentItemBean) {
            momentCallback?.onItemDisplayed(item)
            val momentId = item.momentId
            val thumbnail = item.sShareThumb
            val title = item.momentTitle
            val analytics = ShareAnalyticsBean(UmengEvent.USR_CLICK_SHARE_PLATFORM_SHARE_POST_SUBSCRIBE, hashMapOf("ID" to momentId))
            val dialog =
                ThirdShareDialog.create(
                    ShareUrls.postUrl + momentId,
                    title, thumbnail, getString(R.string.share_content_article), analytics)
            dialog.show(childFragmentManager, ThirdShareDialog::class.java.simpleName)
            UmengEvent.USR_CLICK_SHARE_POST_SUBSCRIBE.report("ID", momentId)
        }

        override fun onLikeClick(isLike: Boolean, flavorView: TextView, item: MomentItemBean) {
            momentCallback?.onLikeClick(isLike, flavorView, item)
            UmengEvent.USR_CLICK_LIKE_SUBSCRIBE.report("ID", item.themeInfo?.id, "ID2", item.momentId)
        }

        override fun onShareClick(view: View, item: MomentItemBean) {
            momentCallback?.onShareClick(view, item)
            UmengEvent.USR_CLICK_THEME_SUBSCRIBE.report("ID", item.momentId, "ID2", item.themeInfo?.id)
        }

    }

    private class ScrollListener : RecyclerView.OnScrollListener() {

        private val visibleRect = Rect()

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    companion object {
        /**
         * Log tag passed to every KLog call in this fragment.
         */
        private const val TAG = "HomeSubscriptionFragment"
    }

}
