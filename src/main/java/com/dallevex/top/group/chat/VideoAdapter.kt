/*
 * Shows a group-chat video message as a thumbnail with a play icon on top. After the base binding,
 * the holder sizes the thumbnail from the media dimensions and gives the play icon the same layout
 * params. It then loads the media URL with rounded corners. A tap reports a video click event and
 * opens the video preview with the group ID, URL and file path. A long press forwards the
 * thumbnail view and the held message to the handler. Without media info, neither view is changed.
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

class VideoAdapter(val longClickHandler: (View, GroupMessage) -> Unit,
                   val avatarClickListener: View.OnClickListener) : BaseMessageAdapter<VideoAdapter.VideoViewHolder>() {

    override fun onCreateViewHolder(context: Context, group: ViewGroup): VideoViewHolder {
        return createItemHolder(context, group)
    }

    fun createItemHolder(context: Context, parent: ViewGroup): VideoViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.chat_video_item, parent, false)
        return VideoViewHolder(view)
    }

    inner class VideoViewHolder(itemView: View) : MessageViewHolder(itemView, avatarClickListener) {

        private val videoImageView: ImageView = itemView.findViewById(R.id.videoImageView)
        private val playImageView: ImageView = itemView.findViewById(R.id.playImageView)


        override fun bind(item: GroupMessage) {
            super.bind(item)
            item.mediaInfo?.let { mediaInfo ->

                val layoutParams = videoImageView.layoutParams
                // Same capping as the picture rows, with width checked before height. For example,
                // with a 400 px width cap, a 1000×500 frame becomes 400×200 (400*500/1000, integer
                // division). The divisor always exceeds its cap, so it is never zero.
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
                // The play icon gets the same LayoutParams instance, so both views share one size
                // object. Assigning it through the setter also requests a layout for the play
                // icon.
                playImageView.layoutParams = videoImageView.layoutParams

                videoImageView.loadCorner(mediaInfo.url, itemView.resources.getDimensionPixelOffset(R.dimen.sw_8dp))
                videoImageView.setOnClickListener{
                    UmengEvent.USR_CLICK_VIDEO_GROUP_DETAIL.report("ID", item.groupId)
                    // The preview activity receives the group ID, the remote URL and the local
                    // file path together.
                    VideoPreviewActivity.start(itemView.context, item.groupId, mediaInfo.url, mediaInfo.filePath)
                }
                videoImageView.setOnLongClickListener(longClickListener)
            }
        }

        /**
         * Returns true to consume the long press. It skips the handler when the inherited message
         * is null.
         */
        private val longClickListener = View.OnLongClickListener {
            message?.let {
                longClickHandler(videoImageView, it)
            }
            true
        }

    }
}
