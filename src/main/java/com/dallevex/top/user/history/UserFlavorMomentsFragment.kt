/*
 * Shows the paged list of posts liked by the user whose uid comes from the arguments. moments
 * holds the server records and items holds the beans mapped from them, and the handlers read a
 * post's status from moments at the item's index in items. onViewCreated wires the adapter and
 * listeners, then starts a refresh; refreshMoments replaces both lists from seed 0, and
 * loadMoreMoments appends using the seed last returned. Update events patch comment counts and
 * queue unliked ids in pendingRemovals, which are applied at once while started or else at the
 * next onStart. Analytics names depend on whether uid is the signed-in user's.
 */
package com.dallevex.top.user.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.topplayer.QueryLikeMomentReq
import com.duowan.topplayer.QueryMomentRsp
import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.ScrollTopRefreshBinding
import com.dallevex.top.moment.EmptyMomentActionListener
import com.dallevex.top.moment.MomentActionHandler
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
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.VideoUrlResolver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.functions.Consumer

/**
 * 用户点赞的帖子列表
 */
class UserFlavorMomentsFragment : AutoPlayFragment<ScrollTopRefreshBinding>() {

    /**
     * Profile owner's id from the arguments set by newInstance. It is null only when the fragment
     * has no arguments, and 0 when the key is missing. It is read once, on first use.
     */
    private val uid: Long? by lazy { arguments?.getLong(EXTRA_UID, 0L) }

    /**
     * Paging cursor: refreshMoments sends 0, every successful response overwrites it with lSeed,
     * and loadMoreMoments sends it back to get the next page.
     */
    private var seed: Long = 0L
    /**
     * Created in onViewCreated before the adapter's listener object, whose MomentActionHandler is
     * built from it with !!.
     */
    private var viewModel: MomentActionViewModel? = null
    /**
     * True from onStop until the next onStart; while true, removals from update events wait in
     * pendingRemovals instead of changing the list.
     */
    private var isStopped = false

    /**
     * Raw server records, filled in the same order as items, so index i in both describes the same
     * post; click and action handlers read isDeleted and momState from here.
     */
    private val moments = mutableListOf<TopMomentInfo>()
    /**
     * Beans mapped from moments by MomentMapper.toMoment; this list instance is the one handed to
     * the adapter.
     */
    private val items = mutableListOf<MomentItemBean>()
    private val adapter = MultiTypeAdapter()
    /**
     * Ids of posts unliked but not yet removed. A later liked event for the same id cancels the
     * removal, and a repeated id is stored once.
     */
    private val pendingRemovals = hashSetOf<String>()

