/*
 * Binds a footer row for MoreGreatCommentBean. The bean's loading flag chooses between a tappable
 * text and a progress bar. Tapping the text calls loadMoreClick, leaving all loading and paging to
 * the caller.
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
import com.dallevex.top.article.model.MoreGreatCommentBean
import com.dallevex.top.databinding.FooterMoreBinding

class MoreGreatAdapter(val loadMoreClick: () -> Unit) : ItemViewDelegate<MoreGreatCommentBean, MoreGreatAdapter.MoreGreatViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): MoreGreatViewHolder {
        val binding = DataBindingUtil.inflate<FooterMoreBinding>(LayoutInflater.from(parent.context), R.layout.article_detail_more_great, parent, false)
        return MoreGreatViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MoreGreatViewHolder, item: MoreGreatCommentBean) {
        holder.bind(item)
    }

    inner class MoreGreatViewHolder(private val binding: FooterMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(moreComment: MoreGreatCommentBean) {
            // This holder never changes loading itself. The flag only reflects what the caller
            // stored in the bean before binding, so the caller must update it and rebind to show
            // progress.
            if (moreComment.loading) {
                binding.moreTextView.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.moreTextView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }

            // A fresh listener replaces the previous one on each bind. Taps reach loadMoreClick
            // with no item or position. While loading, the text is gone and so cannot be tapped.
            binding.moreTextView.setOnClickListener {
                loadMoreClick()
            }
        }
    }
}
