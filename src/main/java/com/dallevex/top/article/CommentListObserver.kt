/*
 * Renders the main comment list held by DetailActivity when the view model publishes a new list. A
 * non-empty list shows the RecyclerView and hides the placeholder. The diff is then computed off
 * the main thread, and the updates are applied to the shared adapter on the main thread. An empty
 * list shows only the placeholder. Independently, a pending scrollToComment request is consumed
 * here only when the god-comment section is hidden. Otherwise GodCommentListObserver handles that
 * request.
 */
package com.dallevex.top.article

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CommentListObserver(private val activity: DetailActivity) : Observer<ArrayList<Any>> {

    override fun onChanged(t: ArrayList<Any>) {
        updateComments(t)
    }

    fun updateComments(list: ArrayList<Any>) {

        if (list.isNotEmpty()) {
            // 评论列表不为空的时候，隐藏占位图，展示评论列表
            activity.mBinding.commentRecyclerView.visibility = View.VISIBLE
            activity.mBinding.commentEmptyLayout.visibility = View.GONE

            // 刷新评论列表
            activity.viewModel.viewModelScope.launch(Dispatchers.Main) {
                // The diff compares the adapter's current items with the incoming list, with move
                // detection on. It runs on Dispatchers.Default, and the coroutine resumes on Main
                // to apply the result.
                val result = async(Dispatchers.Default) {
                    DiffUtil.calculateDiff(MomentDiffCallback(activity.commentAdapter.items, list), true)

                }
                // The notifications are dispatched before the items are replaced, but both happen
                // on the main thread. RecyclerView processes the notifications on its next layout,
                // when the adapter already holds the new list.
                result.await().dispatchUpdatesTo(activity.commentAdapter as RecyclerView.Adapter<*>);
                (activity.commentAdapter.items as ArrayList<Any>).apply {
                    clear()
                    addAll(list)
                }

                // A false first value means the expanded position belongs to this list rather than
                // the god list. A second value of -1 means there is nothing to restore. Posting
                // waits until the diffed rows are laid out.
                if (!activity.viewModel.expandState.first && activity.viewModel.expandState.second > -1) {
                    activity.mBinding.scrollLayout.post {
                        activity.mBinding.scrollLayout.scrollToChild(activity.mBinding.commentRecyclerView)
                        activity.mBinding.commentRecyclerView.scrollToPosition(activity.viewModel.expandState.second)
                    }
                }

            }

        } else {
            // 评论列表为空的时候，展示占位图
            activity.mBinding.commentRecyclerView.visibility = View.GONE
            activity.mBinding.commentEmptyLayout.visibility = View.VISIBLE
        }

        // 定位到评论区
        if (activity.scrollToComment && activity.mBinding.godCommentLayout.visibility == View.GONE) {
            // Clearing the flag makes the jump to the comment section a one-time request.
            activity.scrollToComment = false
            // This runs outside the coroutine, so it may execute before the diff lands; posting
            // defers the scroll to after pending layout.
            activity.mBinding.commentRecyclerView.post {
                activity.mBinding.scrollLayout.scrollToChild(activity.mBinding.commentLayout)
            }
        }

    }
}
