/*
 * Shows one theme's group chats as a horizontal strip of cards, with a "show all" label that is
 * pulled in by over-scrolling and animated chat lines on the card that is most visible. `bind`
 * installs a new adapter, the shared scroll listener and the over-scroll listeners, then posts an
 * idle event so the first layout gets an animation without a scroll. When scrolling stops,
 * `CenterItemScrollListener` picks the child with the widest visible part and asks the adapter to
 * animate it, cancelling the others. A card's running animator is kept in its `messageOneCopy`
 * tag, which `startMessageAnimation` checks and `cancelAnimator` clears.
 */
package com.dallevex.top.theme

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.smile.SmileText
import com.duowan.topplayer.GetGroupListRsp
import com.duowan.topplayer.GroupChatContentInfo
import com.duowan.topplayer.GroupInfoExternal
import com.dallevex.core.util.ClickFilter
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.databinding.GroupChatItemBinding
import com.dallevex.top.databinding.TopicSectionBinding
import com.dallevex.top.group.GroupChatActivity
import com.dallevex.top.homepage.activity.GroupChatListActivity
import com.dallevex.top.homepage.view.GroupChatMessageAnimator
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollStateListener
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import java.util.ArrayList
import kotlin.math.abs

class ThemeGroupChatView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    /**
     * Inflated with attachToRoot true, so the section layout becomes this view's child as soon as
     * the view is constructed.
     */
    private val binding: TopicSectionBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.item_layout_homepage_group_chat_list, this, true)
    /**
     * One listener instance for the view's lifetime, so `bind` can remove it before adding it and
     * repeated binds never register it twice.
     */
    private val scrollListener = CenterItemScrollListener()
    /**
     * Read by the click and over-scroll handlers when they fire, so they use the id from the
     * latest `bind`.
     */
    private var themeId: Long = 0L
    /**
     * Serves as both the label's resting offset and the drag distance needed to pull the label
     * fully in.
     */
    private val dp22 by lazy {
        resources.getDimensionPixelOffset(R.dimen.sw_22dp)
    }

    fun getBinding() = binding

    fun bind(item: GetGroupListRsp, themeId: Long) {
        this.themeId = themeId
        binding.topicMore.setOnClickListener {
            it?.let {
                GroupChatListActivity.start(it.context, this.themeId)
                UmengEvent.USR_CLICK_MORE_GROUP_THEME_DETAIL.report("ID", themeId)
            }
        }
        binding.refreshView.let { rv ->
            val ctx = rv.context
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            // Each bind installs a fresh adapter over `item.list`.
            rv.adapter = GroupChatAdapter(item.list, this.themeId)
            rv.removeOnScrollListener(scrollListener)
            rv.addOnScrollListener(scrollListener)
            // The label rests shifted by dp22 and is pulled toward 0 as the strip is
            // over-scrolled.
            binding.tvShowAll.translationX = dp22.toFloat()
            // 1: horizontal over-scroll
            OverScrollDecoratorHelper.setUpOverScroll(binding.refreshView, 1).apply {
                setOverScrollUpdateListener(object : IOverScrollUpdateListener {
                    override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {
                        // Only zero or negative offsets move the label and the bezier view;
                        // over-scroll with a positive offset leaves them unchanged.
                        if (offset > 0) return
                        binding.secondBezierView.setProgress(abs(offset) / 100)
                        // For example, if dp22 is 44px, an offset of -30 gives a translation of 14
                        // and keeps the "show all" text, while -60 clamps to 0 and switches to the
                        // other text.
                        val translation = (dp22.toFloat() - abs(offset)).coerceAtLeast(0f)
                        if (translation <= 0) {
                            binding.tvShowAll.setText(R.string.homepage_to_show_all)
                        } else {
                            binding.tvShowAll.setText(R.string.homepage_show_all)
                        }
                        binding.tvShowAll.translationX = translation
                    }
                })
                setOverScrollStateListener(object : IOverScrollStateListener {
                    override fun onOverScrollStateChange(decor: IOverScrollDecor, oldState: Int, newState: Int) {
                        // 3: bouncing back after the drag was released
                        if (newState == 3 && binding.tvShowAll.translationX == 0f) {
                            GroupChatListActivity.start(binding.tvShowAll.context, this@ThemeGroupChatView.themeId)
                        }
                    }
                })
            }
            // Posted so it runs after layout, when children exist, so the most visible card starts
            // animating without any user scroll.
            rv.post { scrollListener.onScrollStateChanged(binding.refreshView, RecyclerView.SCROLL_STATE_IDLE) }
        }
        UmengEvent.SYS_SHOW_GROUP_THEME_DETAIL.report("ID", themeId)
    }

    /**
     * Inner class so its holders can read the outer view's `themeId` for reporting; it also keeps
     * its own copy from construction.
     */
    inner class GroupChatAdapter(
        private val groupList: ArrayList<GroupInfoExternal>,
        private val themeId: Long
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var paddingPx: Int = 0
        /**
         * The view type is ignored; every position gets the same kind of holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because `createItemHolder` only ever returns `GroupChatViewHolder`.
            bindItem(holder as GroupChatViewHolder, position)
        }

        /**
         * Stops any running message animator so it does not keep changing views that are about to
         * be reused for another group.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            recycleItem(holder as GroupChatViewHolder)
        }

        private fun setEllipsizedText(textView: TextView, content: String) {
            // The message is passed through `SmileText` at the view's current text size in pixels.
            textView.text = SmileText.parseWithSize(textView.context, content, textView.paint.textSize.toInt())
        }

        inner class GroupChatViewHolder(private val binding: GroupChatItemBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Created once per holder and reads `groupInfo` when clicked, so rebinding only needs
             * to replace `groupInfo`; clicks flagged by `ClickFilter.isFastClick` are dropped.
             */
            private val clickListener = OnClickListener {
                if (ClickFilter.isFastClick()) {
                    return@OnClickListener
                }
                groupInfo?.let { info ->
                    GroupChatActivity.start(it.context, info.groupId, info.cname, 0, "topic")
                    UmengEvent.USR_CLICK_GROUP_THEME_DETAIL.report("ID", this@ThemeGroupChatView.themeId, "ID2", info.groupId)
                }
            }

            /**
             * Null until the first `bindGroupInfo`; a click before then does nothing.
             */
            var groupInfo: GroupInfoExternal? = null
                private set

            fun bindGroupInfo(info: GroupInfoExternal) {
                this.groupInfo = info
                itemView.setOnClickListener(clickListener)
            }

            fun getBinding(): GroupChatItemBinding {
                return binding
            }

            /**
             * Clearing the tag after cancelling lets `startMessageAnimation` start a new animator
             * for this holder later.
             */
            fun cancelAnimator() {
                val tag = binding.messageOneCopy.tag
                if (tag != null && tag is ValueAnimator) {
                    tag.cancel()
                    binding.messageOneCopy.tag = null
                }
            }
        }

        /**
         * Holders are reused, so visibility is restored and any old animator is cancelled before
         * the new group's content is filled in.
         */
        fun bindItem(holder: GroupChatViewHolder, position: Int) {
            val groupInfo = groupList[position]
            val binding = holder.getBinding()
            binding.groupName.text = groupInfo.cname
            binding.groupOnline.text = binding.groupOnline.resources.getString(R.string.homepage_hot_group_chat_online, groupInfo.onlineQty)
            holder.bindGroupInfo(groupInfo)
            binding.messageOne.visibility = View.VISIBLE
            binding.messageTwo.visibility = View.VISIBLE
            binding.messageOneCopy.visibility = View.GONE
            holder.cancelAnimator()
            groupInfo?.let { info ->
                when (info.chatContents.size) {
                    0 -> {
                        binding.messageOne.setText(R.string.homepage_hot_group_chat_tips1)
                        binding.messageTwo.setText(R.string.homepage_hot_group_chat_tips2)
                    }
                    1 -> {
                        setEllipsizedText(binding.messageOne, info.chatContents[0].msg)
                        binding.messageTwo.visibility = View.GONE
                    }
                    2 -> {
                        setEllipsizedText(binding.messageOne, info.chatContents[0].msg)
                        setEllipsizedText(binding.messageTwo, info.chatContents[1].msg)
                    }
                    else -> {
                        setEllipsizedText(binding.messageOne, info.chatContents[0].msg)
                        setEllipsizedText(binding.messageOneCopy, info.chatContents[0].msg)
                        setEllipsizedText(binding.messageTwo, info.chatContents[1].msg)
                    }
                }
            }
            // A `hasStream` of 1 shows a static icon; any other value plays the lottie asset.
            if (groupInfo.hasStream == 1) {
                binding.ivLiving.setImageResource(R.drawable.icon_group_chat_living)
            } else {
                binding.ivLiving.setAnimation("lottiefiles/group_chat_online.json")
            }
            UmengEvent.SYS_SHOW_GROUP_THEME_DETAIL.report("ID", this@ThemeGroupChatView.themeId, "ID2", groupInfo.groupId)
        }

        fun recycleItem(holder: GroupChatViewHolder) {
            super.onViewRecycled(holder)
            holder.cancelAnimator()
        }

        /**
         * Returns early if this card already has an animator in its tag, so repeated idle events
         * do not restart it, or if there are 2 or fewer messages, since nothing needs to cycle;
         * with 3 messages the animation starts.
         */
        fun startMessageAnimation(
            messageOne: TextView, messageOneCopy: TextView,
            messageTwo: TextView, chatContentList: ArrayList<GroupChatContentInfo>) {
            val tag = messageOneCopy.tag
            if (tag != null && tag is ValueAnimator) {
                return
            }
            if (chatContentList.size <= 2) {
                return
            }
            messageOne.visibility = View.VISIBLE
            messageTwo.visibility = View.VISIBLE
            messageOneCopy.visibility = View.GONE
            val animator = GroupChatMessageAnimator.createAnimator(
                messageOne, messageOneCopy, messageTwo,
                chatContentList
            )
            animator.start()
            // Storing the animator after starting it marks the card as animating for the guard
            // above and for `cancelAnimator`.
            messageOneCopy.tag = animator
        }

        fun createItemHolder(parent: ViewGroup, viewType: Int): GroupChatViewHolder {
            // Resolved only once, when the first holder is created.
            if (paddingPx == 0) {
                paddingPx = parent.context.resources.getDimensionPixelOffset(R.dimen.sw_10dp)
            }
            val binding: GroupChatItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_layout_homepage_group_chat_item, parent, false)
            return GroupChatViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return groupList.size
        }
    }

    /**
     * Runs its work only when scrolling settles, animating a single card at a time.
     */
    private class CenterItemScrollListener: RecyclerView.OnScrollListener() {
        /**
         * Reused for every child to avoid allocating a Rect on each scroll stop.
         */
        private val visibleRect = Rect()
        private val animationDuration = 300L

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val childCount = recyclerView.childCount
                var maxVisibleWidth = 0
                var maxVisibleWidthIndex = 0
                // Widest visible width wins and ties keep the earlier index, so visible widths
                // 120, 300 and 80 select index 1; if no child is visible, index 0 stays selected.
                for (i in 0 until childCount) {
                    val childView = recyclerView[i]
                    childView.getLocalVisibleRect(visibleRect)
                    val childVisibleWidth = visibleRect.right - visibleRect.left
                    if (childVisibleWidth > maxVisibleWidth) {
                        maxVisibleWidth = childVisibleWidth
                        maxVisibleWidthIndex = i
                    }
                }

                val adapter = recyclerView.adapter
                if (adapter != null) {
                    // Animate the messages of the most visible item, stop the others
                    val itemCount = recyclerView.childCount
                    // Goes over the same children again, finding each holder by layout position so
                    // it can be matched to the chosen index.
                    for (index in 0 until itemCount) {
                        val itemView = recyclerView.getChildAt(index)
                        val position = recyclerView.getChildLayoutPosition(itemView)
                        val holderForLayoutPosition = recyclerView.findViewHolderForLayoutPosition(position)

                        if (adapter is GroupChatAdapter && holderForLayoutPosition is GroupChatAdapter.GroupChatViewHolder) {
                            val groupChatViewHolder = holderForLayoutPosition
                            // Starting the chosen card again does nothing thanks to the tag guard,
                            // while every other card has its animator cancelled.
                            if (maxVisibleWidthIndex == index) {
                                groupChatViewHolder.groupInfo?.let { info ->
                                    val binding = groupChatViewHolder.getBinding()
                                    adapter.startMessageAnimation(
                                        binding.messageOne, binding.messageOneCopy, binding.messageTwo,
                                        info.chatContents)
                                }
                            } else {
                                groupChatViewHolder.cancelAnimator()
                            }
                        }
                    }
                }
            }
        }
    }
}
