/*
 * Shows a text message sent by the user. The holder extends the sending-message base holder, which
 * gets the avatar listener and the failed-click handler. After the base binding, it sets the text
 * from SmileText parsing at the TextView's current pixel size. It then attaches a long-press
 * listener that passes the text view and the held message to the constructor's handler.
 */
package com.dallevex.top.group.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.smile.SmileText
import com.dallevex.top.R
import com.dallevex.top.db.GroupMessage

class SentTextAdapter(val longClickHandler: (View, GroupMessage) -> Unit,
                      val avatarClickListener: View.OnClickListener,
                      private val failedClickHandler: (GroupMessage) -> Unit
) : BaseMessageAdapter<SentTextAdapter.SentTextViewHolder>() {

    override fun onCreateViewHolder(context: Context, group: ViewGroup): SentTextViewHolder {
        return createItemHolder(context, group)
    }

    fun createItemHolder(context: Context, parent: ViewGroup): SentTextViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.chat_text_mine_item, parent, false)
        return SentTextViewHolder(view)
    }

    inner class SentTextViewHolder(itemView: View) : SendingMessageViewHolder(itemView, avatarClickListener, failedClickHandler) {

        private val contentTextView: TextView = itemView.findViewById(R.id.contentTextView)

        override fun bind(item: GroupMessage) {
            super.bind(item)
            // The text size passed to SmileText is the paint's pixel size, truncated to an Int.
            contentTextView.text = SmileText.parseWithSize(itemView.context, item.msg, contentTextView.paint.textSize.toInt())
            contentTextView.setOnLongClickListener(longClickListener)
        }

        /**
         * Returns true so the long press is consumed. The handler runs only when the holder has a
         * message.
         */
        private val longClickListener = View.OnLongClickListener {
            message?.let {
                longClickHandler(contentTextView, it)
            }
            true
        }

    }
}
