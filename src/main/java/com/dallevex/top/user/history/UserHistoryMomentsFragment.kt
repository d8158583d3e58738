/*
 * Shows the signed-in user's browsing history of moments as a paged, auto-playing list with
 * pull-to-refresh and load-more. Ids come from MomentHistoryCache and are fetched from the UI
 * service in pages of up to 20 through getMomentBatch. refresh() rebuilds the first page and the
 * queue of unfetched ids, and schedulePlay() fetches the next page from that queue and appends it.
 * momentItems is the one list the adapter renders, and topMoments is filled alongside it. Autoplay
 * hooks and empty or error state views read those same lists.
 */
package com.dallevex.top.user.history

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.topplayer.QueryMomentBatchReq
import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.RefreshViewBinding
import com.dallevex.top.moment.EmptyMomentActionListener
import com.dallevex.top.moment.MomentActionHandler
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.adapter.MomentItemAdapter
import com.dallevex.top.moment.autoplay.AutoPlayFragment
import com.dallevex.top.moment.autoplay.MomentImageViewerFragment
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.cache.MomentHistoryCache
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class UserHistoryMomentsFragment : AutoPlayFragment<RefreshViewBinding>() {

    companion object {
        private const val TAG = "UserHistoryMomentsFragment"
    }

    /**
     * Assigned in onViewCreated before the item action listener is built, because that listener's
     * handler reads it with !! when it is created.
     */
    private var viewModel: MomentActionViewModel? = null
    /**
     * Holds the raw server records in the same order as momentItems, cleared on refresh and
     * appended on load-more.
     */
    private val topMoments = ArrayList<TopMomentInfo>()
    /**
     * This same instance is handed to the adapter and then changed in place, so each
     * notifyDataSetChanged shows its current contents.
     */
    private val momentItems = ArrayList<MomentItemBean>()
    // History ids that have not been loaded yet
    private val historyIds = arrayListOf<String>()
    private val cachedIds = arrayListOf<String>()
    private val adapter = MultiTypeAdapter()
    private val topicClickListener: View.OnClickListener = TopicClickListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the EmptyMomentActionListener object below, whose actionHandler
        // initializer dereferences viewModel!!.
        viewModel = MomentActionViewModel(activity!!.application)
        mBinding.refreshView.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        val momentAdapter = MomentItemAdapter()
        momentAdapter.onItemClickListener = ArticleClickListener
        momentAdapter.actionListener = object : EmptyMomentActionListener() {

            // Built once per listener, so every like, follow, share and display event goes through
            // the same handler and view model.
            private val actionHandler: MomentActionHandler? = MomentActionHandler(viewModel!!)

            override fun onLikeClick(liked: Boolean, flavorView: TextView, momentBean: MomentItemBean) {
                actionHandler?.onLikeClick(liked, flavorView, momentBean)
            }

            override fun onFollowClick(followCtl: View, momentBean: MomentItemBean) {
                actionHandler?.onFollowClick(followCtl, momentBean)
            }

            override fun onShareClick(flavorType: View, item: MomentItemBean) {
                actionHandler?.onShareClick(flavorType, item)
            }

            // Besides forwarding to the handler, this builds a share dialog from ShareUrls.postUrl
            // plus the moment id, with its title and thumbnail, and shows it on the child fragment
            // manager.
            override fun onItemDisplayed(item: MomentItemBean) {
                actionHandler?.onItemDisplayed(item)
                val momentId = item.momentId
                val thumb = item.sShareThumb
                val title = item.momentTitle
                ThirdShareDialog.create(
                    ShareUrls.postUrl + momentId,
                    title,
                    thumb,
                    getString(R.string.share_content_article),
                    null
                ).show(childFragmentManager, ThirdShareDialog::class.java.simpleName)
            }
        }
        momentAdapter.imageClickListener = { item, position ->
            MomentImageViewerFragment.newInstance(activity!!.supportFragmentManager, item, position)
        }
        // Registers momentAdapter with the MultiTypeAdapter so the mapped MomentItemBean rows get
        // its view binding.
        MomentMapper.bindAdapter(adapter, momentAdapter)

        adapter.items = momentItems
        mBinding.refreshView.recyclerView.adapter = adapter

        // Pull-to-refresh throws away the loaded pages and starts again from the first 20 cached
        // ids.
        mBinding.refreshView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

        })
        // Load-more fetches the next page from historyIds through schedulePlay.
        mBinding.refreshView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                schedulePlay()
            }
        })
        setRecyclerView(mBinding.refreshView.recyclerView)
        // Starts the refresh animation, which calls onRefresh and therefore refresh() for the
        // first load.
        mBinding.refreshView.autoRefresh()
    }


    override fun getLoadingView(): View? {
        return mBinding.refreshView.recyclerView
    }

    override fun getStateHelper(): BaseRenderer {
        // The state layout wraps the recycler view, so the empty, error and content states replace
        // the list area.
        return SmartStateLayout(context!!, createStateViewBuilder(getLoadingView()!!))
    }

    private fun refresh() {
        // Copies the cached ids so later changes to the cache do not affect this page or the queue
        // built from it.
        val allList = ArrayList(MomentHistoryCache.getMomentIds())
        // Takes at most the first 20 ids. With 45 cached ids this requests indices 0 to 19, and
        // with 7 ids it requests all 7.
        val pageList = ArrayList(allList.subList(0, 20.coerceAtMost(allList.size)))
        // With no history there is nothing to request, so the list is marked as having no more
        // data and the empty state is shown.
        if (pageList.isEmpty()) {
            mBinding.refreshView.finishRefreshWithNoMoreData()
            showEmptyState()
            return
        }
        val req = QueryMomentBatchReq()
        req.tId = UserManager.getInstance().userId
        req.momids = pageList
        NS.get(UI::class.java)
            .getMomentBatch(req)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe({
                // Walks the requested ids rather than the response, so rows keep the cache order
                // however the server orders them.
                val serverList = ArrayList<TopMomentInfo>()
                for (sMomid in req.momids) {
                    var topInfo = it.lists.firstOrNull { rsp -> TextUtils.equals(rsp.sMomid, sMomid) }
                    // An id with no matching record in the response is skipped, so a page can hold
                    // fewer than 20 rows.
                    topInfo = topInfo ?: continue
                    serverList.add(topInfo)
                }
                // Rebuilds the queue as all cached ids minus this page. With 45 ids, 25 stay
                // queued.
                historyIds.clear()
                historyIds.addAll(allList)
                // remove drops only the first matching occurrence, so an id listed twice in the
                // cache stays queued once.
                for (sMomid in req.momids) {
                    historyIds.remove(sMomid)
                }
                topMoments.clear()
                topMoments.addAll(serverList)
                momentItems.clear()
                momentItems.addAll(serverList.map {ret -> MomentMapper.toMoment(ret) })
                adapter.items = momentItems
                adapter.notifyDataSetChanged()
                // Load-more stays enabled only while ids are still queued.
                if (historyIds.isEmpty()) {
                    mBinding.refreshView.finishRefreshWithNoMoreData()
                } else {
                    mBinding.refreshView.finishRefresh()
                }
                // Chooses the state from the records actually returned, not the ids requested, so
                // a page with no matches shows the empty state.
                if (topMoments.isEmpty()) {
                    showEmptyState()
                } else {
                    showContentState()
                }
            }, {
                // On failure the refresh indicator is stopped and the error state is shown.
                // historyIds keeps its previous contents.
                KLog.error(TAG, it)
                mBinding.refreshView.finishRefresh()
                topMoments.clear()
                adapter.notifyDataSetChanged()
                showErrorState()
            })
    }


    private fun schedulePlay() {
        val req = QueryMomentBatchReq()
        req.tId = UserManager.getInstance().userId
        // Takes the next up to 20 queued ids. With 25 queued, this call takes 20 and the following
        // one takes the last 5.
        req.momids = ArrayList(historyIds.subList(0, 20.coerceAtMost(historyIds.size)))
        NS.get(UI::class.java)
            .getMomentBatch(req)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe({
                val serverList = ArrayList<TopMomentInfo>()
                for (sMomid in req.momids) {
                    var topInfo = it.lists.firstOrNull { rsp -> TextUtils.equals(rsp.sMomid, sMomid) }
                    topInfo = topInfo ?: continue
                    serverList.add(topInfo)
                }
                // The requested ids leave the queue even when the server returned no record for
                // them, so they are not requested again.
                for (sMomid in req.momids) {
                    historyIds.remove(sMomid)
                }
                // New rows are appended to both lists, keeping them aligned with earlier pages.
                topMoments.addAll(serverList)
                momentItems.addAll(serverList.map {ret -> MomentMapper.toMoment(ret) })
                adapter.items = momentItems
                adapter.notifyDataSetChanged()
                // When the queue is empty, the footer switches to no-more-data and load-more stops
                // firing.
                if (historyIds.isEmpty()) {
                    mBinding.refreshView.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshView.finishLoadMore()
                }
            }, {
                // On failure only the footer is stopped. The queue is unchanged, so the next
                // load-more asks for the same ids.
                KLog.error(TAG, it)
                mBinding.refreshView.finishLoadMore()
            })
    }

    override fun canAutoPlay(position: Int): Boolean {
        // A position outside the list yields false rather than throwing. Only items whose
        // analyticsType is "video" may autoplay.
        return momentItems.getOrNull(position)?.let { it.analyticsType == "video" } ?: false
    }

    override fun getPlayInfo(position: Int): Pair<String, String>? {
        // Gives the (videoId, videoUrl) pair for the row, or null when the position has no item.
        return momentItems.getOrNull(position)?.let { Pair(it.videoId, it.videoUrl) }
    }

    // 2: network error, 3: no data
    override fun getStateText(state: Int): String {
        // Other states get an empty string.
        return when (state) {
            2 -> "网络错误"
            3 -> "你暂时没有浏览过帖子噢~"
            else -> ""
        }
    }

    override fun getStateIconRes(state: Int): Int {
        // Any other state returns 0 as the icon resource.
        return when (state) {
            2 -> R.drawable.icon_network_error
            3 -> R.drawable.no_data_moment
            else -> 0
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_user_history_moments
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the topic page only when the clicked view's tag holds a Long topic id.
     */
    private object TopicClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            (v.tag as? Long)?.also { topicId ->
                TopicDetailsActivity.start(v.context, topicId, "history")
            }
        }
    }

    /**
     * Reads the MomentItemBean from the clicked view's tag and opens its detail page with source
     * "history". Views without such a tag are ignored.
     */
    private object ArticleClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
            val item = v.tag as? MomentItemBean ?: return
            DetailActivity.startDetailActivity(v.context, item.momentId, "history")
        }
    }
}
