/*
 * Shows a picture message sent by the user. The holder extends the sending-message base holder,
 * which also gets the failed-click handler. It follows the same steps as the incoming picture row:
 * base binding, then sizing the image from media dimensions, a rounded-corner load, a tap that
 * reports an event and opens the preview, and a long press that forwards the view and the held
 * message. The difference is the image source. A non-empty local URI is used before the remote
 * URL, for both the thumbnail and the preview. Messages without media info leave the image view
 * untouched.
 */
package com.dallevex.top.group.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.group.PicturePreviewActivity

class SentPictureAdapter(val longClickHandler: (View, GroupMessage) -> Unit,
                         val avatarClickListener: View.OnClickListener,
                         private val failedClickHandler: (GroupMessage) -> Unit
) : BaseMessageAdapter<SentPictureAdapter.SentPictureViewHolder>() {

    override fun onCreateViewHolder(context: Context, group: ViewGroup): SentPictureViewHolder {
        return createItemHolder(context, group)
    }

    fun createItemHolder(context: Context, parent: ViewGroup): SentPictureViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.chat_picture_mine_item, parent, false)
        return SentPictureViewHolder(view)
    }

    inner class SentPictureViewHolder(itemView: View) : SendingMessageViewHolder(itemView, avatarClickListener, failedClickHandler) {

        private val contentImageView: ImageView = itemView.findViewById(R.id.contentImageView)


        override fun bind(item: GroupMessage) {
            super.bind(item)

            item.mediaInfo?.let { mediaInfo ->

                val layoutParams = contentImageView.layoutParams
                // Width is capped first, and height only when width fits. For example, with a 600
                // px height cap, a 300×900 image becomes 200×600 (600*300/900). Because a branch
                // runs only when its dimension is above the cap, the divisor is never zero.
                val maxWidth = itemView.resources.getDimensionPixelOffset(R.dimen.sw_200dp)
                val maxHeight = itemView.resources.getDimensionPixelOffset(R.dimen.sw_300dp)
                if (mediaInfo.width > maxWidth) {
                    layoutParams.width = maxWidth
                    layoutParams.height = maxWidth * mediaInfo.height / mediaInfo.width
                } else if (mediaInfo.height > maxHeight) {
                    layoutParams.height = maxHeight
                    layoutParams.width = maxHeight * mediaInfo.width / mediaInfo.height
                } else {
                    layoutParams.width = mediaInfo.width
                    layoutParams.height = mediaInfo.height
                }
                // The params were changed in place, so without this call the new size would not be
                // laid out.
                contentImageView.requestLayout()

                // A null or empty local URI falls back to the remote URL. The tap handler below
                // uses the same rule, so the preview opens the same source the thumbnail shows.
                contentImageView.loadCorner(if (mediaInfo.localUri.isNullOrEmpty()) mediaInfo.url else mediaInfo.localUri, itemView.resources.getDimensionPixelOffset(R.dimen.sw_8dp))
                contentImageView.setOnClickListener {
                    UmengEvent.USR_CLICK_PHOTO_GROUP_DETAIL.report("ID", item.groupId)
                    // The local URI is read from the captured media info when the tap happens, not
                    // when bind runs.
                    PicturePreviewActivity.start(itemView.context,
                            if (mediaInfo.localUri.isNullOrEmpty()) mediaInfo.url else mediaInfo.localUri)
                }
                contentImageView.setOnLongClickListener(longClickListener)
            }
        }

        /**
         * Consumes the long press by returning true, and does nothing when the inherited message
         * is null.
         */
        private val longClickListener = View.OnLongClickListener {
            message?.let {
                longClickHandler(contentImageView, it)
            }
            true
        }

    }
}
