/*
 * Binds top-level comments: it inflates the item layout, then fills avatar, name, relative time,
 * like count and HTML content text from a TopCommentInfo. CommentViewHolder.bind stores the bound
 * item first, so the three click listeners, created once per holder, act on whatever comment was
 * bound most recently. A like click changes the comment object itself before calling onLikeClick,
 * so a later rebind shows the new state. The name width is capped after layout so that the time
 * and like views still fit on the title row.
 */
package com.dallevex.top.article.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.duowan.topplayer.TopCommentInfo
import com.duowan.topplayer.TopUserInfo
import com.dallevex.core.util.loadCircle
import com.dallevex.top.R
import com.dallevex.top.databinding.ArticleDetailCommentItemBinding
import com.dallevex.top.util.calculateSize
import com.dallevex.top.util.TimeFormatUtils

/**
 * The three callbacks come from the owner; this class only routes clicks to them.
 */
class CommentAdapter(
    private val onContentClick: ((TopCommentInfo) -> Unit),
    private val onProfileClick: ((TopUserInfo) -> Unit),
    private val onLikeClick: ((TopCommentInfo) -> Unit),
) : BaseCommentAdapter<CommentAdapter.CommentItemHolder>() {

    override fun onCreateViewHolder(context: Context, group: ViewGroup): CommentItemHolder {
        return createItemHolder(context, group)
    }

    inner class CommentItemHolder(private val binding: ArticleDetailCommentItemBinding) : CommentViewHolder(binding.root) {

        override fun bind(info: TopCommentInfo) {
            super.bind(info)
            // With a null user, the avatar and name are cleared so the recycled holder shows
            // nothing from before.
            info.user?.let {
                binding.avatarImageView.loadCircle(it.avatarUrl)
                binding.nameTextView.text = it.nickname
            } ?: run {
                binding.avatarImageView.setImageDrawable(null)
                binding.nameTextView.text = null
            }
            // lTime is passed as is to the seconds-based formatter; ReplyAdapter instead scales it
            // by 1000 for formatRelativeTime.
            binding.timeTextView.text = TimeFormatUtils.formatRelativeTimeSeconds(itemView.context, info.lTime)

            binding.likeTextView.text = "${info.iLikeCount}"
            // An iOpt of 1 means the current user has liked this comment; any other value shows as
            // unliked.
            binding.likeTextView.isSelected = info.iOpt == 1

            binding.contentTextView.text = info.tContent.vContent.sHtmlDoc

            // These are the same listener objects on every bind, so setting them again costs
            // nothing and never stacks handlers.
            binding.contentTextView.setOnClickListener(contentClickListener)
            binding.avatarImageView.setOnClickListener(profileClickListener)
            binding.likeTextView.setOnClickListener(likeClickListener)

            // limit the name width to the space left beside the time and like views
            binding.titleLayout.post {
                val actionWidth = binding.timeTextView.calculateSize().first
                val likeWidth = binding.likeTextView.calculateSize().first
                // Example: a title row 600 px wide, time 120, like 80 and a 20 px gap leaves 380
                // px for the name. The posted block runs after layout, so the widths it reads are
                // the measured ones.
                binding.nameTextView.maxWidth = binding.titleLayout.width - actionWidth - likeWidth - itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp)
            }
        }

        private val contentClickListener = View.OnClickListener {
            // The comment is read at click time, and nothing happens if no item has been bound
            // yet.
            commentInfo?.let(onContentClick)
        }

        private val profileClickListener = View.OnClickListener {
            // A comment with no user gives no profile click.
            commentInfo?.user?.let(onProfileClick)
        }

        private val likeClickListener = View.OnClickListener {
            commentInfo?.let {
                // This toggles the like in place: count 5 with iOpt 0 becomes 6 with iOpt 1, and
                // clicking again goes back to 5 with iOpt 0.
                if (it.iOpt == 1) {
                    it.iOpt = 0
                    it.iLikeCount--
                    binding.likeTextView.isSelected = false
                } else {
                    it.iOpt = 1
                    it.iLikeCount++
                    binding.likeTextView.isSelected = true
                }
                binding.likeTextView.text = "${it.iLikeCount}"
                // The callback receives the comment already changed, so it sees the new count and
                // iOpt.
                onLikeClick(it)
            }
        }
    }

    fun createItemHolder(context: Context, parent: ViewGroup): CommentItemHolder {
        // The view is inflated without attaching to parent, which leaves it to RecyclerView to add
        // it.
        val binding = DataBindingUtil.inflate<ArticleDetailCommentItemBinding>(
            LayoutInflater.from(context),
            R.layout.article_detail_comment_item,
            parent,
            false
        )
        return CommentItemHolder(binding)
    }
}
