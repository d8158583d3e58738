/*
 * Shows or hides the god-comment section of DetailActivity as the view model publishes lists. A
 * null or empty list hides both the section and its RecyclerView. A non-empty list shows them and
 * diffs the new list against the adapter's items on Dispatchers.Default. It then dispatches the
 * updates on Main and replaces the items. After the update it can restore an expanded position
 * when expandState marks the god list. It also consumes the scrollToComment flag, which
 * CommentListObserver yields whenever this section is visible.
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

class GodCommentListObserver(private val activity: DetailActivity) : Observer<ArrayList<Any>?> {

    override fun onChanged(t: ArrayList<Any>?) {
        updateGodComments(t)
    }

    fun updateGodComments(list: ArrayList<Any>?) {

        // Null and empty lists are treated alike; both collapse the whole section.
        if (list.isNullOrEmpty()) {
            // 评论列表为空的时候，隐藏神评区域
            activity.mBinding.godCommentLayout.visibility = View.GONE
            activity.mBinding.godCommentRecyclerView.visibility = View.GONE

        } else {
            // 评论列表不为空的时候，显示神评区域
            activity.mBinding.godCommentLayout.visibility = View.VISIBLE
            activity.mBinding.godCommentRecyclerView.visibility = View.VISIBLE

            // 刷新神评列表
            activity.viewModel.viewModelScope.launch(Dispatchers.Main) {
                val result = async(Dispatchers.Default) {
                    DiffUtil.calculateDiff(MomentDiffCallback(activity.godCommentAdapter.items, list), true)

                }
                // Updates are dispatched before the items are swapped, but RecyclerView processes
                // them on its next layout, when the new items are already in place.
                result.await().dispatchUpdatesTo(activity.godCommentAdapter as RecyclerView.Adapter<*>);
                (activity.godCommentAdapter.items as ArrayList<Any>).apply {
                    clear()
                    addAll(list)
                }

                // A true first value selects this list, unlike CommentListObserver, which requires
                // false. A second value greater than -1 is the row to show.
                if (activity.viewModel.expandState.first && activity.viewModel.expandState.second > -1) {
                    activity.mBinding.scrollLayout.post {
                        activity.mBinding.scrollLayout.scrollToChild(activity.mBinding.godCommentRecyclerView)
                        activity.mBinding.godCommentRecyclerView.scrollToPosition(activity.viewModel.expandState.second)
                    }
                }

                // 定位到评论区
                if (activity.scrollToComment) {
                    // The flag is checked here only after the list has been applied, then cleared
                    // so the scroll happens once.
                    activity.scrollToComment = false
                    activity.mBinding.godCommentRecyclerView.post {
                        activity.mBinding.scrollLayout.scrollToChild(activity.mBinding.godCommentLayout)
                    }
                }

            }

        }

    }
}
