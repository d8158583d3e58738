/*
 * Shows one tab of a topic's post list in a pull-to-refresh RecyclerView, with the tab index and
 * topic id taken from the fragment arguments. A MomentViewModel, reached through refresh(), loads
 * pages and publishes a numeric load state, which handleState turns into refresh-view, adapter and
 * state-layout updates. The adapter is built over that same view model's moments list.
 * onViewCreated captures recyclerView5 first, then builds the adapter, listeners and exposure
 * tracker, and only then observes the state and loads the first page. Likes, shares, follows and
 * displayed items are forwarded to a MomentActionHandler and also reported as analytics events,
 * while EventBus updates patch single moments in place and redraw only that row.
 */
package com.dallevex.top.topic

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
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.CommonRefreshFrameBindingBase
import com.dallevex.top.moment.EmptyMomentActionListener
import com.dallevex.top.moment.MomentActionHandler
import com.dallevex.top.moment.MomentActionListener
import com.dallevex.top.moment.MomentExposureTracker
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.adapter.MomentItemAdapter
import com.dallevex.top.moment.autoplay.AutoPlayFragment
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.event.MomentCommentUpdateEvent
import com.dallevex.top.moment.event.MomentUpdateEvent
import com.dallevex.top.moment.view.MomentContainerView
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.moment.viewmodel.MomentViewModel
import com.dallevex.top.share.ShareAnalyticsBean
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.user.UserManager
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * @Func : 显示 话题热门和最新Fragment
 */
class TopicHotOrNewFragment : AutoPlayFragment<CommonRefreshFrameBindingBase>() {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists,
     * and the ?. calls on it then do nothing.
     */
    private var recyclerView5: RecyclerView? = null
    /**
     * Exposure reporting is off while paused and on again in onResume; before setupRecyclerView
     * and after onDestroyView the tracker is null, and both calls do nothing.
     */
    override fun onPause() {
        super.onPause()
        exposureTracker?.setReportEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        exposureTracker?.setReportEnabled(true)
    }

    /**
     * Scoped to the fragment rather than the view, so it and its loaded list outlive view
     * recreation; detailsLoaded is set to false only once, on first access.
     */
    private val momentViewModel by lazy {
        ViewModelProvider(this).get(MomentViewModel::class.java).apply{
            detailsLoaded = false
        }
    }
    /**
     * Used only to build the MomentActionHandler in setupRecyclerView.
     */
    private val listViewModel by lazy {
        ViewModelProvider(this).get(MomentActionViewModel::class.java)
    }
    /**
     * Null only when the fragment has no arguments bundle; a bundle without KEY_INDEX gives 0,
     * which loadFirstPage and onRefresh treat as sorting by time.
     */
    private val indexArgument by lazy {
        arguments?.getInt(KEY_INDEX,0)
    }
    /**
     * Falls back to 0 both when arguments is null and when the key is absent, because getLong
     * defaults to 0.
     */
    private val topicIdArgument by lazy {
        arguments?.getLong(KEY_TOPIC_ID) ?: 0L
    }
     companion object {
        private const val KEY_INDEX = "key_index"
        private const val KEY_TOPIC_ID = "key_topic_id"
    }
    private var exposureTracker: MomentExposureTracker? = null
    private var momentActions: MomentActionListener? = null


