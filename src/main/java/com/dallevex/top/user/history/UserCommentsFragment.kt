/*
 * Shows a paged list of comments written by the user whose id comes from the fragment arguments,
 * with one row per comment. The comments list is the only data the adapter reads. Refresh and
 * load-more on the refresh view call refreshComments and loadMoreComments: a refresh sends seed 0
 * and replaces the list, while load-more sends the stored seed and appends. When the shown uid
 * equals the signed-in user's uid, rows show a status label and a menu icon that leads to a delete
 * popup and a confirm dialog. Every network subscription is disposed at the view lifecycle's
 * ON_DESTROY.
 */
package com.dallevex.top.user.history

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.TopCommentDetailInfo
import com.duowan.topplayer.TopDelCommentReq
import com.duowan.topplayer.TopGetCommentDetailListReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.core.view.NormalDialog
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.FragmentUserCommentsBinding
import com.dallevex.top.databinding.ItemUserCommentBinding
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.TimeFormatUtils

/**
 * 我的评论
 */
class UserCommentsFragment : BaseBindingFragment<FragmentUserCommentsBinding>() {

    /**
     * Paging cursor taken from the last response. A refresh ignores it and sends 0, load-more
     * sends it back, and a returned value of -2 marks the end of the list.
     */
    private var seed = 0L

    /**
     * Read once, on first access. A missing key gives 0L, so this is null only when no arguments
     * bundle was set. Most own-profile versus other-profile checks compare it with UserManager's
     * uid.
     */
    private val uid by lazy {
        arguments?.getLong(
            "EXTRA_UID",
            0L
        )
    }

    /**
     * Shared by the adapter, refresh (clear then add), load-more (append) and delete (remove).
     * Each change is followed by a full notifyDataSetChanged.
     */
    private val comments: MutableList<TopCommentDetailInfo> = mutableListOf()

