/*
 * Binds the expand/collapse row under a parent comment's sub-comments. The view holder keeps the
 * bound ExpandComment2. From the parent's sub-comment count, the seed and currentExpandSize, it
 * decides whether the row offers "expand more" or "hide all". Tapping the text reports the choice
 * through expandClick. While a load is pending, the item's loading flag swaps the arrow for a
 * progress bar and blocks repeat requests.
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
import com.dallevex.top.article.model.ExpandComment2
import com.dallevex.top.databinding.ExpandLoadingBinding

/**
 * expandClick receives the parent comment, the holder's adapter position, isClose (true for hide,
 * false for expand) and the item's currentExpandSize.
 */
class ExpandCommentAdapter2(val expandClick: (TopCommentInfo, pos: Int, isClose: Boolean, currentSize: Int) -> Unit) : ItemViewDelegate<ExpandComment2, ExpandCommentAdapter2.ExpandViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ExpandViewHolder {
        val binding = DataBindingUtil.inflate<ExpandLoadingBinding>(LayoutInflater.from(context), R.layout.article_detail_expand_comment_item_2, parent, false)
        return ExpandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExpandViewHolder, item: ExpandComment2) {
        holder.bind(item)
    }

    inner class ExpandViewHolder(val binding: ExpandLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned in bind, which is also where the click listener is attached, so the listener
         * always sees an assigned item.
         */
        private lateinit var item: ExpandComment2

        private val clickListener = View.OnClickListener {
            if (shouldShowExpand()) {
                // loading is set on the item itself, so taps while a request is pending are
                // ignored. It stays set until something clears it on the item and the row is
                // rebound.
                if (!item.loading) {
                    item.loading = true
                    binding.arrow.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    expandClick(item.parentComment, adapterPosition, false, item.currentExpandSize)
                }
            } else {
                // The hide path shows no progress and does not touch loading.
                expandClick(item.parentComment, adapterPosition, true, item.currentExpandSize)
            }
        }

        fun bind(item: ExpandComment2) {
            this.item = item
            //正在loading
            if (item.loading) {
                binding.arrow.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.arrow.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }

            if (shouldShowExpand()) {
                binding.expandTextView.text = itemView.context.getString(R.string.expand_more_comment)
                // The arrow points one way (0°) for expand and is flipped (180°) for hide.
                binding.arrow.rotation = 0F
            } else {
                binding.expandTextView.text = itemView.context.getString(R.string.hide_all_comment)
                binding.arrow.rotation = 180F
            }
            // The same listener instance is reattached on every bind; it reads whichever item was
            // bound last.
            binding.expandTextView.setOnClickListener(clickListener)
        }

        /**
         * 子评论数大于3时才可展开
         * 如果收起了，已展开的个数大于当前的展开数时才可展开
         */
        private fun shouldShowExpand(): Boolean {
            // Example with iSubCommentCount 5 and seed -2: a vSubComment size of 6 with
            // currentExpandSize 3 gives expand, while a size of 3 gives hide. Any other seed
            // always gives expand. A count of 3 or less always gives hide.
            if (item.parentComment.iSubCommentCount > 3) {
                if (item.seed == -2L) {//收起了
                    val size = item.parentComment.vSubComment.size//已经展开的个数
                    return size > item.currentExpandSize
                } else {
                    return true
                }
            } else {
                return false
            }
        }
    }
}
