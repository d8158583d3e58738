/*
 * Shows a chat message that carries a video as a rounded thumbnail with a play icon, inflated from
 * the chat_video_mine_item layout. Each VideoViewHolder passes the avatar and failed-send handlers
 * to SendingMessageViewHolder. Its bind sizes and loads the thumbnail from the message's media
 * info, then wires a tap that opens VideoPreviewActivity and a long press that hands the thumbnail
 * view and message to onLongClick.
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
import com.dallevex.top.group.VideoPreviewActivity

class VideoMessageAdapter(
    private val onLongClick: (View, GroupMessage) -> Unit,
    val onAvatarClick: View.OnClickListener,
    private val onFailedClick: (GroupMessage) -> Unit
) : BaseMessageAdapter<VideoMessageAdapter.VideoViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VideoViewHolder {
        return createVideoViewHolder(context, parent)
    }

    fun createVideoViewHolder(context: Context, parent: ViewGroup): VideoViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.chat_video_mine_item, parent, false)
        return VideoViewHolder(itemView)
    }


    inner class VideoViewHolder(
        itemView: View
    ) : SendingMessageViewHolder(itemView, onAvatarClick, onFailedClick) {

        private val videoImageView = itemView.findViewById<ImageView>(R.id.videoImageView)
        private val playImageView = itemView.findViewById<ImageView>(R.id.playImageView)


        /**
         * Reads the holder's message when pressed, not when the listener was built, so a recycled
         * holder reports the item it shows now; it returns true so the press is consumed even when
         * no message is set.
         */
        private val longClickListener = View.OnLongClickListener {
            this.message?.let { message ->
                onLongClick.invoke(videoImageView, message)
            }
            true
        }

        override fun bind(item: GroupMessage) {
            super.bind(item)
            // With no media info nothing below runs, so recycled views keep the size, image and
            // click handlers of the item they last showed.
            item.mediaInfo?.let { mediaInfo ->
                val lp = videoImageView.layoutParams

                val rMaxWidthImageSize = itemView.resources.getDimensionPixelOffset(R.dimen.sw_200dp)
                val rMaxHeightImageSize = itemView.resources.getDimensionPixelOffset(R.dimen.sw_300dp)

                // A side over its limit is clamped and the other side follows the aspect ratio
                // with integer division, e.g. a 1200x800 video with a 600 px width limit becomes
                // 600x400; the divisor is always the side that just exceeded its limit, and
                // smaller media keeps its own pixel size.
                if (mediaInfo.width > rMaxWidthImageSize) {
                    lp.width = rMaxWidthImageSize
                    lp.height = rMaxWidthImageSize * mediaInfo.height / mediaInfo.width
                } else if (mediaInfo.height > rMaxHeightImageSize) {
                    lp.height = rMaxHeightImageSize
                    lp.width = rMaxHeightImageSize * mediaInfo.width / mediaInfo.height
                } else {
                    lp.width = mediaInfo.width
                    lp.height = mediaInfo.height
                }

                // Assigns the very same LayoutParams object, so the play icon takes the
                // thumbnail's computed size.
                playImageView.layoutParams = videoImageView.layoutParams

                // A local URI, when present, wins over the remote URL.
                if (!mediaInfo.localUri.isNullOrEmpty()) {
                    videoImageView.loadCorner(
                        mediaInfo.localUri,
                        itemView.resources.getDimensionPixelOffset(R.dimen.sw_8dp)
                    )
                } else {
                    videoImageView.loadCorner(
                        mediaInfo.url,
                        itemView.resources.getDimensionPixelOffset(R.dimen.sw_8dp)
                    )
                }

                // Set on every bind so a tap uses the current item's group and media.
                videoImageView.setOnClickListener {
                    UmengEvent.USR_CLICK_VIDEO_GROUP_DETAIL.report("ID", item.groupId)

                    VideoPreviewActivity.start(
                        itemView.context,
                        item.groupId,
                        mediaInfo.url,
                        mediaInfo.filePath
                    )
                }
                videoImageView.setOnLongClickListener(longClickListener)
            }
        }
    }
}
