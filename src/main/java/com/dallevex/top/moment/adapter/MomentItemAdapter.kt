/*
 * A RecyclerView adapter that renders feed moments: a header showing either a theme or an author,
 * title and body text, media (a video, a single picture or a picture grid), a topic chip, an
 * optional subscription card, and like and comment actions. For each item, bind runs the header,
 * content, topic, placeholder, subscription and action binders in that order, and both bindHeader
 * and bindActions assign the data-binding item. Picture views are created lazily, kept on the
 * holder and appended to momentContent, so recycled holders reuse them. The holder also implements
 * AutoPlayHolder, which lets autoplay code drive the video view's container, controller, mute,
 * progress and reset. Pixel sizes are resolved once in inflateHolder and shared by every holder of
 * this adapter.
 */
package com.dallevex.top.moment.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.common.adapter.BaseContextAdapter
import com.dallevex.core.util.ClickFilter
import com.dallevex.core.util.loadCircle
import com.dallevex.core.util.loadCorner
import com.dallevex.core.view.AspectFrameLayout
import com.dallevex.top.R
import com.dallevex.top.databinding.MomentItemBindingBase
import com.dallevex.top.moment.MomentActionListener
import com.dallevex.top.moment.autoplay.AutoPlayFragment
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.view.MomentContainerView
import com.dallevex.top.moment.view.MomentMultiImageView
import com.dallevex.top.moment.view.MomentPictureView
import com.dallevex.top.moment.view.MomentVideoView
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.activity.UserProfileActivity
import com.dallevex.top.util.NotificationPrompts
import com.dallevex.top.util.TimeFormatUtils
import com.dallevex.vod_player.videoplayer.controller.ControlComponent
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Only showSubscription and isCompact switch the header to author mode; showSubscription also
 * enables the subscription card. topicFrom and themeDetailsFrom are passed as the source argument
 * when topic or theme details are opened, and showTopFlag gates the pinned label.
 */
