/*
 * Shows an incoming group-chat picture message. The adapter inflates the picture row and passes it
 * to an inner holder. After the base binding, the holder sizes the image view from the message's
 * media dimensions, loads the picture with rounded corners and sets up its gestures. A tap reports
 * a click event with the group ID and opens the preview activity on the picture URL. A long press
 * passes the image view and the held message to the constructor's handler. When a message has no
 * media info, the image view's size, picture and listeners are left as they were.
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

class ReceivedPictureAdapter(val longClickHandler: (View, GroupMessage) -> Unit,
                             val avatarClickListener: View.OnClickListener) : BaseMessageAdapter<ReceivedPictureAdapter.ReceivedPictureViewHolder>() {

    override fun onCreateViewHolder(context: Context, group: ViewGroup): ReceivedPictureViewHolder {
        return createItemHolder(context, group)
    }

    /**
     * Passing false for attachToRoot means the parent only supplies layout params, and the row is
     * not attached here.
     */
    fun createItemHolder(context: Context, parent: ViewGroup): ReceivedPictureViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.chat_picture_item, parent, false)
        return ReceivedPictureViewHolder(view)
    }

    inner class ReceivedPictureViewHolder(itemView: View) : MessageViewHolder(itemView, avatarClickListener) {

        private val contentImageView: ImageView = itemView.findViewById(R.id.contentImageView)


        override fun bind(item: GroupMessage) {
            super.bind(item)
            item.mediaInfo?.let { mediaInfo ->

                val layoutParams = contentImageView.layoutParams
                // Only one cap applies: width is checked first, then height. For example, with a
                // 400 px width cap, an 800×1200 image becomes 400×600 (400*1200/800, integer
                // division). Each branch runs only when its dimension is above the cap, so the
                // divisor is never below the cap.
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
                // The layout params object was changed in place rather than reassigned, so a
                // layout pass has to be requested explicitly.
                contentImageView.requestLayout()

                contentImageView.loadCorner(mediaInfo.url, itemView.resources.getDimensionPixelOffset(R.dimen.sw_8dp))
                contentImageView.setOnClickListener{
                    UmengEvent.USR_CLICK_PHOTO_GROUP_DETAIL.report("ID", item.groupId)
                    PicturePreviewActivity.start(itemView.context, mediaInfo.url)
                }
                contentImageView.setOnLongClickListener(longClickListener)
            }
        }

        /**
         * Returns true to consume the long press. It skips the handler when the holder's inherited
         * message is null. This property is set while the holder is constructed, so it already
         * exists when bind uses it.
         */
        private val longClickListener = View.OnLongClickListener {
            message?.let {
                longClickHandler(contentImageView, it)
            }
            true
        }

    }
}
