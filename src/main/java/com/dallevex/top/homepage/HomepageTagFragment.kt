/*
 * Shows one tag's homepage feed as a pull-to-refresh, load-more list whose MultiTypeAdapter wraps
 * viewModelMoment.items directly, so every edit to that list must be followed by an adapter
 * notify. QueryMomentVm supplies the moments and HomepageTagViewModel the topic batch, theme rank
 * and pinned moments. Once the moment list reports state 3 or 7 and loadFlags reaches 25,
 * populateList splices those extra rows into the same list. Load-more, refresh, login changes and
 * EventBus events all feed back into that list. The adapter is built in setupRecyclerView before
 * observeViewModels can start a load.
 */
package com.dallevex.top.homepage

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.topplayer.GetThemeRankRsp
import com.duowan.topplayer.TopicBatchRsp
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.SpeedyLinearLayoutManager
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.ImageRefreshPairBindingBase
import com.dallevex.top.homepage.adapter.HotTopicDelegate
import com.dallevex.top.homepage.adapter.ThemeRankAdapter
import com.dallevex.top.homepage.viewmodel.HomepageTagViewModel
import com.dallevex.top.homepage.viewmodel.QueryMomentVm
import com.dallevex.top.moment.EmptyMomentActionListener
import com.dallevex.top.moment.MomentActionHandler
import com.dallevex.top.moment.MomentActionListener
import com.dallevex.top.moment.MomentExposureTracker
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.adapter.MomentItemAdapter
import com.dallevex.top.moment.adapter.NewsMomentAdapter
import com.dallevex.top.moment.autoplay.AutoPlayFragment
import com.dallevex.top.moment.autoplay.MomentImageViewerFragment
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.event.MomentCommentUpdateEvent
import com.dallevex.top.moment.event.MomentUpdateEvent
import com.dallevex.top.moment.view.MomentContainerView
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.share.ShareAnalyticsBean
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.user.UserManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_homepage_tag.*

class HomepageTagFragment :AutoPlayFragment<ImageRefreshPairBindingBase>(),RefreshableHomepage{
    // Read from the arguments on first access; a missing bundle or key gives 0, and that value
    // goes to both view models.
    private val tagIdProvider: Long by lazy { this.arguments?.getLong("key_tag_id") ?: 0L }
    private val tagLevelProvider: Int by lazy { this.arguments?.getInt("key_tag_level") ?: 0 }

    // Fragment-scoped, so the view model and its data outlive a destroyed and recreated view.
    private val homeViewModelProvider: HomepageTagViewModel by lazy { ViewModelProvider(this).get(HomepageTagViewModel::class.java) }
    // The query fields are set on this fragment instance's first access, before any fetchList call
    // can read them.
    private val viewModelMoment: QueryMomentVm by lazy { ViewModelProvider(this).get(QueryMomentVm::class.java).apply {
                                                                recommendOnly = this@HomepageTagFragment.arguments?.getBoolean("key_is_user") ?: false
                                                                tagId = tagIdProvider
                                                                tagLevel = tagLevelProvider
                                                            }
                                                            }
    private val momentViewModelProvider: MomentActionViewModel by lazy { ViewModelProvider(this).get(MomentActionViewModel::class.java) }

    // Set in onViewCreated; null before that, which makes the ?.adapter notifies in the event
    // handlers do nothing.
    private var recyclerView3: RecyclerView? = null
    // Created in setupRecyclerView; momentListener forwards most clicks to it before reporting
    // analytics.
    private var momentPresenter: MomentActionListener? = null
    private var momentPlayer: MomentExposureTracker? = null
    // Registered for TopicBatchRsp rows; its tracking is started in onResume and stopped in
    // onPause.
    private var topicAdapter: HotTopicDelegate? = null

