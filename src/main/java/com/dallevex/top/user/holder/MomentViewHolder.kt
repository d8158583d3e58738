/*
 * Binds one TopMomentInfo into a feed item: title, intro, relative time, like count, a video
 * preview or up to three images, a status label, topic and theme labels, and click forwarding. It
 * also implements AutoPlayHolder by handing the video view's container and controller to the
 * player and passing mute, progress and buffer updates to that view. bindMoment must run on every
 * reuse, because it clears the image row and replaces every click listener. The callback fields
 * are read only when a click happens, so they can be assigned before or after binding. showStatus
 * and showMenu are fixed for the holder's lifetime.
 */
package com.dallevex.top.user.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.TopMomentInfo
import com.dallevex.core.util.loadCenter
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R
import com.dallevex.top.databinding.ItemMomentBinding
import com.dallevex.top.moment.autoplay.AutoPlayFragment.AutoPlayHolder
import com.dallevex.top.util.TimeFormatUtils
import com.dallevex.vod_player.videoplayer.controller.ControlComponent
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class MomentViewHolder(val binding: ItemMomentBinding, private val showStatus: Boolean, private val showMenu: Boolean) :
    RecyclerView.ViewHolder(binding.root), AutoPlayHolder {

    /**
     * Resolved once, on first access, and then passed to loadCorner together with every picture's
     * URL.
     */
    val thumbSize: Int by lazy {
        itemView.resources.getDimensionPixelSize(R.dimen.sw_10dp)
    }
    /**
     * Each click reads its listener field at click time and passes the moment bound at that point;
     * a null field makes the click do nothing.
     */
    var menuClickListener: BiFunction<TopMomentInfo, View, Unit>? = null
    var likeClickListener: Consumer<TopMomentInfo>? = null
    var commentClickListener: Consumer<TopMomentInfo>? = null
    var themeClickListener: Consumer<TopMomentInfo>? = null
    var shareClickListener: Consumer<TopMomentInfo>? = null
    var topicClickListener: Consumer<TopMomentInfo>? = null
    var imageClickListener: ((TopMomentInfo, Int) -> Unit)? = null

    /**
     * Each branch sets the visibility of every view it may have hidden on an earlier bind, so a
     * recycled holder keeps nothing from the previous moment.
     */
    fun bindMoment(moment: TopMomentInfo) {
        binding.tvTitle.text = moment.tAttachment.vListData.sTitle
        binding.tvContent.text = moment.tAttachment.vListData.sIntroduction
        binding.tvContent.visibility = when (moment.tAttachment.vListData.sIntroduction.isNullOrBlank()) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        // A count of 0 shows the fixed label instead of the digit; any other count is shown as its
        // number.
        binding.tvBottomLike.text = if (moment.lFavorCount == 0L) "点赞" else moment.lFavorCount.toString()
        // The multiply by 1000L is done in Long, so a large iCTime cannot overflow Int.
        binding.tvTime.text = TimeFormatUtils.formatRelativeTime(itemView.context, moment.iCTime * 1000L)
        // Images are added as new child views, so without this clear a reused holder would keep
        // the old moment's images next to the new ones.
        binding.ylImages.removeAllViews()
        // A video takes precedence over pictures, and only the first video and its first
        // definition are used.
        if (moment.tAttachment.vListData.vVideo.isNotEmpty()) {
            // Width and height are strings, and a missing definition or a non-number becomes 1.
            // For example, 1280 by 720 gives 16:9, 720 by 1280 gives 1:1, and two unparsable
            // values give 1 >= 1, which is 16:9.
            if (((moment.tAttachment.vListData.vVideo[0].vDefinition.getOrNull(0)?.width
                    ?: "1").toIntOrNull() ?: 1) >= ((moment.tAttachment.vListData.vVideo[0].vDefinition.getOrNull(0)?.height
                    ?: "1").toIntOrNull() ?: 1)
            ) {
                binding.momentVideoViewContainer.aspectRatio = 16f / 9f
            } else {
                binding.momentVideoViewContainer.aspectRatio = 1f
            }
            binding.momentVideoViewContainer.visibility = View.VISIBLE
            binding.ylImages.visibility = View.GONE
            val videoCover = binding.momentVideoView.preview.findViewById<ImageView>(R.id.thumb)
            videoCover?.loadCenter(moment.tAttachment.vListData.vVideo[0].sCover)
            binding.momentVideoView.setDuration(moment.tAttachment.vListData.vVideo[0].iDurationInSeconds)
        } else if (moment.tAttachment.vListData.vPicture.isNotEmpty()) {
            binding.momentVideoViewContainer.visibility = View.GONE
            binding.ylImages.visibility = View.VISIBLE
            // At most three images are laid out, and any further pictures are not shown.
            val size = moment.tAttachment.vListData.vPicture.size.coerceAtMost(3)
            // The default is a square sw_90dp cell, used for two or three images and when a single
            // image's size can't be parsed.
            var h = itemView.resources.getDimensionPixelSize(R.dimen.sw_90dp)
            var w = h
            if (size == 1) {
                // A single image is sized by its "width*height" string
                try {
                    val wh = moment.tAttachment.vListData.vPicture[0].sSize.split("*")
                    val ww = wh[0].toInt()
                    val wh1 = wh[1].toInt()
                    // For example, 800*600 is wider and gets sw_230dp by sw_172dp, 600*600 reaches
                    // the equal case and gets a sw_180dp square, and 600*800 gets 172 by 230. A
                    // string without a * throws on wh[1], and the catch keeps the 90dp square.
                    if (ww > wh1) {
                        w = itemView.resources.getDimensionPixelSize(R.dimen.sw_230dp)
                        h = itemView.resources.getDimensionPixelSize(R.dimen.sw_172dp)
                    } else if (ww >= wh1) {
                        w = itemView.resources.getDimensionPixelSize(R.dimen.sw_180dp)
                        h = w
                    } else {
                        w = itemView.resources.getDimensionPixelSize(R.dimen.sw_172dp)
                        h = itemView.resources.getDimensionPixelSize(R.dimen.sw_230dp)
                    }
                } catch (ignore: Exception) {

                }
            }
            for (index in 0 until size) {
                val ivImage = ImageView(itemView.context)
                val mp = ViewGroup.MarginLayoutParams(
                    w,
                    h
                ).apply {
                    // The same sw_4dp gap goes on both sides of each image.
                    val marginEnd = itemView.resources.getDimensionPixelSize(R.dimen.sw_4dp)
                    leftMargin = marginEnd
                    rightMargin = marginEnd
                }
                ivImage.layoutParams = mp
                ivImage.scaleType = ImageView.ScaleType.FIT_XY
                binding.ylImages.addView(ivImage)
                ivImage.loadCorner(moment.tAttachment.vListData.vPicture[index].sSourceUrl, thumbSize)
                // index is captured separately for each image, so the callback receives the tapped
                // image's position among the shown images.
                ivImage.setOnClickListener {
                    imageClickListener?.invoke(moment, index)
                }
            }
        } else {
            binding.momentVideoViewContainer.visibility = View.GONE
            binding.ylImages.visibility = View.GONE
        }
        // States 0 and 2 never show the menu, even when showMenu is true.
        binding.imgMenu.visibility =
            if (showMenu && moment.momState != 0 && moment.momState != 2) View.VISIBLE else View.GONE
        if (showStatus) {
            // States other than 0, 2, 3, 4 and 5 hide the label, and states 3 and 5 use the same
            // red.
            when (moment.momState) {
                0, 2 -> {
                    binding.txtStatus.visibility = View.VISIBLE
                    binding.txtStatus.text = itemView.resources.getString(R.string.label_auditing)
                    binding.txtStatus.setTextColor(Color.rgb(0, 152, 255))
                }
                3 -> {
                    binding.txtStatus.visibility = View.VISIBLE
                    binding.txtStatus.text = itemView.resources.getString(R.string.label_send_back)
                    binding.txtStatus.setTextColor(Color.rgb(255, 70, 81))
                }
                4 -> {
                    binding.txtStatus.visibility = View.VISIBLE
                    binding.txtStatus.text = itemView.resources.getString(R.string.label_offline)
                    binding.txtStatus.setTextColor(Color.rgb(153, 153, 153))
                }
                5 -> {
                    binding.txtStatus.visibility = View.VISIBLE
                    binding.txtStatus.text = itemView.resources.getString(R.string.label_audit_failed)
                    binding.txtStatus.setTextColor(Color.rgb(255, 70, 81))
                }
                else -> {
                    binding.txtStatus.visibility = View.GONE
                }
            }
        } else {
            binding.txtStatus.visibility = View.GONE
        }
        // Only the first topic and the first theme entry are shown, and the shared row is hidden
        // only when both lists are empty.
        if (moment.tTopics.isEmpty() && moment.themeInfo.isEmpty()) {
            binding.llTopicThemeContainer.visibility = View.GONE
        } else {
            binding.llTopicThemeContainer.visibility = View.VISIBLE
            if (moment.tTopics.isEmpty()) {
                binding.topic.visibility = View.GONE
            } else {
                binding.topic.visibility = View.VISIBLE
                binding.topic.text = moment.tTopics[0].topicName
            }
            if (moment.themeInfo.isEmpty()) {
                binding.txtThemeName.visibility = View.GONE
            } else {
                binding.txtThemeName.visibility = View.VISIBLE
                binding.txtThemeName.text = "来自主题：${moment.themeInfo[0].themeInfo.themeName}"
            }
        }
        // Any non-zero thumded marks the like button as selected.
        binding.tvBottomLike.isSelected = moment.thumded != 0
        binding.imgMenu.setOnClickListener {
            menuClickListener?.apply(moment, binding.imgMenu)
        }
        binding.tvBottomShare.setOnClickListener {
            shareClickListener?.accept(moment)
        }
        binding.tvBottomLike.setOnClickListener {
            likeClickListener?.accept(moment)
        }
        binding.txtThemeName.setOnClickListener {
            themeClickListener?.accept(moment)
        }
        binding.topic.setOnClickListener {
            topicClickListener?.accept(moment)
        }
    }

    /**
     * Refreshes only the like text and the selected state, using the same rules as bindMoment,
     * without rebuilding the images or the listeners.
     */
    fun updateLikeState(moment: TopMomentInfo) {
        binding.tvBottomLike.text = if (moment.lFavorCount == 0L) "点赞" else moment.lFavorCount.toString()
        binding.tvBottomLike.isSelected = moment.thumded != 0
    }

    override fun getContainer(): ViewGroup {
        return binding.momentVideoView.playViewContainer
    }

    override fun getController(): ControlComponent {
        return binding.momentVideoView.preview
    }

    /**
     * Shows the volume button, applies the mute state, stores the callback on the video view and
     * marks it as playing; release reverses the button, progress, buffer and playing state.
     */
    override fun toggleMute(mute: Boolean, callback: Function<Boolean, Boolean>?) {
        binding.momentVideoView.btnVolume.visibility = View.VISIBLE
        binding.momentVideoView.setMuted(mute)
        binding.momentVideoView.toggleVolumeMuteCallback = callback
        binding.momentVideoView.setPlaying(true)
    }


    override fun release() {
        binding.momentVideoView.btnVolume.visibility = View.GONE
        binding.momentVideoView.setProgress(0)
        binding.momentVideoView.setBufferPercentage(0)
        binding.momentVideoView.setPlaying(false)
    }

    /**
     * Only progress is applied here; the buffer display is set from onPlayState's percentage.
     */
    override fun onProgress(progress: Int, buffer: Int) {
        binding.momentVideoView.setProgress(progress)
    }

    override fun onPlayState(percentage: Int) {
        binding.momentVideoView.setBufferPercentage(percentage)
    }

}
