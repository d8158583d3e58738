/*
 * Shows the signed-in user's followers as a paged list with pull-to-refresh and load-more. A
 * refresh, run from onStart and from the pull gesture, requests page 1 with 20 items and replaces
 * `followers`; load-more appends the page stored in `page`. `followers` is shared with the
 * adapter, so each change is followed by notifyDataSetChanged. Tapping an active follow button
 * changes `relation` at once, sends a follow request and restores the old value if it fails.
 */
package com.dallevex.top.user.activity

import android.content.Context
import android.content.Intent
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
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.CommonRefreshBaseBinding
import com.dallevex.top.databinding.FollowButtonsBinding
import com.dallevex.top.user.UserManager
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.ArrayList

/**
 * The base class supplies the binding, state rendering and the hooks overridden below; `page`
 * carries paging between the refresh and load-more paths.
 */
class UserFollowersActivity : BaseDataBindingActivity<CommonRefreshBaseBinding>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, UserFollowersActivity::class.java)
        }
    }

    /**
     * 粉丝列表
     */
    private val followers = ArrayList<RelationshipInfo>()

    /**
     * 下一次需要加载的页码
     */
    private var page = 1

    private val adapter = FollowersAdapter()

    override fun initViews(savedInstanceState: Bundle?) {
        UmengEvent.sys_show_myfans.report()
        setTitleText("我的粉丝")
        binding.content.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.content.recyclerView.adapter = adapter
        binding.content.setOnRefreshListener(OnRefreshListener {
            initStateView()
        })
        binding.content.setOnLoadMoreListener(OnLoadMoreListener {
            loadNextPage()
        })
        // onStart loads the first page; this only shows the refresh header meanwhile
        binding.content.autoRefreshAnimationOnly()
    }

    /**
     * Reloads page 1 each time the screen becomes visible, so returning from a profile shows fresh
     * relations and restarts paging.
     */
    override fun onStart() {
        super.onStart()
        initStateView()
    }

    override fun getLoadingView(): View? = binding.content

    override fun getStateHelper(): BaseRenderer? = SmartStateLayout(this, createStateViewBuilder(getLoadingView()!!))
    override fun getLayoutId(): Int = R.layout.activity_user_followers
    /**
     * Only states 2 and 3 have text; any other state gets an empty string.
     */
    override fun getStateText(state: Int): String {
        return when (state) {
            2 -> "网络错误"
            3 -> "你暂时没有粉丝噢~"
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

    /**
     * Loads page 1 and replaces the list; whatever its name, it is the refresh path for both
     * onStart and pull-to-refresh.
     */
    private fun initStateView() {
        val req = RelationshipByPageReq()
        req.tId = UserManager.getInstance().userId
        req.uid = UserManager.getInstance().uid
        req.page = PageVo()
        req.page.iPageNum = 1
        req.page.iPageSize = 20

        NS.get(UI::class.java).getFollowersByPage(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({ rsp ->
                    followers.clear()
                    followers.addAll(rsp.relations)
                    adapter.notifyDataSetChanged()
                    // A short page means nothing follows: 7 items keep `page` at 1 and end paging,
                    // while a full 20 sets `page` to 2 so load-more asks for page 2 next.
                    if (rsp.relations.size < 20) {
                        page = 1
                        binding.content.finishRefreshWithNoMoreData()
                    } else {
                        page = 2
                        binding.content.finishRefresh()
                    }
                    // Chosen after the data is in place, so an empty first page shows the
                    // no-followers state instead of a blank list.
                    if (followers.isEmpty()) {
                        showEmptyState()
                    } else {
                        showContentState()
                    }
                }, { e ->
                    KLog.error("UserFollowersActivity", e)
                    binding.content.finishRefresh()
                    // The list is cleared on failure so the error state is not shown over rows
                    // from an earlier load.
                    followers.clear()
                    adapter.notifyDataSetChanged()
                    showErrorState()
                })
    }

    /**
     * Appends the page in `page` without clearing; it relies on initStateView having set `page` to
     * 2 after a full first page.
     */
    private fun loadNextPage() {
        val req = RelationshipByPageReq()
        req.tId = UserManager.getInstance().userId
        req.uid = UserManager.getInstance().uid
        req.page = PageVo()
        req.page.iPageNum = page
        req.page.iPageSize = 20

        NS.get(UI::class.java).getFollowersByPage(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({ rsp ->
                    followers.addAll(rsp.relations)
                    adapter.notifyDataSetChanged()
                    // `page` only advances after a full page, so the next pull asks for the
                    // following one; a short page ends paging and leaves `page` as is.
                    if (rsp.relations.size < 20) {
                        binding.content.finishLoadMoreWithNoMoreData()
                    } else {
                        page++
                        binding.content.finishLoadMore()
                    }
                }, { e ->
                    KLog.error("UserFollowersActivity", e)
                    // `page` is unchanged on failure, so the next load-more retries the same page
                    // number.
                    binding.content.finishLoadMore()
                })
    }

    inner class FollowersAdapter : RecyclerView.Adapter<FollowerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
            val binding = DataBindingUtil.inflate<FollowButtonsBinding>(LayoutInflater.from(this@UserFollowersActivity),
                    R.layout.item_my_following_user, parent, false)
            return FollowerViewHolder(binding)
        }

        /**
         * The click listener reads `followers` with the bound position, reporting two events and
         * then opening the profile of that row's `followedUid`.
         */
        override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
            holder.bind(followers[position])
            holder.itemView.setOnClickListener {
                UmengEvent.user_click_user_myfans.report("UID",followers[position].followedUid.uid)
                UmengEvent.sys_show_personalpage.report("UID",followers[position].followedUid.uid,"from","myfans")
                UserProfileActivity.start(this@UserFollowersActivity, followers[position].followedUid.uid)
            }
        }

        override fun getItemCount(): Int = followers.size
    }

    inner class FollowerViewHolder(private val binding: FollowButtonsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RelationshipInfo) {
            binding.imgAvatar.loadCircle(item.followedUid.avatarUrl)
            binding.txtName.text = item.followedUid.nickname
            // For relation values 0 to 3 exactly one of the four buttons is visible; INVISIBLE
            // keeps their layout space, and any other value hides all four.
            binding.btnFollowEachFollowing.visibility = if (item.relation == 3) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.btnFollowOtherFollowing.visibility = if (item.relation == 2) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.btnFollowSelfFollowing.visibility = if (item.relation == 1) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.btnFollowNoFollowing.visibility = if (item.relation == 0) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // Only the buttons shown for relations 0 and 2 get click listeners here.
            binding.btnFollowNoFollowing.setOnClickListener {
                UmengEvent.user_click_follow_myfollowuser.report("status", 2)
                changeRelation(item)
            }
            binding.btnFollowOtherFollowing.setOnClickListener {
                UmengEvent.user_click_follow_myfollowuser.report("status", 4)
                changeRelation(item)
            }
        }
    }

    /**
     * Applies the new relation to the row before the request so the button changes at once; the
     * captured old value lets the error path undo it.
     */
    private fun changeRelation(info: RelationshipInfo) {
        // 先更新界面上的关注状态，请求失败时恢复
        val lastRelation = info.relation
        // For example 2 becomes 3 and 0 becomes 1; since only those two buttons call this, no
        // other input arrives from the rows.
        val newRelation = if (info.relation == 2) {
            3
        } else {
            1
        }
        info.relation = newRelation
        adapter.notifyDataSetChanged()
        val req = RelationshipReq()
        req.tId = UserManager.getInstance().userId
        req.type = 0
        req.uid = UserManager.getInstance().uid
        req.uid2 = info.followedUid.uid
        NS.get(UI::class.java).follow(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(FollowResultConsumer.instance, { e ->
                    KLog.error("UserFollowersActivity", e)
                    // Restores the value captured before the change and rebinds, so the row shows
                    // its earlier button again.
                    info.relation = lastRelation
                    adapter.notifyDataSetChanged()
                })
    }
}