    private val adapter = object : RecyclerView.Adapter<CommentViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
            val binding =
                DataBindingUtil.inflate<ItemUserCommentBinding>(
                    LayoutInflater.from(activity),
                    R.layout.item_user_comment, parent, false
                )
            return CommentViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return comments.size
        }

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            val commentInfo = comments[position]
            holder.bind(commentInfo)

            // The listener is set on every bind and reads the row at the bound position. It
            // reports a click event, then either stops with a toast or opens the post detail.
            holder.itemView.setOnClickListener {
                var shoudUmeng = comments[position]
                // True when uid is null or differs from the signed-in user, so those clicks count
                // as clicks on another user's comments.
                if (uid == null || this@UserCommentsFragment.uid != UserManager.getInstance().uid) {
                    UmengEvent.user_click_post_othercomment.report(
                        "ID",
                        shoudUmeng.moment.sMomid
                    )
                } else {
                    UmengEvent.user_click_post_mycomment.report(
                        "ID",
                        shoudUmeng.moment.sMomid
                    )
                }

                // A deleted post (isDeleted == 1) or a post with momState 4 is not opened; only a
                // toast is shown.
                if (shoudUmeng.moment.isDeleted == 1) {
                    ToastUtils.showToast("帖子已删除")
                    return@setOnClickListener
                }

                if (shoudUmeng.moment.momState == 4) {
                    ToastUtils.showToast("帖子已下架")
                    return@setOnClickListener

                }
                // Opens the post with its comment list shown and passes the comment's own id,
                // reply-to id and lTopCommId so the detail page can find this comment.
                DetailActivity.startDetailActivity(
                    this@UserCommentsFragment.requireActivity(),
                    shoudUmeng.momid,
                    from = "mypublish2",
                    highLightComment = false,
                    needShowCommentList = true,
                    innerType = shoudUmeng.lTopCommId,
                    commentId = shoudUmeng.lCommentId,
                    replyToComId = shoudUmeng.lReplyToComId
                )
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same own/other test as the rows to choose which page-view event to report; only
        // the other-user event carries the uid.
        if (uid == null || this@UserCommentsFragment.uid != UserManager.getInstance().uid) {
            UmengEvent.SYS_SHOW_COMMENT_OTHER_PERSONALPAGE.report("ID", uid)
        } else {
            UmengEvent.SYS_SHOW_COMMENT_PERSONALPAGE.report()
        }
        val recyclerView = mBinding.refreshView.recyclerView
        recyclerView.run {
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = this@UserCommentsFragment.adapter
        }
        mBinding.refreshView.run {
            setOnRefreshListener { refreshComments() }
            setOnLoadMoreListener { loadMoreComments() }
            // Starts the first load: autoRefresh fires the refresh listener set just above, which
            // runs refreshComments.
            autoRefresh()
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The safe cast skips the check if a different layout manager is ever set.
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                linearLayoutManager?.let {
                    // The button shows once the first fully visible row is past index 0, or once
                    // the first partly visible row is.
                    val firstVisibleItemPosition =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no row
                    // fits fully; the first partly visible row then decides.
                    if (firstVisibleItemPosition > 0 || linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                        //显示"回到首行"按钮
                        mBinding.btnScrollTop.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the button's space in the layout while
                        // it is hidden.
                        mBinding.btnScrollTop.visibility = View.INVISIBLE
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

        })
        mBinding.btnScrollTop.setOnClickListener {
            //recyclerView返回到第一行
            recyclerView.scrollToPosition(0)
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_user_comments
    }

    override fun getLoadingView(): View? {
        return mBinding.refreshView.recyclerView
    }

    override fun getStateHelper(): BaseRenderer? {
        // Both not-null assertions throw if this runs while the fragment is detached or before the
        // loading view exists.
        return SmartStateLayout(context!!, createStateViewBuilder(getLoadingView()!!))
    }

    private fun refreshComments() {

        // When uid is null, no request is sent.
        this@UserCommentsFragment.uid?.let {
            val req = TopGetCommentDetailListReq()
            // tId carries the signed-in user's identity, while uid names the profile whose
            // comments are listed.
            req.tId = UserManager.getInstance().userId
            req.uid = this@UserCommentsFragment.uid!!
            req.lSeed = 0L
            NS.get(UI::class.java).getUserCommentDetailList(req)
                .compose(RxUtils.newTransformer())
                .`as`(
                    autoDisposable(
                        viewLifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
                .subscribe(
                    {
                        // The cursor is stored before anything else so the next load-more
                        // continues from this response.
                        seed = it.lSeed

                        comments.clear()
                        comments.addAll(it.vComment)
                        adapter.notifyDataSetChanged()

                        // A seed of -2 finishes the refresh with no more data, which stops further
                        // load-more.
                        if (seed == -2L) {
                            mBinding.refreshView.finishRefreshWithNoMoreData()
                        } else {
                            mBinding.refreshView.finishRefresh()
                        }
                        
                        // The empty state is chosen from the list after replacement, so an empty
                        // first page shows it even if earlier pages had rows.
                        if (comments.isEmpty()){
                            showEmptyState()
                        } else {
                            showContentState()
                        }
                    },
                    {
                        KLog.error("UserCommentsFragment", "getCommentList failed")
                        KLog.error("UserCommentsFragment", it)
                        
                        // On failure the old rows are cleared so that the error state does not sit
                        // over stale data.
                        mBinding.refreshView.finishRefresh()
                        comments.clear()
                        adapter.notifyDataSetChanged()
                        
                        showErrorState()
                    }
                )
        }
    }

    private fun loadMoreComments() {
        this@UserCommentsFragment.uid?.let {
            val req = TopGetCommentDetailListReq()
            req.tId = UserManager.getInstance().userId
            req.uid = this@UserCommentsFragment.uid!!
            // Sends the cursor from the previous response. Example: if a refresh returned lSeed
            // 20, this request sends 20.
            req.lSeed = seed
            NS.get(UI::class.java).getUserCommentDetailList(req)
                .compose(RxUtils.newTransformer())
                .`as`(
                    autoDisposable(
                        viewLifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
                .subscribe(
                    {
                        seed = it.lSeed

                        // Appends without removing duplicates, so rows the server repeats across
                        // pages appear twice.
                        comments.addAll(it.vComment)
                        adapter.notifyDataSetChanged()

                        if (seed == -2L) {
                            mBinding.refreshView.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshView.finishLoadMore()
                        }
                    },
                    {
                        KLog.error("UserCommentsFragment", "getMomentList failed")
                        KLog.error("UserCommentsFragment", it)
                        // The cursor is left unchanged on failure, so the next load-more asks for
                        // the same page again.
                        mBinding.refreshView.finishLoadMore()
                    }
                )
        }
    }

    // 评论菜单
    private fun showCommentMenu(commentInfo: TopCommentDetailInfo, anchor: View) {
        // Inflated with a null root because the view becomes the popup's content.
        val contentView = LayoutInflater.from(activity!!).inflate(R.layout.popup_moment_menu, null)
        // The delete entry is forced visible whatever the layout's default visibility is.
        val txtDelete = contentView.findViewById<View>(R.id.txt_delete).apply {
            visibility = View.VISIBLE
        }

        val height = activity!!.resources.getDimensionPixelSize(R.dimen.sw_67dp)
        PopupWindow(activity!!).run {
            this.contentView = contentView//设置PopupWindowView
            width = activity!!.resources.getDimensionPixelSize(R.dimen.sw_136dp)
            // 设置PopupWindow弹出窗体的高
            this.height = height
            setBackgroundDrawable(activity!!.resources.getDrawable(R.drawable.bg_popup_menu))
            isFocusable = true
            isOutsideTouchable = true

            // The popup's right edge lines up with the anchor's right edge, just below it.
            // Example: an anchor at x=500 in the window, 60 px wide, with a 200 px popup, gives x
            // = 500 + 60 - 200 = 360.
            val arr = intArrayOf(0, 0)
            anchor.getLocationInWindow(arr)
            showAtLocation(
                anchor,
                Gravity.LEFT or Gravity.TOP,
                arr[0] + anchor.width - width,
                arr[1] + anchor.height
            )

            // Tapping delete reports an event, closes the popup, then asks for confirmation; only
            // the positive button sends the delete request.
            txtDelete.setOnClickListener {
                UmengEvent.user_click_delete_mycomment.report(
                    "ID",
                    commentInfo.lCommentId
                )
                dismiss()
                NormalDialog(activity!!)
                    .setMessage(getString(R.string.msg_delete_comment_confirm))
                    .setListener(object : NormalDialog.DialogListener {
                        override fun onPositiveClick(view: View) {
                            // The request names both the comment and the post it belongs to.
                            val req = TopDelCommentReq()
                            req.tId = UserManager.getInstance().userId
                            req.lCommentId = commentInfo.lCommentId
                            req.sMomId = commentInfo.moment.sMomid

                            NS.get(UI::class.java).delComment(req)
                                .compose(RxUtils.newTransformer())
                                .`as`(
                                    autoDisposable(
                                        viewLifecycleOwner,
                                        Lifecycle.Event.ON_DESTROY
                                    )
                                )
                                .subscribe(
                                    {
                                        // The row is removed from the local list only after the
                                        // server call succeeds. remove drops the first element
                                        // equal to commentInfo.
                                        comments.remove(commentInfo)
                                        adapter.notifyDataSetChanged()
                                    },
                                    {
                                        KLog.error("UserCommentsFragment", it)
                                        ToastUtils.showToast("删除失败")
                                    }
                                )

                        }

                        override fun onNegativeClick(view: View) {}
                        override fun onDismiss2() {}
                    })
                    .show()
            }
        }
    }

    companion object {
        /**
         * Create the fragment through this method so the uid is stored under the key that the lazy
         * uid reads.
         */
        fun newInstance(uid: Long): UserCommentsFragment {
            val fragment = UserCommentsFragment()
            fragment.arguments = Bundle().apply {
                putLong("EXTRA_UID", uid)
            }
            return fragment
        }
    }

    // comment item
    inner class CommentViewHolder(val binding: ItemUserCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(commentInfo: TopCommentDetailInfo) {
            // On another user's profile the status label is always hidden; on your own profile
            // only comStatus 4 shows a label.
            if (uid == null || this@UserCommentsFragment.uid != UserManager.getInstance().uid) {
                binding.txtStatus.visibility = View.GONE
            } else {
                when (commentInfo.comStatus) {
                    4 -> {
                        binding.txtStatus.setText("已下架")
                        binding.txtStatus.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.txtStatus.visibility = View.GONE
                    }
                }
            }

            binding.txtContent.text =
                commentInfo.tContent.vContent.sHtmlDoc

            // lTime is multiplied by 1000 before formatting. Example: 1,700,000,000 becomes
            // 1,700,000,000,000.
            binding.tvTime.text =
                TimeFormatUtils.formatRelativeTime(activity!!, commentInfo.lTime * 1000)

            // Top-level comments (comLevel 1), or comments with no referenced comment, hide the
            // quoted block. Otherwise only the first entry of replyToComm is shown.
            if (commentInfo.comLevel == 1 || commentInfo.replyToComm.isEmpty()) {
                binding.flRefererContainer.visibility = View.GONE
                binding.txtHeader.text = "评论了："
            } else {
                binding.flRefererContainer.visibility = View.VISIBLE
                binding.txtRefererName.text = commentInfo.replyToUser.nickname

                binding.imgRefererAvatar.loadCircle(commentInfo.replyToUser.avatarUrl)
                binding.txtHeader.text = "回复了TA的评论："

                // 被回复的评论
                val refer = commentInfo.replyToComm[0]
                // The off-shelf check comes before the deleted check, so a comment that is both
                // shows the off-shelf text.
                if (refer.comStatus == 4) {
                    binding.txtRefer.text = "评论已下架"
                } else if (refer.isDeleted == 1) {
                    binding.txtRefer.text = "评论已删除"
                } else {
                    binding.txtRefer.text = refer.tContent.vContent.sHtmlDoc
                }
            }

            // Any nonzero isDeleted counts as deleted here. A live post's label falls back from
            // title to introduction to a fixed placeholder.
            if (commentInfo.moment.isDeleted != 0) {
                binding.txtMoment.text = "帖子已删除"
            } else {
                if (commentInfo.moment.momState == 4) {
                    binding.txtMoment.text = "帖子已下架"
                } else {
                    binding.txtMoment.text =
                        if (!TextUtils.isEmpty(commentInfo.moment.sTitle)) {
                            commentInfo.moment.sTitle
                        } else if (!TextUtils.isEmpty(commentInfo.moment.sIntroduction)) {
                            commentInfo.moment.sIntroduction
                        } else {
                            "一个没有标题的神秘帖子"
                        }
                }
            }

            // The listener is reset on every bind, so it always holds this row's comment;
            // showCommentMenu anchors the popup to this icon.
            binding.imgMenu.setOnClickListener {
                UmengEvent.user_click_more_mycomment.report(
                    "ID",
                    commentInfo.lCommentId
                )
                showCommentMenu(commentInfo, binding.imgMenu)
            }

            // just show the menu imgage view when the comment come from user himself
            if (uid == null || this@UserCommentsFragment.uid != UserManager.getInstance().uid) {
                binding.imgMenu.visibility = View.INVISIBLE
            } else {
                binding.imgMenu.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps state code 3 to the no-comments message and 2 to the network-error message; any other
     * code gets an empty string.
     */
    override fun getStateMessage(emptyState: Int): String {
        return when (emptyState) {
            3 -> "你还没有发布评论噢～"
            2 -> "网络错误"
            else -> ""
        }
    }

    /**
     * Uses the same codes as getStateMessage. Any other code returns 0, which is not a drawable
     * resource.
     */
    override fun getStateIconRes(emptyState: Int): Int {
        return when (emptyState) {
            3 -> R.drawable.no_data_moment
            2 -> R.drawable.icon_network_error
            else -> 0
        }
    }

    override fun onDestroyView() {
        // Adds nothing beyond the base class; subscriptions end through autoDisposable, not here.
        super.onDestroyView()
    }
}