    // Chooses between the two item delegates and the two divider drawables in setupRecyclerView.
    private val newsStyleProvider: Boolean by lazy { this.arguments?.getBoolean("key_is_news_style",false)?: false }
    // Works only if the clicked row's view tag holds its MomentItemBean; any other tag is ignored.
    // The reported position is item.position, not the adapter index.
    private val itemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                                    val item = view.tag
                                    if (item is MomentItemBean) {
                                        DetailActivity.startDetailActivity(view.context, item.momentId
                                            , "home")
                                        AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_POST_HOME.eventId,
                                            UmengEvent.USR_CLICK_POST_HOME.description,
                                            "NO",item.position,
                                            "ID",item.momentId,
                                            "type",item.analyticsType,
                                            "status",item.analyticsStatus)
                                    }
                                }

    private val containerListener = object :MomentContainerView.Listener{

    }

    // Each override except onItemClick forwards to momentPresenter first, then reports an
    // analytics event.
    private val momentListener = object :EmptyMomentActionListener(){
        override fun onFollowClick(view: View, item: MomentItemBean) {
            val theme = item.themeInfo
            val momentId = item.momentId
            // Read before the presenter handles the click, so the reported status reflects the
            // relation as it was before this click.
            val subscribed = theme?.relation == 1
            momentPresenter?.onFollowClick(view, item)
            // Logged in and subscribed gives "login-done", logged in but not subscribed
            // "login-not", logged out "unlogin".
            val status =
                if (UserManager.getInstance().isLoggedIn()) {
                    if (subscribed) "login-done" else "login-not"
                } else {
                    "unlogin"
                }
            UmengEvent.USR_SUBSCRIBE_THEME_POST_HOME.report("ID", momentId, "ID2", theme?.id, "status", status)
        }

        override fun onShareClick(view: View, item: MomentItemBean) {
            momentPresenter?.onShareClick(view, item)
            val theme = item.themeInfo
            UmengEvent.USR_CLICK_THEME_POST_HOME.report("ID", item.momentId, "ID2", theme?.id)
        }

        override fun onItemDisplayed(item: MomentItemBean) {
            momentPresenter?.onItemDisplayed(item)
            val shareId = item.momentId
            val shareImgUrl = item.sShareThumb
            val shareTitle = item.momentTitle
            ThirdShareDialog
                .create(
                    ShareUrls.postUrl + shareId,
                    shareTitle,
                    shareImgUrl,
                    getString(R.string.share_content_article),
                    ShareAnalyticsBean(
                        UmengEvent.USR_CLICK_SHARE_PLATFORM_HOME,
                        hashMapOf("ID" to shareId)
                    )
                )
                .show(childFragmentManager, ThirdShareDialog::class.java.simpleName)

            AnalyticsUtils.trackEvent(
                UmengEvent.USR_CLICK_POST_SHARE_HOME.eventId,
                UmengEvent.USR_CLICK_POST_SHARE_HOME.description,
                "ID",
                shareId,
                "type",
                item.analyticsType
            )
        }

        // The status is the inverse of favor: favor = false reports "liked", favor = true reports
        // "unlike".
        override fun onLikeClick(
            favor: Boolean,
            flavorView: TextView,
            item: MomentItemBean
        ) {
            momentPresenter?.onLikeClick(favor, flavorView, item)
            AnalyticsUtils.trackEvent(
                UmengEvent.USR_CLICK_POST_LIKE_HOME.eventId,
                UmengEvent.USR_CLICK_POST_LIKE_HOME.description,
                "ID",
                item.momentId,
                "type",
                item.analyticsType,
                "login",
                if (UserManager.getInstance()
                        .isLoggedIn()
                ) "logined" else "unlogined",
                "status",
                if (!favor) "liked" else "unlike"
            )
        }

        // Reports the topic id only; unlike the other overrides it does not forward to
        // momentPresenter.
        override fun onItemClick(view: View, item: MomentItemBean) {
            AnalyticsUtils.trackEvent(
                UmengEvent.USR_CLICK_POST_TOPIC_HOME.eventId,
                UmengEvent.USR_CLICK_POST_TOPIC_HOME.description,
                "ID",
                item.topicId
            )
        }


    }
    // Delivered on the main thread because it edits the adapter's backing list and calls
    // notifyItemChanged. Only the first matching row is updated, and -1 counts mean "leave
    // unchanged". For example, commentNum -1, flavorNum 12 and flavorState null set only
    // lFavorCount to 12.
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMomentUpdateEvent(momentUpdateEvent: MomentUpdateEvent) {
        val momentId = momentUpdateEvent.momentId
        if (momentId.isNullOrEmpty()) {
            return
        }
        var i = 0
        val n = viewModelMoment.items.size
        while (i < n) {
            val listItem: Any? = viewModelMoment.items[i]
            if (listItem is MomentItemBean) {
                if (listItem.momentId == momentId) {
                    if (momentUpdateEvent.commentNum > -1) {
                        listItem.lCommentCount = momentUpdateEvent.commentNum
                    }
                    if (momentUpdateEvent.flavorNum > -1) {
                        listItem.lFavorCount = momentUpdateEvent.flavorNum
                    }
                    momentUpdateEvent.flavorState?.let { listItem.isFavor = it }
                    // The adapter wraps this same list, so i is also the adapter position.
                    recyclerView3?.adapter?.notifyItemChanged(i)
                    break
                }
            }
            i++
        }
    }

    // Matches rows by their top comment's id; a true flavorState sets iOpt to 1 and a false one
    // sets it to 0.
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMomentCommentUpdateEvent(momentCommentUpdateEvent: MomentCommentUpdateEvent) {
        val commentId = momentCommentUpdateEvent.commentId
        // Ids of -1 or below mean there is no comment to update, so the event is dropped.
        if (commentId <= -1) {
            return
        }
        var i = 0
        val n = viewModelMoment.items.size
        while (i < n) {
            val listItem: Any? = viewModelMoment.items[i]
            if (listItem is MomentItemBean) {
                val topCommentInfo = listItem.topCommentInfo
                if (topCommentInfo != null && topCommentInfo.lTopCommId == commentId) {
                    if (momentCommentUpdateEvent.flavorNum > -1) {
                        topCommentInfo.iLikeCount = momentCommentUpdateEvent.flavorNum
                    }
                    momentCommentUpdateEvent.flavorState?.let { topCommentInfo.iOpt = if (it) 1 else 0 }
                    recyclerView3?.adapter?.notifyItemChanged(i)
                    break
                }
            }
            i++
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, the fragment's lifetime rather than its
        // view's, so the handlers can run while no view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    // Null until onViewCreated assigns recyclerView3.
    override fun getLoadingView(): View? {
        return recyclerView3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super so that getLoadingView, which getStateHelper dereferences with !!,
        // returns a view from this point on.
        recyclerView3 =  refresh_view.recyclerView
        super.onViewCreated(view, savedInstanceState)
        // Must precede observeViewModels, which may start a load whose callbacks notify the
        // adapter and touch refresh_view.
        setupRecyclerView()
        observeViewModels()
    }

    // Unlike refresh, this first shows the loading state before fetching both sources.
    private fun requestInitialData(){
        showLoadingState()
        viewModelMoment.fetchList()
        homeViewModelProvider.load(viewLifecycleOwner,tagIdProvider)
    }

    override fun onPause() {
        super.onPause()
        momentPlayer?.setReportEnabled(false)
        if (topicAdapter != null) {
            topicAdapter!!.stopTracking()
        }
    }

    override fun onResume() {
        super.onResume()
        momentPlayer?.setReportEnabled(true)
        if (topicAdapter != null) {
            topicAdapter!!.startTracking()
        }
    }

    // Example: on an empty list, insertTyped for the batch appends it and returns 1, so rankPos is
    // 0 and the rank row goes in front. With ten moments the batch lands at 4 and the rank at 1.
    private fun populateList(){
        refresh_view.resetNoMoreData()
        val topicBatchRsp = homeViewModelProvider.topicBatch
        // Stays 4 when there is no topic batch, so the rank then goes at position 1.
        var danmuPos = 4
        if (topicBatchRsp != null) danmuPos = insertTyped(topicBatchRsp, TopicBatchRsp::class.java, 4)

        // the theme rank goes just before the topic batch when that sits at the top, else at position 1
        val rankPos = if (danmuPos <= 1) danmuPos - 1 else 1
        val rankRsp = homeViewModelProvider.themeRank
        if (rankRsp != null) insertTyped(rankRsp, GetThemeRankRsp::class.java, rankPos)
        val recTheme = homeViewModelProvider.recThemePage
        // The list here already includes any batch or rank rows, so it is non-empty whenever
        // either was inserted.
        val recOffset = if (recTheme == null || viewModelMoment.items.isEmpty()) 0 else 1
        val listTopMoment = homeViewModelProvider.momentTopList
        if (listTopMoment != null) {
            val momentTop = listTopMoment
            // Pinned moments are mapped, flagged isTop, and inserted as one block at recOffset.
            val collection = momentTop.map {
                MomentMapper.toMoment(it).apply {
                    isTop = true
                }
            }
            viewModelMoment.items.addAll(recOffset, collection)
        }

        showContentState()
        // Load-more stays disabled from setupRecyclerView until this first population.
        refresh_view.setEnableLoadMore(true)
        // A full notify, because several rows may have been inserted at different positions.
        recyclerView3?.adapter?.notifyDataSetChanged()
        refresh_view.finishRefresh(true)
    }

    private fun observeViewModels(){

        // load state codes of the moment list
        viewModelMoment.loadState.observe(viewLifecycleOwner, Observer<Int> { integer ->
            KLog.info(TAG,"state is " + integer)
            // Code 2 only runs the refresh animation; 5 and 6 end a load-more, with 6 also marking
            // that no more data remains; 4 does nothing.
            when(integer){
                2->{
                    refresh_view.autoRefreshAnimationOnly()
                }
                3, 7->{
                    // A one-shot observer that removes itself once loadFlags reaches 25. LiveData
                    // delivers its current value on observe, so if 25 is already set, populateList
                    // can run at once.
                    val recTheme = object : Observer<Int> {
                        override fun onChanged(t: Int?) {
                            if(t == 25){
                                populateList()
                                homeViewModelProvider.loadFlags.removeObserver(this)
                            }
                        }
                    }
                    homeViewModelProvider.loadFlags.observe(viewLifecycleOwner, recTheme)

                }
                4 ->{
                }
                5 ->{
                    refresh_view.finishLoadMore()
                    recyclerView3?.adapter?.notifyDataSetChanged()
                }
                6 ->{
                    refresh_view.finishLoadMoreWithNoMoreData()
                }
            }

        })
        // Logs every loadFlags change for as long as the view lives.
        homeViewModelProvider.loadFlags.observe(viewLifecycleOwner, StateLogObserver)

        // Because the view model outlives the view, a recreated view reuses existing items instead
        // of refetching.
        if(viewModelMoment.items.isEmpty()){
            requestInitialData()
        }
        // skip(1) drops the first emission and distinctUntilChanged ignores repeats, so only a
        // real login change reloads. The subscription is disposed at the view's ON_DESTROY, and
        // errors go to ErrorLogConsumer.
        UserManager.getInstance().getLoginStateSubject()
            .skip(1)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable<Boolean>(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe({ updated: Boolean? -> requestInitialData() },ErrorLogConsumer)
    }

    override fun getStateHelper(): BaseRenderer? {
        // Both !! operators throw if this is called before the fragment is attached or before
        // onViewCreated sets recyclerView3.
        return SmartStateLayout(context!!, createStateViewBuilder(getLoadingView()!!))
    }

    private fun setupRecyclerView(){
        refresh_view.setEnableLoadMore(false)
        val recyclerView = refresh_view.recyclerView
        recyclerView.layoutManager = SpeedyLinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        topicAdapter = HotTopicDelegate()
        momentPresenter = MomentActionHandler(momentViewModelProvider)
        if(newsStyleProvider){
            val divider5 = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            // The news-style drawable is required here (!!), while the other branch skips
            // setDrawable if its drawable is missing.
            divider5.setDrawable(recyclerView.context.getDrawable(R.drawable.shape_moment_divider_news_style)!!)
            recyclerView.addItemDecoration(divider5)
        }else{
            val divider5 = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            recyclerView.context.getDrawable(R.drawable.shape_moment_divider)?.let { divider5.setDrawable(it) }
            recyclerView.addItemDecoration(divider5)
        }
        val items = viewModelMoment.items
        // The adapter holds the view model's list itself, so insertions elsewhere appear after a
        // notify.
        val adapter = MultiTypeAdapter(items)
        if (!newsStyleProvider) {
            val momentDelegate =
                MomentItemAdapter(topicFrom = "home", themeDetailsFrom = "home", showTopFlag = true)
            momentDelegate.onItemClickListener = itemClickListener
            momentDelegate.actionListener = momentListener
            momentDelegate.subscriptionListener = containerListener
            // Opens the image viewer for the tapped image index on the activity's fragment
            // manager.
            momentDelegate.imageClickListener = { item, position ->
                MomentImageViewerFragment.newInstance(
                    activity!!.supportFragmentManager,
                    item,
                    position
                )
            }

            MomentMapper.bindAdapter(adapter, momentDelegate)
        } else {
            val momentDelegate = NewsMomentAdapter()
            // Reports the index within the full list, which also counts topic batch and rank rows,
            // unlike item.position in the other style.
            momentDelegate.onItemClick = { moment ->
                DetailActivity.startDetailActivity(
                    activity!!,
                    moment.momentId,
                    "home"
                )
                AnalyticsUtils.trackEvent(
                    UmengEvent.USR_CLICK_POST_HOME.eventId,
                    UmengEvent.USR_CLICK_POST_HOME.description,
                    "NO",
                    viewModelMoment.items.indexOf(moment),
                    "ID",
                    moment.momentId,
                    "type",
                    moment.analyticsType,
                    "status",
                    moment.analyticsStatus
                )
            }
            adapter.register(MomentItemBean::class.java, momentDelegate)
        }
        // Registered in both styles, so populateList's inserted rows always have a delegate.
        adapter.register(TopicBatchRsp::class.java, topicAdapter!!)
        adapter.register(GetThemeRankRsp::class.java, ThemeRankAdapter())
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(TopicScrollListener())
        // Tapping the image view scrolls the list back to the top.
        mBinding.imageView.setOnClickListener { v -> mBinding.refreshView.recyclerView.smoothScrollToPosition(0) }
        refresh_view.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Passes true to fetchList, unlike the initial load and refresh; the result is
                // handled as state 5 or 6.
                viewModelMoment.fetchList(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

        })

        // Reports an exposure each time a moment row's view is attached; the detach callback does
        // nothing.
        recyclerView3?.addOnChildAttachStateChangeListener(object :RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
                val tag = view.tag
                if(tag is MomentItemBean){
                    UmengEvent.SYS_SHOW_POST_HOME.report("NO", tag.position,"type",
                        tag.analyticsType,
                        "status",
                        tag.analyticsStatus,"ID",tag.momentId)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }

        })
        setRecyclerView(recyclerView3!!)
    }

    // True only for moment rows whose analyticsType is "video"; out-of-range positions give false.
    override fun canAutoPlay(position: Int): Boolean {
        val listItem = viewModelMoment.items.getOrNull(position)
        return listItem is MomentItemBean && listItem.analyticsType == "video"
    }

    // Returns (videoId, videoUrl) for any moment row, video or not, and null for other rows or
    // out-of-range positions.
    override fun getPlayInfo(position: Int): Pair<String, String>? {
        val listItem = viewModelMoment.items.getOrNull(position)
        if (listItem is MomentItemBean) {
            return Pair(listItem.videoId, listItem.videoUrl)
        }
        return null
    }

    override fun getContentView(): Int {
        return R.layout.fragment_homepage_tag
    }

    // Searches the first 1 + 2·pos rows for an instance of exactly target's class (subclasses
    // don't match), removes the first one found and inserts item in its place; otherwise item goes
    // at pos. For example, pos 4 scans indices 0..8, and an old batch at 6 is replaced at 6. A
    // negative pos skips the scan and is clamped to 0.
    private fun <T : Any> insertTyped(item: Any, target: Class<T>, pos: Int): Int {
        var replacePos = -1
        val searchRange = 1 + pos * 2
        val items = viewModelMoment.items
        for (idx in 0 until searchRange) {
            val listItem: Any? = items.getOrNull(idx)
            if (listItem?.javaClass == target) {
                items.removeAt(idx)
                replacePos = idx
                break
            }
        }

        val indexToInsert = if (replacePos != -1) replacePos else pos
        val indexToInsert2 = if (indexToInsert >= 0) indexToInsert else 0
        KLog.info(TAG,"setupData clazz = $target,indexToInsert = $indexToInsert2 mTagId = $tagIdProvider")
        // Equality is allowed because adding at index size appends. A shorter list appends instead
        // and returns the new size, not the index.
        return if (items.size >= indexToInsert2) {
            items.add(indexToInsert2, item)
            indexToInsert2
        } else {
            items.add(item)
            items.size
        }
    }

    // Unlike requestInitialData, this shows no loading state; the refresh header already shows
    // progress.
    override fun refresh(){
        viewModelMoment.fetchList()
        homeViewModelProvider.load(viewLifecycleOwner,tagIdProvider)
    }

    companion object {
        /**
         * Shared as the log tag by ErrorLogConsumer and StateLogObserver.
         */
        const val TAG = "HomepageTagFragment"
    }
}
