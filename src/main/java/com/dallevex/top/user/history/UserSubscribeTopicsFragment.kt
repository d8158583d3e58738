/*
 * Shows a paged list of the topics the current user follows, loaded from the getFollowTopic
 * service 20 at a time. Pull-to-refresh runs requestFirstPage, which replaces the list, and
 * load-more runs requestNextPage, which appends to it. Both share the topics list behind the
 * adapter and the page counter: the first-page request sets the counter and the next-page request
 * reads and advances it. onViewCreated must run first, since it wires both listeners and starts
 * the first load. Each request is disposed when the view lifecycle reaches ON_DESTROY.
 */
package com.dallevex.top.user.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.GetFollowTopicReq
import com.duowan.topplayer.GetFollowTopicRsp
import com.duowan.topplayer.PageVo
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
import com.dallevex.top.databinding.ConstraintRefreshBinding
import com.dallevex.top.databinding.ItemMomentBinding2
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.holder.TopicViewHolder

class UserSubscribeTopicsFragment : BaseBindingFragment<ConstraintRefreshBinding>() {

    companion object {
        private const val TAG = "UserSubscribeTopicsFragment"
    }

    /**
     * Backing list for the adapter; it is replaced on refresh and extended on load-more.
     */
    private val topics = arrayListOf<TopicInfo>()
    /**
     * The page number that the next load-more will request. After a full first page it is 2.
     */
    private var page = 1

    /**
     * Binds each row to topics by position. A row click reports the topic id and opens its detail
     * screen with the "myfollow" source tag.
     */
    private val adapter = object : RecyclerView.Adapter<TopicViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
            val itemView = DataBindingUtil.inflate<ItemMomentBinding2>(LayoutInflater.from(activity), R.layout.item_user_topics, parent, false)
            return TopicViewHolder(itemView)
        }

        override fun getItemCount(): Int = topics.size

        override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
            holder.bind(topics[position])
            holder.itemView.setOnClickListener {
                UmengEvent.user_click_topic_myfollowtopic.report("ID", topics[position].id)
                TopicDetailsActivity.start(activity!!, topics[position].id, "myfollow")
            }
        }
    }

    override fun getContentView(): Int = R.layout.fragment_user_subscribe_topics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.refreshView.recyclerView.layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        mBinding.refreshView.recyclerView.adapter = adapter
        mBinding.refreshView.setOnRefreshListener {
            requestFirstPage()
        }
        mBinding.refreshView.setOnLoadMoreListener {
            requestNextPage()
        }
        // autoRefresh fires the refresh listener, so the initial load also goes through
        // requestFirstPage.
        mBinding.refreshView.autoRefresh()
    }

    override fun getLoadingView(): View? {
        return mBinding.refreshView.recyclerView
    }

    override fun getStateHelper(): BaseRenderer? {
        // The state views are built around the recycler view returned by getLoadingView. context!!
        // requires the fragment to be attached.
        return SmartStateLayout(context!!, createStateViewBuilder(getLoadingView()!!))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestFirstPage() {
        val req = GetFollowTopicReq()
        req.tId = UserManager.getInstance().userId
        req.uid = UserManager.getInstance().uid
        req.page = PageVo()
        req.page.iPageNum = 1
        req.page.iPageSize = 20
        NS.get(UI::class.java).getFollowTopic(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    val rsp: GetFollowTopicRsp = it
                    topics.clear()
                    topics.addAll(rsp.topics)
                    adapter.notifyDataSetChanged()

                    // A page shorter than the page size marks the end of the list. For example,
                    // with 35 followed topics the first call returns 20, so page becomes 2.
                    // Load-more then asks for page 2 and gets 15, which is below 20, so
                    // no-more-data is shown.
                    if (rsp.topics.size < 20) {
                        page = 1
                        mBinding.refreshView.finishRefreshWithNoMoreData()
                    } else {
                        page = 2
                        mBinding.refreshView.finishRefresh()
                    }

                    // The empty state is chosen from the replaced list, so a refresh that returns
                    // nothing clears any earlier content.
                    if (topics.isNullOrEmpty()) {
                        showEmptyState()
                    } else {
                        showContentState()
                    }
                }, {
                    KLog.error(TAG, it)
                    mBinding.refreshView.finishRefresh()
                    // The list is cleared on failure so the error state is not shown over stale
                    // rows.
                    topics.clear()
                    adapter.notifyDataSetChanged()
                    showErrorState()
                })
    }

    private fun requestNextPage() {
        val req = GetFollowTopicReq()
        req.tId = UserManager.getInstance().userId
        req.uid = UserManager.getInstance().uid
        req.page = PageVo()
        req.page.iPageNum = page
        req.page.iPageSize = 20
        NS.get(UI::class.java).getFollowTopic(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    val rsp: GetFollowTopicRsp = it
                    // a further page is appended to the topics already shown
                    topics.addAll(rsp.topics)
                    adapter.notifyDataSetChanged()

                    if (rsp.topics.size < 20) {
                        mBinding.refreshView.finishLoadMoreWithNoMoreData()
                    } else {
                        // page only advances after a full page. If a load-more fails, page is
                        // unchanged, so the next load-more asks for the same page again and the
                        // rows already shown stay.
                        page++
                        mBinding.refreshView.finishLoadMore()
                    }
                }, {
                    KLog.error(TAG, it)
                    mBinding.refreshView.finishLoadMore()
                })
    }

    /**
     * State type 3 gets the no-followed-topics text and type 2 gets the network-error text. These
     * match the icons in getStateIconRes. Any other type gets an empty string.
     */
    override fun getStateText(type: Int): String {
        return when (type) {
            3 -> "你暂时没有关注的话题噢~"
            2 -> "网络错误"
            else -> ""
        }
    }

    @DrawableRes
    override fun getStateIconRes(type: Int): Int {
        // Types without a mapping return 0, which is never a valid drawable resource id.
        return when (type) {
            3 -> R.drawable.no_data_moment
            2 -> R.drawable.icon_network_error
            else -> 0
        }
    }
}
