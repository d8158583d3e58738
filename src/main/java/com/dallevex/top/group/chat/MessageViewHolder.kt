/*
 * Binds one group chat message into a row: an optional time label, a round avatar with the
 * nickname, and an optional quoted reply. bind stores the item in message first, so subclasses and
 * click handlers can read it afterwards. Every optional view's visibility is set on each call
 * because a recycled holder otherwise keeps what an earlier item showed.
 */
package com.dallevex.top.group.chat

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.smile.SmileText
import com.dallevex.core.util.loadCircle
import com.dallevex.top.R
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.util.TimeFormatUtils

open class MessageViewHolder(itemView: View, val onAvatarClick: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    /**
     * Holds the item from the latest bind call, or null before the first bind.
     */
    open var message: GroupMessage? = null

    private val timeView: TextView = itemView.findViewById(R.id.timeTextView)

    private val avatarView: ImageView = itemView.findViewById(R.id.avatarImageView)
    private val nickView: TextView = itemView.findViewById(R.id.nickTextView)

    val replyLayout: View = itemView.findViewById(R.id.replyLayout)
    private val replyNickView: TextView = itemView.findViewById(R.id.replyNick)
    private val replyContentView: TextView = itemView.findViewById(R.id.replyContent)

    open fun bind(item: GroupMessage) {
        message = item
        // the time label is shown only after a gap of more than five minutes
        if (item.lastSendTime > 0 && item.sendTime - item.lastSendTime > 1000 * 60 * 5) {
            // For example, a lastSendTime of 09:54:00 and a sendTime of 10:00:00 differ by 360000
            // ms, which is over 300000, so the label shows; a lastSendTime of 0 always hides it.
            timeView.visibility = View.VISIBLE
            timeView.text = TimeFormatUtils.formatWeekdayTime(item.sendTime)
        } else {
            timeView.visibility = View.GONE
        }

        avatarView.loadCircle(item.avatar)
        nickView.text = item.nick

        // Tagging the avatar with the message lets the shared onAvatarClick listener tell which
        // message was tapped from the clicked view alone.
        avatarView.tag = item
        avatarView.setOnClickListener {
            onAvatarClick.onClick(it)
        }

        // The quote block appears only when replyNick is set; otherwise the run branch hides it so
        // a recycled row does not show an old quote.
        item.replyNick?.let {
            replyLayout.visibility = View.VISIBLE
            replyNickView.text = "$it："
            // Type 0 is text with smileys sized to the reply text; a null replyContent leaves it
            // empty. Types 2 and 3 get fixed bracketed labels, and any other type gets empty
            // brackets.
            replyContentView.text = when (item.replyMsgType) {
                0 -> {
                    var content = SpannableString("")
                    item.replyContent?.let { replyContent ->
                        content = SmileText.parseWithSize(
                            itemView.context,
                            replyContent,
                            replyContentView.paint.textSize.toInt()
                        )
                    }
                    content
                }
                2 -> "[图片]"
                3 -> "[视频]"
                else -> "[]"
            }
        } ?: run { replyLayout.visibility = View.GONE }
    }
}
