/*
 * Shows the current user's topic browsing history. Ids come from TopicHistoryCache and are
 * resolved into TopicInfo through batch requests of at most 20 ids. Refresh runs loadTopics, which
 * fetches the first page and queues the remaining ids in topicIds. Load-more runs loadMoreTopics,
 * which takes the next 20 from that queue and appends the results to topics, the list the adapter
 * shows. Both requests are bound to the view lifecycle owner up to ON_DESTROY.
 */
package com.dallevex.top.user.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.TopicBatchReq
import com.duowan.topplayer.TopicInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.ItemUserTopicsBinding
import com.dallevex.top.databinding.RefreshViewLayoutBinding
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.cache.TopicHistoryCache
import com.dallevex.top.user.holder.TopicViewHolder
import kotlin.math.min

class UserHistoryTopicsFragment : BaseBindingFragment<RefreshViewLayoutBinding>() {

    companion object

    /**
     * Rows shown by the adapter, in history order. Replaced on refresh and appended on load-more.
     */
    private val topics = ArrayList<TopicInfo>()
    /**
     * Ids not yet requested. loadMoreTopics drains it from the front, and an empty queue means no
     * more data.
     */
    private val topicIds = ArrayList<Long>()

    override fun getContentView() = R.layout.fragment_user_history_topics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.refreshView.recyclerView.layoutManager = LinearLayoutManager(activity!!)
        mBinding.refreshView.recyclerView.adapter = adapter

        mBinding.refreshView.setOnRefreshListener { loadTopics() }
        mBinding.refreshView.setOnLoadMoreListener { loadMoreTopics() }

        mBinding.refreshView.autoRefresh()
    }

    override fun getLoadingView(): View? {
        return mBinding.refreshView.recyclerView
    }

    override fun getStateHelper(): BaseRenderer? {
        return SmartStateLayout(context!!, createStateViewBuilder(getLoadingView()!!))
    }

    /**
     * State 2 is the network-error case and 3 the empty-history case, matching the icons below.
     * Any other state gets no text.
     */
    override fun getStateText(state: Int): String {
        return when (state) {
            2 -> "网络错误"
            3 -> "你暂时没有浏览过话题噢~"
            else -> ""
        }
    }

    override fun getStateIconRes(state: Int): Int {
        return when (state) {
            2 -> R.drawable.icon_network_error
            3 -> R.drawable.no_data_moment
            else -> 0
        }
    }

    private val adapter = object : RecyclerView.Adapter<TopicViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
            val binding: ItemUserTopicsBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_user_topics, parent, false)
            return TopicViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return topics.size
        }

        // The click handler reads topics at the bound position when clicked. It reports that id
        // and opens the topic's details with the source "history".
        override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
            holder.bind(topics[position])
            holder.itemView.setOnClickListener {
                UmengEvent.user_click_topic_history.report("ID", topics[position].id)
                TopicDetailsActivity.start(activity!!, topics[position].id, "history")
            }
        }
    }

    private fun loadTopics() {
        // Local copy of the whole history as Longs, newest first. It shadows the field, which is
        // set from it only after the request succeeds.
        val topicIds = ArrayList(TopicHistoryCache.getTopicIds().map { it.toLong() })
        // At most 20 ids: a history of 45 gives a first page of indices 0..19.
        val firstPageIds = ArrayList(topicIds.subList(0, min(20, topicIds.size)))
        // With no history at all, the request is skipped and the empty state is shown.
        if (firstPageIds.isEmpty()) {
            mBinding.refreshView.finishRefreshWithNoMoreData()
            showEmptyState()
            return
        }
        val req = TopicBatchReq().apply { ids = firstPageIds }
        NS.get(UI::class.java)
            .getTopicBatch(req)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                { rsp ->
                    val resultList = mutableListOf<TopicInfo>()
                    // Results are collected by walking the requested ids, so the order follows the
                    // history, not the response. Ids the server did not return are dropped.
                    firstPageIds.forEach { topicId ->
                        rsp.topics.find { it.id == topicId }?.let {
                            resultList.add(it)
                        }
                    }
                    // The queue becomes every history id minus this page, so 45 ids leave 25
                    // pending.
                    this.topicIds.clear()
                    this.topicIds.addAll(topicIds)
                    firstPageIds.forEach { this.topicIds.remove(it) }
                    this.topics.clear()
                    this.topics.addAll(resultList)
                    adapter.notifyDataSetChanged()
                    // Whether more data exists is decided by the queue, not by how many topics
                    // came back.
                    if (this.topicIds.isEmpty()) {
                        mBinding.refreshView.finishRefreshWithNoMoreData()
                    } else {
                        mBinding.refreshView.finishRefresh()
                    }
                    // A page whose ids all went missing from the response still shows the empty
                    // state.
                    if (this.topics.isEmpty()) {
                        showEmptyState()
                    } else {
                        showContentState()
                    }
                },
                { t ->
                    KLog.error("UserHistoryTopicsFragment", t)
                    // On failure the shown list is cleared, but the queue keeps what it held
                    // before.
                    mBinding.refreshView.finishRefresh()
                    topics.clear()
                    adapter.notifyDataSetChanged()
                    showErrorState()
                }
            )
    }

    private fun loadMoreTopics() {
        // Takes the next batch of up to 20 ids from the queue front. With 25 pending, this call
        // takes 20 and a later one takes the last 5.
        val nextPageIds = ArrayList(topicIds.subList(0, min(20, topicIds.size)))
        val req = TopicBatchReq().apply { ids = nextPageIds }
        NS.get(UI::class.java)
            .getTopicBatch(req)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                { rsp ->
                    val resultList = mutableListOf<TopicInfo>()
                    nextPageIds.forEach { topicIds ->
                        rsp.topics.find {
                            it.id == topicIds
                        }?.let {
                            resultList.add(it)
                        }
                    }
                    // The page leaves the queue only on success. After an error it stays, so the
                    // next load-more requests the same ids again.
                    nextPageIds.forEach {
                        this.topicIds.remove(it)
                    }
                    topics.addAll(resultList)
                    adapter.notifyDataSetChanged()
                    // Once the queue is empty, the load-more footer reports no more data.
                    if (this.topicIds.isEmpty()) {
                        mBinding.refreshView.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshView.finishLoadMore()
                    }
                },
                { t ->
                    KLog.error("UserHistoryTopicsFragment", t)
                    mBinding.refreshView.finishLoadMore()
                }
            )
    }
}