class MomentItemAdapter (
    private var showSubscription: Boolean = false, private var isCompact: Boolean = false,
    val topicFrom: String = "", val themeDetailsFrom: String = "", private val showTopFlag: Boolean = false
) : BaseContextAdapter<MomentItemBean, MomentItemAdapter.ViewHolder>(),
    Cloneable {

    /**
     * Invoked with a null parent view and an id of 0, so listeners can rely only on the view and
     * the position.
     */
    var onItemClickListener: AdapterView.OnItemClickListener? = null
    var actionListener: MomentActionListener? = null
    var subscriptionListener: MomentContainerView.Listener? = null
    /**
     * Receives the moment and the tapped image index; the single-picture view always reports index
     * 0.
     */
    var imageClickListener: ((MomentItemBean, Int) -> Unit)? = null

    /**
     * A value of 0 doubles as the "not yet resolved" marker checked in inflateHolder, and the two
     * avatar sizes are filled at the same time.
     */
    private var cornerRadius = 0
    private var avatarSize = 0
    private var largeAvatarSize = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return inflateHolder(context, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MomentItemBean) {
        bind(holder, item)
    }

    /**
     * Satisfies Cloneable by returning the result of copy, so callers get back an instance of this
     * adapter.
     */
    public override fun clone(): Any {
        return copy()
    }

    /**
     * A single listener instance shared by the avatar and the nickname. It reads the moment from
     * the clicked view's tag, which only the author branch of bindHeader sets, and does nothing
     * when the tag is not a MomentItemBean.
     */
    private val emptyClickListener = View.OnClickListener {
        (it.tag as? MomentItemBean)?.let { data ->
            UserProfileActivity.start(it.context, data.userId)
        }
    }

    /**
     * The video views are looked up once, when the holder is built, and the `!!` makes
     * construction throw if the layout lacks either id. The picture views stay null until
     * bindContent first needs one.
     */
    class ViewHolder(val binding: MomentItemBindingBase) : RecyclerView.ViewHolder(binding.root), AutoPlayFragment.AutoPlayHolder {
        var singleImageView: MomentPictureView? = null
        var multiImageView: MomentMultiImageView? = null
        val videoContainer: AspectFrameLayout = binding.root.findViewById(R.id.moment_video_view_container)!!
        val momentVideoView: MomentVideoView = binding.root.findViewById(R.id.moment_video_view)!!

        override fun getContainer(): ViewGroup {
            return momentVideoView.playViewContainer
        }

        override fun getController(): ControlComponent {
            return momentVideoView.preview
        }

        /**
         * Makes the volume button visible, applies the requested muted state, keeps the callback
         * on the video view for later volume toggles, and marks the view as playing.
         */
        override fun toggleMute(
            show: Boolean,
            callback: Function<Boolean, Boolean>?
        ) {
            momentVideoView.btnVolume.visibility = View.VISIBLE
            momentVideoView.setMuted(show)
            momentVideoView.toggleVolumeMuteCallback = callback
            momentVideoView.setPlaying(true)
        }

        /**
         * Returns the video view to its idle look by hiding the volume button and zeroing the
         * progress and buffer indicators, so a recycled row shows no leftover playback state.
         */
        override fun release() {
            momentVideoView.btnVolume.visibility = View.GONE
            momentVideoView.setProgress(0)
            momentVideoView.setBufferPercentage(0)
            momentVideoView.setPlaying(false)
        }

        override fun onProgress(progress: Int, position: Int) {
            momentVideoView.setProgress(progress)
        }

        override fun onPlayState(playState: Int) {
            momentVideoView.setBufferPercentage(playState)
        }
    }

    fun bind(holder: ViewHolder, item: MomentItemBean) {
        // The root's tag carries the current moment for code that reads it from the view.
        holder.binding.root.tag = item
        holder.binding.root.setOnClickListener {
            // The position is looked up when the click happens rather than captured at bind time,
            // so it stays correct after items move.
            onItemClickListener?.onItemClick(null, it, positionOf(holder), 0)
        }

        bindHeader(holder, item)
        bindContent(holder, item)
        bindTopic(holder, item)
        bindPlaceholder(holder, item)
        if (showSubscription) {
            bindSubscription(holder, item)
        } else {
            // An explicit hide is needed because a recycled holder would otherwise keep the card's
            // visibility from its previous item.
            holder.binding.subscriptionView.visibility = View.GONE
        }
        bindActions(holder, item)
    }

    /**
     * A tap on the card opens theme details and also reports onShareClick. A tap on the subscribe
     * control reports onFollowClick and then shows the notification reminder.
     */
    private fun bindSubscription(holder: ViewHolder, item: MomentItemBean) {
        if (item.themeInfo == null) {
            holder.binding.subscriptionView.visibility = View.GONE
            return
        }
        holder.binding.subscriptionView.visibility = View.VISIBLE
        item.themeInfo?.let { info ->
            holder.binding.subscriptionView.setData(info)
            holder.binding.subscriptionView.setOnClickListener {
                ThemeDetailsActivity.start(it.context, info.id, themeDetailsFrom)
                actionListener?.onShareClick(holder.binding.subscriptionView, item)
            }
            holder.binding.subscriptionView.setSubscriptOnClickListener {
                actionListener?.onFollowClick(holder.binding.subscriptionView, item)
                NotificationPrompts.showActiveNotificationReminder(it.context)
            }
            holder.binding.subscriptionView.visibility = View.VISIBLE
        }
    }

    private fun bindTopic(holder: ViewHolder, item: MomentItemBean) {
        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the whole
        // topic row.
        if (TextUtils.isEmpty(item.topicName)) {
            holder.binding.topicLayout.visibility = View.GONE
            return
        }
        holder.binding.topicLayout.visibility = View.VISIBLE
        holder.binding.topic.text = item.topicName
        // A topic tap both opens topic details and reports onItemClick to the action listener.
        holder.binding.topic.setOnClickListener {
            TopicDetailsActivity.start(it.context, item.topicId, topicFrom)
            actionListener?.onItemClick(it, item)
        }
    }

    private fun bindPlaceholder(holder: ViewHolder, item: MomentItemBean) {}

    /**
     * Chooses the media by analyticsType. A value other than "video", "picture" or "word" leaves
     * momentContent visible with its children as an earlier bind left them.
     */
    private fun bindContent(holder: ViewHolder, item: MomentItemBean) {
        holder.binding.momentContent.visibility = View.VISIBLE
        when (item.analyticsType){
            "video" -> {
                holder.singleImageView?.visibility = View.GONE
                holder.multiImageView?.visibility = View.GONE
                // Landscape or square videos get a 16:9 frame and portrait ones a square frame.
                // For example, 1920x1080 gives 16/9f, 1080x1080 also gives 16/9f, and 720x1280
                // gives 1f.
                if (item.videoWidth >= item.videoHeight) {
                    holder.videoContainer.aspectRatio = 16 / 9f
                } else {
                    holder.videoContainer.aspectRatio = 1f
                }
                holder.videoContainer.visibility = View.VISIBLE
                holder.momentVideoView?.let {
                    it.setData(item.previewUrl)
                    it.setDuration(item.duration)
                }
            }
            "picture" -> {
                holder.videoContainer.visibility = View.GONE
                // With no images, the video container and both picture views are hidden and nothing
                // else is bound.
                if (item.listImage.isNullOrEmpty()){
                    holder.singleImageView?.visibility = View.GONE
                    holder.multiImageView?.visibility = View.GONE
                    return
                }
                // Exactly one image goes to the large single view. Two or more go to the grid, and
                // the view that is not used is hidden so that it does not remain from a recycled
                // bind.
                item.listImage?.apply {
                    // A single picture uses the large view, several use the grid
                    if (this.size == 1){
                        holder.multiImageView?.visibility = View.GONE
                        // The view is created on first use and added to momentContent only once.
                        // Later binds on this holder reuse it.
                        if (holder.singleImageView == null){
                            holder.singleImageView = MomentPictureView(holder.binding.root.context)
                            holder.binding.momentContent.addView(holder.singleImageView)
                        }
                        holder.singleImageView?.let {
                            it.setData(item.listImage!![0])
                            it.visibility = View.VISIBLE
                            it.setOnClickListener {
                                imageClickListener?.invoke(item, 0)
                            }
                        }
                    }else{
                        holder.singleImageView?.visibility = View.GONE
                        if (holder.multiImageView == null){
                            holder.multiImageView = MomentMultiImageView(holder.binding.root.context)
                            holder.binding.momentContent.addView(holder.multiImageView)
                        }
                        holder.multiImageView?.let {
                            it.setData(item.listImage!!)
                            it.visibility = View.VISIBLE
                            // The grid reports the tapped index through an RxJava Consumer, and
                            // that index is forwarded unchanged to imageClickListener.
                            it.onImageClickedListener = Consumer { index ->
                                imageClickListener?.invoke(item, index)
                            }
                        }
                    }
                }
            }
            "word" ->{
                // Hiding the container hides any picture or video children with it, without
                // changing their own visibility.
                holder.binding.momentContent.visibility = View.GONE
            }
        }
    }

    private fun bindHeader(holder: ViewHolder, item: MomentItemBean) {
        holder.binding.item = item

        // The pinned label appears only when both the adapter flag and the item's isTop are true.
        holder.binding.txtTop.visibility = if (showTopFlag && item.isTop) View.VISIBLE else View.GONE

        // Outside subscription and compact mode the header shows the theme instead of the author
        if (!(showSubscription || isCompact)){
            // Without a theme, the avatar, name and read count are hidden, and the title row loses
            // its listener and clickability so that a handler from a recycled item cannot fire.
            if (item.themeInfo == null){
                holder.binding.ivAvatar.visibility = View.GONE
                holder.binding.tvNickName.visibility = View.GONE
                holder.binding.readTextView.visibility = View.GONE
                holder.binding.layoutTitle.setOnClickListener(null)
                holder.binding.layoutTitle.isClickable = false
            } else {
                holder.binding.ivAvatar.visibility = View.VISIBLE
                holder.binding.tvNickName.visibility = View.VISIBLE
                holder.binding.readTextView.visibility = View.VISIBLE
                // The read count is shown with a fixed suffix; a readQty of 12 yields "12阅读".
                holder.binding.readTextView.text = "${item.readQty}阅读"
                // Theme headers use the larger size with rounded corners, and author headers use
                // avatarSize with a circular crop. The params are changed in place, which relies
                // on a later layout pass to apply them.
                holder.binding.ivAvatar.layoutParams?.apply {
                    width = largeAvatarSize
                    height = largeAvatarSize
                }
                item.themeInfo!!.let {info->
                    holder.binding.ivAvatar.loadCorner(info.avatarUrl, cornerRadius)
                    holder.binding.tvNickName.text = info.themeName
                    holder.binding.layoutTitle.setOnClickListener {
                        ThemeDetailsActivity.start(it.context, info.id, themeDetailsFrom)
                        actionListener?.onShareClick(holder.binding.layoutTitle, item)
                    }
                }
            }
        }else {
            holder.binding.ivAvatar.visibility = View.VISIBLE
            holder.binding.tvNickName.visibility = View.VISIBLE
            holder.binding.readTextView.visibility = View.VISIBLE
            holder.binding.ivAvatar.layoutParams?.apply {
                width = avatarSize
                height = avatarSize
            }
            // These tags are what emptyClickListener reads to find the userId for the profile
            // screen.
            holder.binding.ivAvatar.tag = item
            holder.binding.tvNickName.tag = item
            holder.binding.ivAvatar.loadCircle(item.avatarUrl)
            holder.binding.tvNickName.text = item.nickName
            holder.binding.readTextView.text = "${item.readQty}阅读"
            holder.binding.ivAvatar.setOnClickListener(emptyClickListener)
            holder.binding.tvNickName.setOnClickListener(emptyClickListener)
        }

        holder.binding.tvTime.run {
            // A non-positive timestamp or a pinned item hides the time. For example, time = 0 is
            // hidden, while a positive time on an unpinned item is formatted as relative time.
            if (item.time <= 0 || item.isTop) {
                visibility = View.GONE
            } else {
                text = TimeFormatUtils.formatRelativeTime(holder.binding.tvTime.context, item.time)
                visibility = View.VISIBLE
            }
        }

        holder.binding.tvTitle.text = item.momentTitle
        holder.binding.tvTitle.visibility = if (!TextUtils.isEmpty(item.momentTitle)) View.VISIBLE else View.GONE

        // A video that has a non-blank title drops the body text. Otherwise a blank body is
        // hidden. For example, a video titled "A" with body "B" shows only "A", and a picture with
        // body "B" shows "B".
        if (item.analyticsType == "video"  && !item.momentTitle.isBlank()) {
            holder.binding.tvContent.visibility = View.GONE
        } else if (item.momentContent.isBlank()) {
            holder.binding.tvContent.visibility = View.GONE
        } else {
            holder.binding.tvContent.visibility = View.VISIBLE
            holder.binding.tvContent.text = item.momentContent
        }
    }

    private fun bindActions(holder: ViewHolder, item: MomentItemBean) {
        holder.binding.item = item
        holder.binding.llBottomLike.isSelected = item.isFavor
        // A zero count shows the label instead of a number, so 0 becomes "点赞" and 5 becomes "5".
        holder.binding.tvBottomLike.text = if (item.lFavorCount == 0L) "点赞" else item.lFavorCount.toString()
        holder.binding.llBottomLike.setOnClickListener {
            // ClickFilter drops taps it judges too fast, so rapid double taps do not send
            // duplicate like requests.
            if (ClickFilter.isFastClick()) {
                return@setOnClickListener
            }
            // The requested state is the inverse of the button's current selection, which was set
            // from isFavor at bind time. The listener receives tvBottomLike so it can update the
            // count.
            actionListener?.onLikeClick(!it.isSelected, holder.binding.tvBottomLike, item)
            NotificationPrompts.showActiveNotificationDialog(it.context, R.string.open_notification_recevice_tips1)
        }

        holder.binding.commentLayout.setOnClickListener {
            if (ClickFilter.isFastClick()) {
                return@setOnClickListener
            }
            // A tap on the comment area reports onItemDisplayed with the moment, after the same
            // fast-click filter.
            actionListener?.onItemDisplayed(item)
        }
    }

    fun inflateHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Dimensions are resolved once and reused for every holder
        if (cornerRadius == 0) {
            cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sw_6dp)
            avatarSize = context.resources.getDimensionPixelOffset(R.dimen.sw_28dp)
            largeAvatarSize = context.resources.getDimensionPixelOffset(R.dimen.sw_30dp)
        }
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches holder views itself.
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_moment,
                parent,
                false
            )
        )
    }


    fun copy(): MomentItemAdapter {
        // The result of the superclass clone is cast to this adapter type.
        return super.clone() as MomentItemAdapter
    }

    companion object
}