    /**
     * Clears the stopped flag first so that removals queued while away are applied as the page
     * comes back.
     */
    override fun onStart() {
        super.onStart()
        isStopped = false
        flushPendingRemovals()
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroyView, so update events are only handled
        // while this view exists.
        EventBus.getDefault().register(this)
        super.onViewCreated(view, savedInstanceState)
        // A null uid, or one different from the signed-in user's, counts as someone else's page;
        // the same test picks the event name in every handler below.
        if (uid == null || uid != UserManager.getInstance().uid) {
            UmengEvent.SYS_SHOW_LIKE_OTHER_PERSONALPAGE.report("ID", uid)
        } else {
            UmengEvent.SYS_SHOW_LIKE_PERSONALPAGE.report()
        }

        // The !! requires the fragment to be attached to an activity at this point.
        viewModel = MomentActionViewModel(activity!!.application)

        val recyclerView = mBinding.refreshView.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val momentAdapter = MomentItemAdapter().apply {
            // position is the adapter position and indexes moments directly. A deleted post
            // (isDeleted 1) or a post with momState 4 shows a toast instead of opening
            // DetailActivity.
            this.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val momentInfo = moments[position]
                if (uid == null || uid != UserManager.getInstance().uid) {
                    UmengEvent.user_click_post_otherlike.report("ID", momentInfo.sMomid)
                } else {
                    UmengEvent.user_clickpost_mylike.report("ID", momentInfo.sMomid)
                }
                if (momentInfo.isDeleted == 1) {
                    ToastUtils.showToast("帖子已删除")
                } else if (momentInfo.momState == 4) {
                    ToastUtils.showToast("帖子已下架")
                } else {
                    DetailActivity.startDetailActivity(activity!!, momentInfo.sMomid, "mypublish3")
                }
            }
            // The status-checking handlers find the item with items.indexOf, which matches by
            // equality and takes the first hit, then read the raw record at that index. A missing
            // item or record ends the call silently.
            actionListener = object : EmptyMomentActionListener() {

                // One handler for this listener object, built from viewModel; it does the action
                // after this object's status checks and reports.
                private val actionHandler = MomentActionHandler(viewModel!!)

                override fun onItemDisplayed(item: MomentItemBean) {
                    val position = items.indexOf(item)
                    if (position == -1) {
                        return
                    }

                    // 必须从原始数据列表获取数据
                    val momentInfo = moments.getOrNull(position) ?: return
                    if (momentInfo.isDeleted == 1) {
                        ToastUtils.showToast("帖子已删除")
                    } else if (momentInfo.momState == 4) {
                        ToastUtils.showToast("帖子已下架")
                    } else {
                        // Only a post that is neither deleted nor in state 4 reaches the handler
                        // and then the share dialog, whose link is ShareUrls.postUrl followed by
                        // the moment id.
                        this.actionHandler.onItemDisplayed(item)
                        val momentId = item.momentId
                        val shareUrl = item.sShareThumb
                        val shareTitle = item.momentTitle
                        if (uid == null || uid != UserManager.getInstance().uid) {
                            UmengEvent.USR_CLICK_SHARE_POST_OTHERLIKE.report("ID", momentId, "UID", momentInfo.lUid)
                        } else {
                            UmengEvent.USR_CLICK_SHARE_POST_MYLIKE.report("ID", momentId, "UID", momentInfo.lUid)
                        }

                        // The event chosen here and a map holding the moment id are handed to the
                        // dialog inside ShareAnalyticsBean.
                        val event = if (uid == null || uid != UserManager.getInstance().uid) {
                            UmengEvent.USR_CLICK_SHAREPLATFORM_SHARE_POST_OTHERLIKE
                        } else {
                            UmengEvent.USR_CLICK_SHAREPLATFORM_SHARE_POST_MYLIKE
                        }
                        val props = hashMapOf("ID" to momentId)
                        ThirdShareDialog.create(
                            ShareUrls.postUrl + momentId,
                            shareTitle,
                            shareUrl,
                            getString(R.string.share_content_article),
                            ShareAnalyticsBean(event, props)
                        ).show(childFragmentManager, ThirdShareDialog::class.java.simpleName)
                    }
                }

                override fun onLikeClick(likeNum: Boolean, flavorView: TextView, item: MomentItemBean) {
                    val position = items.indexOf(item)
                    if (position == -1) {
                        return
                    }

                    // 必须从原始数据列表获取数据
                    val momentInfo = moments.getOrNull(position) ?: return
                    if (momentInfo.isDeleted == 1) {
                        ToastUtils.showToast("帖子已删除")
                    } else if (momentInfo.momState == 4) {
                        ToastUtils.showToast("帖子已下架")
                    } else {
                        // The theme id comes from the first themeInfo entry. It is null when that
                        // list is empty or the entry has no theme, and the report is still sent.
                        val themeId = momentInfo.themeInfo.getOrNull(0)?.themeInfo?.id
                        if (uid == null || uid != UserManager.getInstance().uid) {
                            UmengEvent.USR_CLICK_LIKE_OTHERLIKE.report(
                                "ID", themeId, "ID2", momentInfo.sMomid, "UID", momentInfo.lUid
                            )
                        } else {
                            UmengEvent.USR_CLICK_LIKE_MYLIKE.report(
                                "ID", themeId, "ID2", momentInfo.sMomid, "UID", momentInfo.lUid
                            )
                        }
                        this.actionHandler.onLikeClick(likeNum, flavorView, item)
                    }
                }

                // Follow has no status check and goes straight to the handler.
                override fun onFollowClick(view: View, item: MomentItemBean) {
                    this.actionHandler.onFollowClick(view, item)
                }

                // Shares through the handler, then reports the theme event with the bean's theme
                // id; this path checks neither deletion nor state.
                override fun onShareClick(view: View, item: MomentItemBean) {
                    this.actionHandler.onShareClick(view, item)
                    if (uid == null || uid != UserManager.getInstance().uid) {
                        UmengEvent.USR_CLICK_THEME_OTHERLIKE.report(
                            "ID", item.momentId, "ID2", item.themeInfo?.id, "UID", item.userId
                        )
                    } else {
                        UmengEvent.USR_CLICK_THEME_MYLIKE.report(
                            "ID", item.momentId, "ID2", item.themeInfo?.id, "UID", item.userId
                        )
                    }
                }

                // Only reports the topic event; nothing is opened here.
                override fun onItemClick(view: View, item: MomentItemBean) {
                    if (uid == null || uid != UserManager.getInstance().uid) {
                        UmengEvent.USR_CLICK_TOPIC_OTHERLIKE.report(
                            "ID", item.momentId, "ID2", item.topicId, "UID", item.userId
                        )
                    } else {
                        UmengEvent.USR_CLICK_TOPIC_MYLIKE.report(
                            "ID", item.momentId, "ID2", item.topicId, "UID", item.userId
                        )
                    }
                }
            }
            // Opens the image viewer on the activity's fragment manager at the tapped image
            // position.
            imageClickListener = { bean: MomentItemBean, position: Int ->
                MomentImageViewerFragment.newInstance(activity!!.supportFragmentManager, bean, position)
            }
        }
        // momentAdapter is bound into the MultiTypeAdapter through MomentMapper before the shared
        // items list is attached and the adapter is set on the list.
        MomentMapper.bindAdapter(adapter, momentAdapter)
        adapter.items = items
        recyclerView.adapter = adapter

