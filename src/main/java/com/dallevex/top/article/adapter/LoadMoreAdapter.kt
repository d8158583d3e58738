/*
 * Renders the footer row at the end of the list and drives paging from binding. When the bound
 * LoadMoreState says more is available, it shows a progress bar and calls loadMoreCallback.
 * Otherwise it shows the no-more label.
 */
package com.dallevex.top.article.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.dallevex.top.R
import com.dallevex.top.databinding.LoadMoreBinding

class LoadMoreAdapter(val loadMoreCallback: () -> Unit) : ItemViewDelegate<LoadMoreState, LoadMoreAdapter.LoadMoreViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): LoadMoreViewHolder {
        // The layout is inflated with parent.context; the context parameter is not used.
        val binding = DataBindingUtil.inflate<LoadMoreBinding>(
                LayoutInflater.from(parent.context)
                , R.layout.article_detail_load_more_item, parent, false)
        return LoadMoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadMoreViewHolder, item: LoadMoreState) {
        holder.bind(item)
    }

    inner class LoadMoreViewHolder(private val binding: LoadMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoadMoreState) {
            if (item.hasMore) {
                binding.progressBar.visibility = View.VISIBLE
                binding.noMore.visibility = View.GONE
                // The callback fires on every bind with hasMore true, including rebinds of the
                // same item. The caller can therefore receive repeated calls while the footer
                // stays visible and hasMore is unchanged.
                loadMoreCallback()
            } else {
                binding.progressBar.visibility = View.GONE
                binding.noMore.visibility = View.VISIBLE
            }
        }
    }
}
