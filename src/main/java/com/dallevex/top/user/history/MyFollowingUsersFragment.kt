/*
 * Shows the signed-in user's followed users in a pull-to-refresh list with load-more, fetched page
 * by page from the remote UI service. Resuming the fragment or pulling to refresh calls
 * loadFirstPage, which replaces followingUsers and sets pageNum. Load-more calls loadNextPage,
 * which appends rows and advances pageNum. FollowingAdapter renders followingUsers directly. A
 * follow tap changes the row's relation locally first, then sends the request and restores the old
 * value if it fails; every request is disposed when the view is destroyed.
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
import com.duowan.topplayer.PageVo
import com.duowan.topplayer.RelationshipByPageReq
import com.duowan.topplayer.RelationshipInfo
import com.duowan.topplayer.RelationshipReq
import com.duowan.topplayer.RelationshipRsp
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.CommonRefreshBindingBase
import com.dallevex.top.databinding.FollowButtonsBinding
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.UserProfileActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer

class MyFollowingUsersFragment : BaseBindingFragment<CommonRefreshBindingBase>(){
    companion object {
        private const val TAG = "MyFollowingUsersFragment"
        /**
         * Sets the size of each request and also marks the end of the list: a response with fewer
         * rows than this means there are no further pages.
         */
        private const val PAGE_SIZE = 20
    }



    override fun getContentView() = R.layout.fragment_my_following_users

    /**
     * The adapter reads this list directly, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private val followingUsers = ArrayList<RelationshipInfo>()
    /**
     * Page that loadNextPage will request next; loadFirstPage sets it, and it only moves forward
     * after a full page arrives.
     */
    private var pageNum = 1
    private val adapter = FollowingAdapter()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a profile screen reloads the list from page 1.
        loadFirstPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is not attached, which is why this is done in
        // onViewCreated.
        mBinding.refreshView.recyclerView.layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        mBinding.refreshView.recyclerView.adapter = adapter
        mBinding.refreshView.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                loadFirstPage()
            }
        })
        mBinding.refreshView.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                loadNextPage()
            }
        })
        // onResume loads the first page; this only shows the refresh header meanwhile
        mBinding.refreshView.autoRefreshAnimationOnly()
    }

    override fun getLoadingView(): View {
        return mBinding.refreshView.recyclerView
    }

    override fun getStateHelper(): BaseRenderer? {
        // The state layout wraps the recycler view from getLoadingView, so the empty and error
        // states replace the list in the same place.
        return SmartStateLayout(
            context!!,
            createStateViewBuilder(getLoadingView()!!)
        )
    }

    private fun loadFirstPage() {
        val r = RelationshipByPageReq().apply {
            tId = UserManager.getInstance().userId
            uid = UserManager.getInstance().uid
            page = PageVo().apply{
                iPageNum = 1
                iPageSize = PAGE_SIZE
            }
        }
        // Always asks for page 1, whatever pageNum is, and replaces the list rather than appending
        // to it.
        NS.get(UI::class.java).getFolloweringByPage(r)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe({ resp ->
                followingUsers.clear()
                followingUsers.addAll(resp.relations)
                adapter.notifyDataSetChanged()
                // Example: 20 rows set pageNum to 2 and keep load-more enabled; 7 rows reset
                // pageNum to 1 and turn off load-more.
                if (resp.relations.size < PAGE_SIZE){
                    pageNum = 1
                    mBinding.refreshView.finishRefreshWithNoMoreData()
                }else{
                    pageNum = 2
                    mBinding.refreshView.finishRefresh()
                }
                if (followingUsers.isEmpty()){
                    showEmptyState()
                }else {
                    showContentState()
                }
            }, {
                // Existing rows are dropped on failure, so the error state never shows above stale
                // rows.
                KLog.error(TAG, it)
                mBinding.refreshView.finishRefresh()
                followingUsers.clear()
                adapter.notifyDataSetChanged()
                showErrorState()
            })

    }

    private fun loadNextPage() {
        val r = RelationshipByPageReq().apply {
            tId = UserManager.getInstance().userId
            uid = UserManager.getInstance().uid
            page = PageVo().apply{
                // pageNum is left unchanged after a failure or a short page, so a retry asks for
                // the same page again.
                iPageNum = pageNum
                iPageSize = PAGE_SIZE
            }
        }
        NS.get(UI::class.java).getFolloweringByPage(r)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe({ resp ->
                followingUsers.addAll(resp.relations)
                adapter.notifyDataSetChanged()
                if (resp.relations.size < PAGE_SIZE){
                    // A short page ends load-more without advancing pageNum; a full page advances
                    // it, for example from 2 to 3.
                    mBinding.refreshView.finishLoadMoreWithNoMoreData()
                }else{
                    pageNum ++
                    mBinding.refreshView.finishLoadMore()
                }
            }, {
                KLog.error(TAG, it)
                mBinding.refreshView.finishLoadMore()
            })
    }

    /**
     * Only the buttons for relation 0 and 2 call this, so 0 becomes 1 and 2 becomes 3. r keeps the
     * prior value so it can be restored if the request fails.
     */
    private fun toggleFollow(previous: RelationshipInfo) {
        // Update the ui first.
        val r = previous.relation
        if (previous.relation == 2) {
            previous.relation = 3
        } else {
            previous.relation = 1
        }
        adapter.notifyDataSetChanged()
        // Sync with server.
        val second = RelationshipReq().apply {
            // Targets the row's followed user through uid2; the relation change shown in the UI
            // comes from the local update above, not from the response.
            type = 0
            uid = UserManager.getInstance().uid
            tId = UserManager.getInstance().userId
            uid2 = previous.followedUid.uid
        }
        NS.get(UI::class.java).follow(second)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe(FollowResultConsumer, Consumer {
                KLog.error(TAG, it)
                // Puts the relation back to its value from before the tap and redraws, so the row
                // matches the server again.
                previous.relation = r
                adapter.notifyDataSetChanged()
            })
    }

    /**
     * State 3 gets the empty-list icon and state 2 the network-error icon; any other state gets
     * resource 0.
     */
    override fun getStateIconRes(state: Int): Int {
        return when (state) {
            3 -> R.drawable.no_data_moment
            2 -> R.drawable.icon_network_error
            else -> 0
        }
    }

    override fun getStateText(state: Int): String {
        // Uses the same state numbers as getStateIconRes; other states get blank text.
        return when (state) {
            3 -> "你暂时没有关注的用户噢~"
            2 -> "网络错误"
            else -> ""
        }
    }

    /**
     * On success it only logs, because the row was already updated before the request. As an
     * object it holds no reference to the fragment.
     */
    private object FollowResultConsumer : Consumer<RelationshipRsp> {
        override fun accept(p: RelationshipRsp) {
            logFollowSuccess(p)
        }

        private fun logFollowSuccess(data: RelationshipRsp) {
            KLog.info("MyFollowingUsersFragment", "follow success")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Declared inner so its click handlers can call the fragment's toggleFollow and read its
     * fields.
     */
    inner class FollowingViewHolder(private val binding: FollowButtonsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: RelationshipInfo) {
            binding.imgAvatar.loadCircle(item.followedUid.avatarUrl)
            binding.txtName.text = item.followedUid.nickname
            // For relation 0 to 3, exactly one of the four buttons is visible; any other value
            // hides all four. INVISIBLE keeps their layout space.
            binding.btnFollowEachFollowing.visibility = if (item.relation == 3) View.VISIBLE else View.INVISIBLE
            binding.btnFollowOtherFollowing.visibility = if (item.relation == 2) View.VISIBLE else View.INVISIBLE
            binding.btnFollowSelfFollowing.visibility = if (item.relation == 1) View.VISIBLE else View.INVISIBLE
            binding.btnFollowNoFollowing.visibility = if (item.relation == 0) View.VISIBLE else View.INVISIBLE
            // Only these two buttons get click handlers here; the other two respond to no taps in
            // this code.
            binding.btnFollowNoFollowing.setOnClickListener {
                UmengEvent.user_click_follow_myfollowuser.report("status", 2)
                toggleFollow(item)
            }
            binding.btnFollowOtherFollowing.setOnClickListener {
                UmengEvent.user_click_follow_myfollowuser.report("status", 4)
                toggleFollow(item)
            }
        }
    }


    inner class FollowingAdapter : RecyclerView.Adapter<FollowingViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingViewHolder {
            val binding = DataBindingUtil.inflate<FollowButtonsBinding>(
                LayoutInflater.from(activity),
                R.layout.item_my_following_user, parent, false
            )
            return FollowingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FollowingViewHolder, position: Int) {
            // Holders are reused, so bindItem resets every button's visibility and listener on
            // each bind.
            holder.bindItem(followingUsers[position])
            holder.itemView.setOnClickListener {
                //umeng
                UmengEvent.user_click_user_myfollowuser.report("UID", followingUsers[position].followedUid.uid)
                UmengEvent.sys_show_personalpage.report("UID", followingUsers[position].followedUid.uid, "from", "myfollow")
                UserProfileActivity.start(activity!!, followingUsers[position].followedUid.uid)
            }
        }

        /**
         * Count comes straight from the shared list, so it stays correct only while every change
         * to the list is followed by a notify call.
         */
        override fun getItemCount(): Int = followingUsers.size
    }
}