        // Pull-to-refresh reloads from the first page; pulling up at the end loads the next page
        // with the stored seed.
        mBinding.refreshView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshMoments()
            }
        })
        mBinding.refreshView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreMoments()
            }
        })

        // Gives the list to the base class; canAutoPlay and getPlayInfo below answer by position
        // in moments.
        setRecyclerView(recyclerView)
        // Divider between rows. It uses shape_moment_divider when that drawable loads, and the
        // default otherwise.
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        activity!!.getDrawable(R.drawable.shape_moment_divider)?.also {
            decoration.setDrawable(it)
        }
        recyclerView.addItemDecoration(decoration)
        recyclerView.addOnScrollListener(MomentScrollListener(recyclerView, this))
        mBinding.btnScrollTop.setOnClickListener(ScrollToTopClickListener(recyclerView))

        // Starts the first load. autoRefresh fires the refresh listener set above, which runs
        // refreshMoments.
        this.mBinding.refreshView.autoRefresh()
    }

    /**
     * Unregisters before the view goes away, so that no later event reaches the binding.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLoadingView(): View? {
        return this.mBinding.refreshView.recyclerView
    }

    /**
     * Wraps the recycler view from getLoadingView in a SmartStateLayout; both context and the
     * loading view must be non-null here.
     */
    override fun getStateHelper(): BaseRenderer? {
        val stateLayoutBuilder = this.createStateViewBuilder(this.getLoadingView()!!)
        return SmartStateLayout(this.context!!, stateLayoutBuilder)
    }

    /**
     * Runs on the main thread and only on the signed-in user's own likes page; on other pages the
     * whole event is dropped. A changed comment count is written into both lists at the matching
     * index, so a count going from 3 to 4 updates both and redraws one row. flavorState false
     * queues the id for removal, true unqueues it, and null leaves the queue as it is. The queue
     * is flushed now unless the fragment is stopped.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUpdateMomentEvent(dataHolder: MomentUpdateEvent) {
        if (this.uid == null || this.uid != UserManager.getInstance().uid) {
            return
        }
        // First record whose sMomid equals the event's id. -1 means the post is not loaded; that
        // skips the count update but not the flavor handling.
        val position = moments.indexOfFirst { TextUtils.equals(it.sMomid, dataHolder.momentId) }
        if (position != -1) {
            val momentInfo = moments[position]
            // 评论数量发生改变
            if (momentInfo.lCommentCount != dataHolder.commentNum) {
                momentInfo.lCommentCount = dataHolder.commentNum
                items[position].apply { lCommentCount = dataHolder.commentNum  }
                this.adapter.notifyItemChanged(position)
            }
        }
        // 保存消息等到页面返回时统一处理
        val flavorState = dataHolder.flavorState
        if (flavorState != null) {
            if (!flavorState) {
                this.pendingRemovals.add(dataHolder.momentId)
            } else {
                this.pendingRemovals.remove(dataHolder.momentId)
            }
        }
        if (!this.isStopped) {
            this.flushPendingRemovals()
        }
    }

    /**
     * Applies queued unlikes. Each id is removed from moments and from items with the matching
     * predicates, so both lists lose the same posts. The queue is then emptied and the whole list
     * redrawn once. An empty queue does nothing, and a list left empty switches to the empty
     * state.
     */
    private fun flushPendingRemovals() {
        if (this.pendingRemovals.isNotEmpty()) {
            for (momentId in pendingRemovals) {
                // 清除原始数据
                moments.removeAll(MomentIdMatcher(momentId))
                // 更新UI
                items.removeAll(FeedItemIdMatcher(momentId))
            }
            this.pendingRemovals.clear()
            this.adapter.notifyDataSetChanged()
            if (this.moments.isEmpty()) {
                this.showEmptyState()
            }
        }
    }

    /**
     * Loads page one for uid with seed 0 and replaces both lists with the response, doing nothing
     * when uid is null. On error it logs, ends the spinner, empties both lists and shows the error
     * state.
     */
    @SuppressLint("CheckResult")
    private fun refreshMoments() {
        if (this.uid == null) {
            return
        }

        val uid = this.uid!!
        val queryLikeMomentReq = QueryLikeMomentReq()
        // tId carries the signed-in user's userId, and uid the profile being viewed.
        queryLikeMomentReq.tId = UserManager.getInstance().userId
        queryLikeMomentReq.uid = uid
        queryLikeMomentReq.lSeed = 0L

        // The subscription is tied to the view lifecycle's ON_DESTROY event through
        // autoDisposable.
        NS.get(UI::class.java).getLikeMomentList(queryLikeMomentReq)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe(Consumer<QueryMomentRsp> {
                this.seed = it.lSeed

                this.moments.clear()
                this.moments.addAll(it.lists)

                this.items.clear()
                this.items.addAll(it.lists.map { momentInfo ->
                    MomentMapper.toMoment(momentInfo)
                })
                // Reassigns the same items list; the redraw comes from notifyDataSetChanged.
                this.adapter.items = this.items
                this.adapter.notifyDataSetChanged()

                // seed 为 -2 时没有更多数据
                if (this.seed == -2L) {
                    this.mBinding.refreshView.finishRefreshWithNoMoreData()
                } else {
                    this.mBinding.refreshView.finishRefresh()
                }

                // The page state follows the result: no records shows the empty state, otherwise
                // the content.
                if (this.moments.isEmpty()) {
                    this.showEmptyState()
                } else {
                    this.showContentState()
                }
            }, Consumer<Throwable> {
                KLog.error(TAG, it)
                this.mBinding.refreshView.finishRefresh()
                this.moments.clear()
                this.items.clear()
                this.adapter.notifyDataSetChanged()
                this.showErrorState()
            })
    }

    /**
     * Fetches the page after the stored seed and appends it to both lists in the same order, doing
     * nothing when uid is null. On error only the load-more spinner ends, so loaded rows stay and
     * the same seed is sent again next time.
     */
    @SuppressLint("CheckResult")
    private fun loadMoreMoments() {
        if (this.uid == null) {
            return
        }

        val uid = this.uid!!
        val queryLikeMomentReq = QueryLikeMomentReq()
        queryLikeMomentReq.tId = UserManager.getInstance().userId
        queryLikeMomentReq.uid = uid
        queryLikeMomentReq.lSeed = this.seed

        NS.get(UI::class.java).getLikeMomentList(queryLikeMomentReq)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe(Consumer<QueryMomentRsp> {
                this.seed = it.lSeed

                this.moments.addAll(it.lists)
                this.items.addAll(it.lists.map { momentInfo ->
                    MomentMapper.toMoment(momentInfo)
                })
                this.adapter.items = this.items
                this.adapter.notifyDataSetChanged()

                // The same -2 end marker as in refreshMoments, here marking load-more as having no
                // more data.
                if (this.seed == -2L) {
                    this.mBinding.refreshView.finishLoadMoreWithNoMoreData()
                } else {
                    this.mBinding.refreshView.finishLoadMore()
                }
            }, Consumer<Throwable> {
                KLog.error(TAG, it)
                this.mBinding.refreshView.finishLoadMore()
            })
    }

    /**
     * Auto-play is allowed for a position whose record has at least one video; position indexes
     * moments and must be in range.
     */
    override fun canAutoPlay(position: Int): Boolean {
        val ts = this.moments[position]
        return ts.tAttachment.vListData.getVVideo().isNotEmpty()
    }

    /**
     * Returns the first video's lVid as a string, paired with its playback URL from
     * VideoUrlResolver, or null when the post has no video.
     */
    override fun getPlayInfo(position: Int): Pair<String, String>? {
        val ts = this.moments[position]
        val vVideo = ts.tAttachment.vListData.vVideo
        val videoInfo = vVideo.getOrNull(0) ?: return null
        return Pair("${videoInfo.lVid}", VideoUrlResolver.getPlaybackUrl(videoInfo))
    }

    override fun getContentView(): Int {
        return R.layout.fragment_user_flavor_moments
    }

    /**
     * Code 3 gets the no-likes-yet text and code 2 the network error text; every other code gets
     * an empty string.
     */
    override fun getStateText(state: Int): String {
        return when (state) {
            3 -> "你还没有点过赞噢～"
            2 -> "网络错误"
            else -> ""
        }
    }

    /**
     * Icons for the same two codes, and 0 for all others.
     */
    override fun getStateIconRes(state: Int): Int {
        return when (state) {
            3 -> R.drawable.no_data_moment
            2 -> R.drawable.icon_network_error
            else -> 0
        }
    }

    /**
     * Shows the scroll-to-top button once the list has left its top, and hides it at the top.
     */
    class MomentScrollListener(
        private val listView: RecyclerView,
        private val fragment: UserFlavorMomentsFragment
    ) : RecyclerView.OnScrollListener() {

        /**
         * Example: with row 0 partly scrolled off and row 1 fully shown, the first fully visible
         * position is 1, so the button shows. With row 0 fully shown, both checks give 0 and the
         * button is hidden.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = this.listView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // This returns -1 when no item fits fully on screen; the first partly visible
                // item then decides.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0 || layoutManager.findFirstVisibleItemPosition() > 0) {
                    this.fragment.mBinding.btnScrollTop.visibility = View.VISIBLE
                } else {
                    this.fragment.mBinding.btnScrollTop.visibility = View.INVISIBLE
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    companion object {

        private const val EXTRA_UID = "EXTRA_UID"

        private const val TAG = "UserFlavorMomentsFragment"

        /**
         * Stores uid under EXTRA_UID in the arguments, where the lazy uid field reads it.
         */
        fun newInstance(uid: Long): UserFlavorMomentsFragment {
            return UserFlavorMomentsFragment().apply {
                val args = Bundle()
                args.putLong(EXTRA_UID, uid)
                this.arguments = args
            }
        }
    }
}
