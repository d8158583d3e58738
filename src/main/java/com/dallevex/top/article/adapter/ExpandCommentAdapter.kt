/*
 * Draws the "expand N replies" row under a parent comment, with the count taken from
 * iSubCommentCount. The row shows either the arrow or the progress bar, depending on the item's
 * loading flag. A click hands the parent comment and the row's adapter position to expandClick.
 * The owner is expected to supply a new ExpandComment1 with loading set, so that the row stays in
 * its loading look.
 */
package com.dallevex.top.article.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.duowan.topplayer.TopCommentInfo
import com.dallevex.top.R
import com.dallevex.top.article.model.ExpandComment1
import com.dallevex.top.databinding.ArticleDetailExpandCommentItemBinding

/**
 * expandClick receives the parent comment and the position of the expand row, which lets the owner
 * find the row to replace.
 */
class ExpandCommentAdapter(val expandClick: (TopCommentInfo, Int) -> Unit) :
    ItemViewDelegate<ExpandComment1, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        return createExpandHolder(context, group)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ExpandComment1) {
        // The holder cast assumes every holder came from createExpandHolder.
        bindExpandHolder(holder as ExpandCommentHolder, item)
    }

    fun bindExpandHolder(holder: ExpandCommentHolder, item: ExpandComment1) {
        holder.bindItem(item)
    }

    fun createExpandHolder(context: Context, parent: ViewGroup): ExpandCommentHolder {
        val binding = DataBindingUtil.inflate<ArticleDetailExpandCommentItemBinding>(
            LayoutInflater.from(context),
            R.layout.article_detail_expand_comment_item,
            parent,
            false
        )
        return ExpandCommentHolder(binding)
    }

    inner class ExpandCommentHolder(val binding: ArticleDetailExpandCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is set on every bindItem, and the click listener reads it, so a click before the
         * first bind would fail.
         */
        private lateinit var mItem: ExpandComment1

        fun bindItem(item: ExpandComment1) {
            this.mItem = item
            binding.expandTextView.text =
                binding.root.context.getString(R.string.expand_x_comment, item.parentComment.iSubCommentCount)
            // The arrow and the progress bar always show opposite visibility, and loading decides
            // which one is visible.
            binding.arrow.visibility = if (item.loading) View.GONE else View.VISIBLE
            binding.progressBar.visibility = if (item.loading) View.VISIBLE else View.GONE
            binding.root.setOnClickListener(clickListener)
        }

        private val clickListener = View.OnClickListener {
            // A click shows the progress bar. While loading is true, it never calls expandClick
            // again.
            binding.arrow.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            if (!mItem.loading) {
                // adapterPosition is read when the click happens, so it reflects where the row is
                // now rather than where it was at bind.
                expandClick(mItem.parentComment, adapterPosition)
            }
        }
    }
}