    private var itemClickListener: AdapterView.OnItemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            // Only rows tagged with a MomentItemBean open the detail screen; the click event is
            // sent only if the moment is also found in momentCache, which supplies its position,
            // type and status.
            when(val item = view.tag){
                is MomentItemBean ->{
                    DetailActivity.startDetailActivity(view.context, item.momentId, "topicdetail")
                    refresh().momentCache[item.momentId]?.let {
                        AnalyticsUtils.trackEvent(
                            UmengEvent.USR_CLICK_POST_TOPIC_DETAIL.eventId,
                            UmengEvent.USR_CLICK_POST_TOPIC_DETAIL.description,
                        "NO", it.position,
                            "ID2", it.momentId,
                            "type", it.type,
                            "status", it.status,
                            "ID", checkVisibilityAndRelease()
                        )
                    }
                }else ->{
                    // ignore
                }
            }
            
        }
    }

    private var footerListener: MomentContainerView.Listener = object : MomentContainerView.Listener {


    }

    private var momentEventListener: EmptyMomentActionListener = object : EmptyMomentActionListener() {
        override fun onItemDisplayed(item: MomentItemBean) {
            // After forwarding, builds a share dialog whose URL is ShareUrls.postUrl followed by
            // the moment id, with the topic id as ID and the moment id as ID2 in its analytics
            // bean.
            momentActions?.onItemDisplayed(item)
            val momentId = item.momentId
            val coverUrl = item.sShareThumb
            val title = item.momentTitle
            val shareEvent = UmengEvent.USR_CLICK_SHARE_PLATFORM_TOPIC_DETAIL
            val params = HashMap<String, String>()
            params["ID"] = checkVisibilityAndRelease().toString()
            params["ID2"] = momentId
            val analytics = ShareAnalyticsBean(shareEvent, params)
            val shareUrl = ShareUrls.postUrl + momentId
            val content = getString(R.string.share_content_article)
            ThirdShareDialog.create(shareUrl, title, coverUrl, content, analytics)
                .show(childFragmentManager, ThirdShareDialog::class.java.simpleName)
            // The share-tracking event is sent only when the moment is in momentCache; the dialog
            // is shown either way.
            refresh().momentCache[momentId]?.let {
                AnalyticsUtils.trackEvent(
                    UmengEvent.USR_CLICK_POST_SHARE_TOPIC_DETAIL.eventId,
                    UmengEvent.USR_CLICK_POST_SHARE_TOPIC_DETAIL.description,
                    "ID", checkVisibilityAndRelease(),
                    "ID2", momentId,
                    "type", it.type
                )
            }
        }

      
        override fun onLikeClick(liked: Boolean, flavorView: TextView, item: MomentItemBean) {
            // Forwards first, then reports with the login state read at this point; nothing is
            // reported when the moment is missing from momentCache.
            momentActions?.onLikeClick(liked, flavorView, item)
            refresh().momentCache[item.momentId]?.let {
                AnalyticsUtils.trackEvent(
                    UmengEvent.USR_CLICK_POST_LIKE_TOPIC_DETAIL.eventId,
                    UmengEvent.USR_CLICK_POST_LIKE_TOPIC_DETAIL.description,
                    "ID2", it.momentId,
                    "type", it.type,
                    "login", if (UserManager.getInstance().isLoggedIn) "logined" else "unlogined",
                    "status", if (!liked) "liked" else "unlike",
                    "ID", checkVisibilityAndRelease()
                )
            }
        }


        override fun onShareClick(view: View, item: MomentItemBean) {
            momentActions?.onShareClick(view, item)
            // The second value is null when the moment has no themeInfo.
            UmengEvent.USR_CLICK_THEME_TOPIC_DETAIL.report("ID", item.momentId, "ID2", item.themeInfo?.id)
        }

        override fun onFollowClick(view: View, item: MomentItemBean) {
            // Read before forwarding, so the reported status reflects the selection at the moment
            // of the click rather than whatever momentActions leaves on the view.
            val selected = view.isSelected
            momentActions?.onFollowClick(view, item)
            // Login is checked first, so a logged-out user reports unlogin whatever the selection;
            // a logged-in user on a selected view reports login-done.
            val status = when {
                !UserManager.getInstance().isLoggedIn -> "unlogin"
                selected -> "login-done"
                else -> "login-not"
            }
            UmengEvent.USR_SUBSCRIBE_THEME_TOPIC_DETAIL.report("ID", item.momentId, "ID2", item.themeInfo?.id, "status", status)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not just the view's, so events can arrive
        // while recyclerView5 is null; the moment is then still updated and only the redraw is
        // skipped.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMomentUpdateEvent(event: MomentUpdateEvent) {
        if (TextUtils.isEmpty(event.momentId)) {
            return
        }
        // Only the first moment with a matching id is updated and redrawn. A value of -1 in
        // commentNum or flavorNum and a null flavorState leave that field unchanged: commentNum
        // 12, flavorNum -1 and flavorState true set the comment count to 12 and the favour flag,
        // keeping the favour count.
        val size = refresh().moments.size
        for (index in 0 until size) {
            val moment = refresh().moments[index]
            if (moment is MomentItemBean && TextUtils.equals(moment.momentId, event.momentId)) {
                if (event.commentNum > -1) {
                    moment.lCommentCount = event.commentNum
                }
                if (event.flavorNum > -1) {
                    moment.lFavorCount = event.flavorNum
                }
                if (event.flavorState != null) {
                    moment.isFavor = event.flavorState
                }
                recyclerView5?.adapter?.notifyItemChanged(index)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun MomentCommentUpdateEvent(momentCommentUpdateEvent: MomentCommentUpdateEvent) {
        // Comment ids of -1 or lower are ignored.
        if (momentCommentUpdateEvent.commentId <= -1) {
            return
        }
        val size = refresh().moments.size
        for (index in 0 until size) {
            val moment = refresh().moments[index]
            // Matches on the top comment's id rather than the moment id, so only moments showing
            // that comment as their top comment change; the first match is updated, flavorState
            // true is stored as iOpt 1 and false as 0, and flavorNum -1 keeps the like count.
            if (moment is MomentItemBean && moment.topCommentInfo != null) {
                val topCommentInfo = moment.topCommentInfo
                if (topCommentInfo!!.lTopCommId == momentCommentUpdateEvent.commentId) {
                    if (momentCommentUpdateEvent.flavorNum > -1) {
                        topCommentInfo.iLikeCount = momentCommentUpdateEvent.flavorNum
                    }
                    if (momentCommentUpdateEvent.flavorState != null) {
                        topCommentInfo.iOpt = if (momentCommentUpdateEvent.flavorState) 1 else 0
                    }
                    recyclerView5?.adapter?.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_topic_hot_or_new
    }

    override fun getLoadingView(): View? {
        // Null before onViewCreated and after onDestroyView.
        return recyclerView5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so getStateHelper, which asserts it non-null, and
        // getLoadingView already see the list if the base class calls them during that call.
        recyclerView5 = requireView().findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView
        super.onViewCreated(view, savedInstanceState)


        // Runs first so the adapter and tracker exist before observeState starts the first load,
        // whose state changes redraw through that adapter.
        setupRecyclerView()
        observeState()

    }

    private fun loadFirstPage() {
        showLoadingState()
        // Index 0 is the "new" tab, sorted by time; index 1, the "hot" tab, and a missing index
        // keep the hot order.
        refresh().loadMoments(viewLifecycleOwner, topicId = checkVisibilityAndRelease(), sortByTime = cancelPlay()?.let { it == 0 } ?: false)
    }

    override fun getStateHelper(): BaseRenderer {
        // Throws if called without a context or before recyclerView5 is set.
        return SmartStateLayout(context!!, createStateViewBuilder(recyclerView5!!))
    }

    override fun getStateText(state: Int): String {
        // State 3 is the only one with a message or an icon; every other state gets an empty
        // string here and 0 in getStateIconRes.
        return when (state) {
            3 -> getText(R.string.topic_no_data_tips).toString()
            else -> ""
        }
    }

    override fun getStateIconRes(state: Int): Int {
        return when (state) {
            3 -> R.drawable.no_data_moment
            else -> 0
        }
    }

    private fun observeState() {
        // Observed with the view's lifecycle, so no callback fires after onDestroyView and a
        // recreated view gets a fresh observer; each call also reloads the first page.
        refresh().loadState
            .observe(viewLifecycleOwner, Observer { state ->
                handleState(state)
            })
        loadFirstPage()
    }

    private fun handleState(state: Int?){
        KLog.info("TopicHotOrNewFragment", "state is $state")
        when (state) {
            2 -> {
                // Ends the pull-to-refresh as unsuccessful without changing the state layout.
                requireView().findViewById<CommonRefreshView>(R.id.refresh_view).finishRefresh(false)
            }
            3 -> {
                requireView().findViewById<CommonRefreshView>(R.id.refresh_view).finishRefresh()
                // An empty list after state 3 shows the empty state and disables load-more;
                // otherwise the whole list is redrawn, content is shown and load-more is enabled
                // again.
                if (refresh().moments.isEmpty()) {
                    showEmptyState()
                    requireView().findViewById<CommonRefreshView>(R.id.refresh_view).setEnableLoadMore(false)
                } else {
                    recyclerView5?.adapter?.notifyDataSetChanged()
                    showContentState()
                    requireView().findViewById<CommonRefreshView>(R.id.refresh_view).setEnableLoadMore(true)
                }
            }
            4 -> {
            }
            5 -> {
                // Ends the load-more spinner and redraws the whole list.
                requireView().findViewById<CommonRefreshView>(R.id.refresh_view).finishLoadMore()
                recyclerView5?.adapter?.notifyDataSetChanged()
            }
            6 -> {
                // Ends load-more with the no-more-data flag, which keeps the footer from loading
                // again until the flag is reset.
                requireView().findViewById<CommonRefreshView>(R.id.refresh_view).finishLoadMoreWithNoMoreData()
            }
            7 -> {
                // Ends the refresh and shows the error state in place of the list.
                requireView().findViewById<CommonRefreshView>(R.id.refresh_view).finishRefresh()
                showErrorState()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tracker is detached before both references are cleared, and the adapter is dropped
        // so the RecyclerView releases it; a later onViewCreated builds new ones.
        exposureTracker?.let { recyclerView5?.removeOnChildAttachStateChangeListener(it) }
        exposureTracker = null
        recyclerView5?.adapter = null
        recyclerView5 = null
    }

    private fun setupRecyclerView() {
        val refreshView = requireView().findViewById<CommonRefreshView>(R.id.refresh_view)
            refreshView.recyclerView?.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            // Built around the MomentActionViewModel from schedulePlay() and kept for the
            // forwarding calls in momentEventListener.
            momentActions = MomentActionHandler(
                schedulePlay()
            )
            val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            val dividerDrawable = recyclerView.context.getDrawable(R.drawable.shape_moment_divider)
            // The custom drawable is applied only if it resolves; otherwise the decoration keeps
            // its default divider.
            if (dividerDrawable != null) {
                divider.setDrawable(dividerDrawable)
            }
            recyclerView.addItemDecoration(divider)

            // The adapter is given the view model's moments list, and handleState redraws it with
            // notifyDataSetChanged after each load.
            val adapter = MultiTypeAdapter(refresh().moments)
            val itemAdapter = MomentItemAdapter(true, topicFrom = "topicdetail")
            itemAdapter.onItemClickListener = itemClickListener
            itemAdapter.actionListener = momentEventListener
            itemAdapter.subscriptionListener = footerListener
            MomentMapper.bindAdapter(adapter, itemAdapter)
            recyclerView.adapter = adapter
        }

        refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more passes neither the topic id nor the sort flag, unlike onRefresh and
            // loadFirstPage.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //上拉加载
                refresh().loadMoments(viewLifecycleOwner, isLoadMore = true)
            }

            // Repeats the first-page request of loadFirstPage but without calling
            // showLoadingState.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                    //下拉刷新
                    refresh().loadMoments(viewLifecycleOwner, topicId = checkVisibilityAndRelease(), sortByTime = cancelPlay()?.let { it == 0 } ?: false)

            }
        })
        // Created after the adapter, with the topic id as its extra value, and attached as a child
        // attach listener, which is why onDestroyView removes it.
        exposureTracker = MomentExposureTracker(refresh(), UmengEvent.SYS_SHOW_POST_TOPIC_DETAIL, checkVisibilityAndRelease())
        recyclerView5?.addOnChildAttachStateChangeListener(exposureTracker!!)

        // Hands the list to the AutoPlayFragment base; throws if recyclerView5 was not set in
        // onViewCreated.
        setRecyclerView(recyclerView5!!)
    }

    override fun canAutoPlay(position: Int): Boolean {
        // Only MomentItemBean rows whose analyticsType is video can auto-play; any other row type
        // returns false.
        val item = refresh().getMoment(position)
        return if (item is MomentItemBean) item.analyticsType == "video" else false
    }

    override fun getPlayInfo(position: Int): Pair<String, String>? {
        // Gives the video id and URL for MomentItemBean rows and null for other row types.
        val item = refresh().getMoment(position)
        return if (item is MomentItemBean) Pair(item.videoId, item.videoUrl) else null
    }

    /**
     * Only returns the view model; it starts no load.
     */
    private fun refresh(): MomentViewModel {
        return momentViewModel
    }

    private fun schedulePlay(): MomentActionViewModel {
        return listViewModel
    }
    /**
     * Returns the tab index argument, or null without arguments; it does not touch playback.
     */
    private fun cancelPlay(): Int? {
        return indexArgument
    }
    /**
     * Returns the topic id argument and has no other effect.
     */
    private fun checkVisibilityAndRelease(): Long {
        return topicIdArgument
    }

}
