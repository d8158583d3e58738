/*
 * Extends the message row with send status for outgoing messages. After the base bind, it switches
 * between a progress animation and a failure icon based on sendState, and it sets the quote
 * background. Tapping the failure icon passes the currently bound message to onFailedClick.
 */
package com.dallevex.top.group.chat

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.dallevex.top.R
import com.dallevex.top.db.GroupMessage

open class SendingMessageViewHolder(
    itemView: View,
    onAvatarClick: View.OnClickListener,
    private val onFailedClick: (GroupMessage) -> Unit
) : MessageViewHolder(itemView, onAvatarClick) {
    private val progressBar: LottieAnimationView = itemView.findViewById(R.id.progressBar)
    private val failedIcon: ImageView = itemView.findViewById(R.id.failed)

    override fun bind(item: GroupMessage) {
        super.bind(item)
        // the send state picks between the progress animation and the failure icon
        when (item.sendState) {
            // State 0 shows only the progress animation, 1 hides both views, and 2 shows only the
            // failure icon. Any other value leaves both views as the previous bind left them.
            0 -> {
                progressBar.visibility = View.VISIBLE
                failedIcon.visibility = View.GONE
            }
            1 -> {
                progressBar.visibility = View.GONE
                failedIcon.visibility = View.GONE
            }
            2 -> {
                progressBar.visibility = View.GONE
                failedIcon.visibility = View.VISIBLE
            }
        }

        // This applies only when the message quotes another. Message types 2 and 3 get the reply
        // background drawable; every other type has its background cleared.
        item.replyMsgId?.apply {
            if (item.msgType != 2 && item.msgType != 3) {
                replyLayout.setBackgroundResource(0)
            } else {
                replyLayout.setBackgroundResource(R.drawable.chat_reply_item_bg)
            }
        }
        failedIcon.setOnClickListener(resendClickListener)
    }

    /**
     * The listener reads message when the tap happens, not at bind time, so the message handed on
     * is the one the holder shows at that moment.
     */
    private val resendClickListener = View.OnClickListener {
        message?.let(onFailedClick)
    }
}
