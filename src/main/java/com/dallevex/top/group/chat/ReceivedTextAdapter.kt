/*
 * Shows an incoming group-chat text message. The adapter inflates the text row, and its holder
 * runs the base binding first. It then sets the text to the result of SmileText parsing at the
 * view's current text size. Finally it attaches a long-press listener that passes the text view
 * and the held message to the constructor's handler.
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

class ReceivedTextAdapter(val longClickHandler: (View, GroupMessage) -> Unit,
                          val avatarClickListener: View.OnClickListener) : BaseMessageAdapter<ReceivedTextAdapter.ReceivedTextViewHolder>() {

    override fun onCreateViewHolder(context: Context, group: ViewGroup): ReceivedTextViewHolder {
        return createItemHolder(context, group)
    }

    fun createItemHolder(context: Context, parent: ViewGroup): ReceivedTextViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.chat_text_item, parent, false)
        return ReceivedTextViewHolder(view)
    }

    inner class ReceivedTextViewHolder(itemView: View) : MessageViewHolder(itemView, avatarClickListener) {

        private val contentTextView: TextView = itemView.findViewById(R.id.contentTextView)

        override fun bind(item: GroupMessage) {
            super.bind(item)
            // SmileText gets the TextView's paint size in pixels, cut down to an Int, along with
            // the raw message text.
            contentTextView.text = SmileText.parseWithSize(itemView.context, item.msg, contentTextView.paint.textSize.toInt())
            contentTextView.setOnLongClickListener(longClickListener)
        }

        /**
         * Returns true so the long press is consumed. When no message is held, the handler is
         * never called.
         */
        private val longClickListener = View.OnLongClickListener {
            message?.let {
                longClickHandler(contentTextView, it)
            }
            true
        }

    }
}
