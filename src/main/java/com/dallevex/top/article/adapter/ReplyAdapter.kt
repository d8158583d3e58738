/*
 * Binds reply comments: avatar, name, like count and time, plus content text that gets a reply
 * label and the target's nickname when the reply is not aimed at the top comment. The nickname is
 * coloured with a span placed just after the label. The profile listener is attached only when the
 * reply has a user, which is why its handler passes user on without a null check. Like toggling
 * and name-width limiting work as they do in CommentAdapter.
 */
package com.dallevex.top.article.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.duowan.topplayer.TopCommentInfo
import com.duowan.topplayer.TopUserInfo
import com.dallevex.core.util.loadCircle
import com.dallevex.top.R
import com.dallevex.top.databinding.ArticleDetailCommentReplyItemBinding
import com.dallevex.top.router.BaseApp
import com.dallevex.top.util.calculateSize
import com.dallevex.top.util.TimeFormatUtils

class ReplyAdapter(
    private val onContentClick: ((TopCommentInfo) -> Unit),
    private val onProfileClick: ((TopUserInfo) -> Unit),
    private val onLikeClick: ((TopCommentInfo) -> Unit),
) : BaseCommentAdapter<ReplyAdapter.ReplyItemHolder>() {

    override fun onCreateViewHolder(context: Context, group: ViewGroup): ReplyItemHolder {
        return createItemHolder(context, group)
    }

    inner class ReplyItemHolder(private val binding: ArticleDetailCommentReplyItemBinding) : CommentViewHolder(binding.root) {

        override fun bind(info: TopCommentInfo) {
            super.bind(info)
            // With no user, both the avatar and its click listener are cleared, so a recycled
            // holder can't open a profile from an earlier item.
            info.user?.let { userInfo ->
                binding.avatarImageView.loadCircle(userInfo.avatarUrl)
                binding.nameTextView.text = userInfo.nickname

                binding.avatarImageView.setOnClickListener(profileClickListener)
            } ?: run {
                binding.avatarImageView.setImageDrawable(null)
                binding.nameTextView.text = null
                binding.avatarImageView.setOnClickListener(null)
            }

            binding.contentTextView.setOnClickListener(contentClickListener)
            binding.likeTextView.setOnClickListener(likeClickListener)

            binding.likeTextView.text = "${info.iLikeCount}"
            binding.likeTextView.isSelected = info.iOpt == 1

            val content = info.tContent.vContent.sHtmlDoc
            // lTime is multiplied by 1000 for formatRelativeTime, while CommentAdapter hands the
            // same field to the seconds-based variant.
            val publishTime = TimeFormatUtils.formatRelativeTime(itemView.context, info.lTime * 1000)

            val reply = itemView.context.getString(R.string.reply)
            // A reply aimed straight at the top comment gets no prefix. Otherwise the text becomes
            // label, nickname, colon, then content.
            val replyPrefix = if (info.lReplyToComId == info.lTopCommId) "" else reply + info.replyToUser.nickname + "："

            val finalContent = replyPrefix + content
            val ssb = SpannableStringBuilder(finalContent)

            // Example: with a 2-character label and the nickname "Ann", the span covers positions
            // 2 to 5, which is the nickname only and leaves out the colon.
            if (info.lReplyToComId != info.lTopCommId) {
                // colour the replied user's nickname that follows the reply label
                val color = BaseApp.getInstance().resources.getColor(R.color.textColorC)
                ssb.setSpan(
                    ForegroundColorSpan(color),
                    reply.length,
                    reply.length + info.replyToUser.nickname.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            binding.contentTextView.text = ssb
            binding.timeTextView.text = publishTime

            // limit the name width to the space left beside the time and like views
            binding.titleLayout.post {
                val actionWidth = binding.timeTextView.calculateSize().first
                val likeWidth = binding.likeTextView.calculateSize().first
                val maxWidth = binding.titleLayout.width - actionWidth - likeWidth - itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp)
                binding.nameTextView.maxWidth = maxWidth
            }
        }

        private val contentClickListener = View.OnClickListener {
            commentInfo?.let(onContentClick)
        }

        private val profileClickListener = View.OnClickListener {
            // This listener is attached only when user was non-null at bind, so it is reached only
            // for replies that have a user.
            commentInfo?.let { onProfileClick(it.user) }
        }

        private val likeClickListener = View.OnClickListener {
            commentInfo?.let {
                // The like state flips in place: iOpt 1 becomes 0 with the count minus one, and
                // any other value becomes 1 with the count plus one.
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
                // onLikeClick receives the comment after it has been changed.
                onLikeClick(it)
            }
        }
    }

    /**
     * The view is inflated unattached, so RecyclerView can add it.
     */
    fun createItemHolder(context: Context, parent: ViewGroup): ReplyItemHolder {
        val binding = DataBindingUtil.inflate<ArticleDetailCommentReplyItemBinding>(
            LayoutInflater.from(context),
            R.layout.article_detail_comment_reply_item,
            parent,
            false
        )
        return ReplyItemHolder(binding)
    }
}
