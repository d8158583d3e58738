/*
 * Binds a home-page item that holds a batch of hot topics to a horizontal grid of topic cards, and
 * reports each card's exposure once per tracking session. bindTopics builds a TopicAdapter for the
 * batch, and that adapter tags each card's root view with its TopicInfo. The attach listener and
 * reportVisibleTopics read that tag to send exposure events. The delegate shares recyclerView,
 * isTracking and exposedTopicIds among its methods. startTracking and stopTracking may run before
 * or after a bind, because bindTopics moves the listener onto each newly bound RecyclerView.
 */
package com.dallevex.top.homepage.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.duowan.topplayer.TopicBatchRsp
import com.duowan.topplayer.TopicInfo
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.ScreenUtils
import com.dallevex.top.R
import com.dallevex.top.databinding.LinearRecyclerBinding
import com.dallevex.top.databinding.TopicItemBinding2
import com.dallevex.top.editor.ChooseTopicActivity
import com.dallevex.top.homepage.PageSnapHelper
import com.dallevex.top.topic.TopicDetailsActivity

class HotTopicDelegate : ItemViewBinder<TopicBatchRsp, RecyclerView.ViewHolder>() {
    
    /**
     * Set only in bindTopics, to the most recently bound list. It stays null until the first bind,
     * so tracking then waits for bindTopics.
     */
    private var recyclerView: RecyclerView? = null
    
    /**
     * bindTopics reads this flag to decide whether to move the attach listener onto a newly bound
     * RecyclerView.
     */
    private var isTracking = false
    
    /**
     * Holds the topic ids reported since the last stopTracking, so a card that scrolls out and
     * back in is reported only once.
     */
    private val exposedTopicIds = HashSet<Long>()
    
    /**
     * One helper serves every bind and is re-attached to the latest RecyclerView each time topics
     * are present.
     */
    private val tabController = PageSnapHelper()

    companion object

    /**
     * Attached to the root layout of each bound holder.
     */
    private val moreTopicClickListener = View.OnClickListener { v ->
        ChooseTopicActivity.start(v.context)
        // 统计
        AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_MOREHOTTOPIC_HOME.eventId, UmengEvent.USR_CLICK_MOREHOTTOPIC_HOME.description)
    }

    class HotTopicViewHolder(val binding: LinearRecyclerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return inflateHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TopicBatchRsp) {
        // The cast holds because onCreateViewHolder returns only HotTopicViewHolder instances.
        bindTopics(holder as HotTopicViewHolder, item)
    }

    /**
     * 开始上报话题埋点
     */
    fun startTracking() {
        // The flag is set before the null check, so a later bindTopics can still register the
        // listener once a list exists.
        isTracking = true
        val rv = recyclerView ?: return
        // Reports cards already on screen, because attach callbacks fire only for views attached
        // after registration.
        reportVisibleTopics(rv)
        rv.addOnChildAttachStateChangeListener(attachStateListener)
    }

    /**
     * 停止上报话题埋点
     */
    fun stopTracking() {
        isTracking = false
        val rv = recyclerView ?: return
        rv.removeOnChildAttachStateChangeListener(attachStateListener)
        // This clear is skipped when no list is bound. After a clear, the next session reports the
        // same topics again.
        exposedTopicIds.clear()
    }

    private val attachStateListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            recyclerView ?: return
            val tag = view.tag
            if (tag is TopicInfo) {
                // Sends the layout position, so the sixth card reports 5.
                val position = recyclerView!!.getChildLayoutPosition(view)
                reportTopicExposure(tag, position)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }

    private fun reportTopicExposure(topicInfo: TopicInfo, position: Int) {
        if (exposedTopicIds.contains(topicInfo.id)) {
            return
        }
        exposedTopicIds.add(topicInfo.id)
        AnalyticsUtils.trackEvent(
            UmengEvent.SYS_SHOW_HOT_TOPIC_HOME.eventId,UmengEvent.SYS_SHOW_HOT_TOPIC_HOME.description,
            "NO", position, "ID", topicInfo.id, "ID2", topicInfo.tagId
        )
    }

    private fun reportVisibleTopics(recyclerView: RecyclerView?) {
        recyclerView ?: return
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val childView = recyclerView.getChildAt(i) ?: continue
            //判断完全展示
            val rect = Rect()
            childView.getLocalVisibleRect(rect)
            // A child counts as shown only when its visible rect is as wide as the child itself. The
            // child index i, not the adapter position, is sent as the position.
            if (rect.right - rect.left >= childView.width) {
                val tag = childView.tag
                if (tag is TopicInfo) {
                    reportTopicExposure(tag, i)
                }
            }
        }
    }

    fun bindTopics(holder: HotTopicViewHolder, item: TopicBatchRsp) {
        // True when tracking is active and the holder's RecyclerView differs from the known one,
        // so tracking moves from the old RecyclerView (if any) to the new one.
        val newRecyclerView = holder.binding.refreshView
        val tracking = recyclerView !== newRecyclerView && isTracking
        if (tracking) {
            recyclerView?.removeOnChildAttachStateChangeListener(attachStateListener)
        }
        recyclerView = newRecyclerView
        if (tracking) {
            startTracking()
        }
        holder.binding.refreshView.setNestedScrollingEnabled(false)
        if (item.topics.isNullOrEmpty()) {
            holder.binding.refreshView.visibility = View.GONE
            holder.binding.tabLayout.visibility = View.GONE
        } else {
            holder.binding.refreshView.visibility = View.VISIBLE
            // The span is the number of rows in a horizontal grid. For example, 3 topics give 3
            // rows, and 10 topics give 4 rows over 3 columns.
            val span = if (item.topics.size > 4) 4 else item.topics.size
            holder.binding.refreshView.layoutManager = GridLayoutManager(holder.binding.refreshView.context, span, RecyclerView.HORIZONTAL, false)
            // Each bind gets a fresh adapter, so topics from an earlier batch never carry over.
            holder.binding.refreshView.adapter = TopicAdapter().apply {
                addTopics(item.topics)
            }
            // Uses the field that was just set to newRecyclerView, so paging follows the current
            // list.
            tabController.attachToRecyclerView(recyclerView)
            // With more than four topics there is more than one column, so the tab indicator is
            // shown and its selection starts cleared.
            if (item.topics.size > 4) {
                holder.binding.tabLayout.visibility = View.VISIBLE
                holder.binding.tabLayout.isSelected = false
                tabController.setPageListener(TabChangeListener(holder))
            } else {
                holder.binding.tabLayout.visibility = View.GONE
            }
        }
        holder.binding.rootLayout.setOnClickListener(moreTopicClickListener)
    }

    fun inflateHolder(layoutInflater: LayoutInflater, parent: ViewGroup): HotTopicViewHolder {
        // Inflates with the parent's context instead of the passed layoutInflater.
        val binding = DataBindingUtil.inflate<LinearRecyclerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_homepage_topic_list,
            parent,
            false)
        
        return HotTopicViewHolder(binding)
    }

    private class TabChangeListener(private val holder: HotTopicViewHolder) : PageSnapHelper.OnPageChangeListener2 {
        override fun onPageChanged(position: Int) {
            // The tab is selected only on page 1. Page 0 and any other page clear it.
            holder.binding.tabLayout.isSelected = position == 1
        }
    }

    class TopicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        
        val topics = arrayListOf<TopicInfo>()
        
        /**
         * Both widths stay 0 until the first holder is created, and are computed only once after
         * that.
         */
        private var screenWidth: Int = 0
        private var itemWidth: Int = 0
        
        fun addTopics(data: ArrayList<TopicInfo>) {
            topics.addAll(data)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as TopicItemViewHolder, position)
        }

        fun bindItem(holder: TopicItemViewHolder, position: Int) {
            val item = topics[position]
            holder.binding.topicInfo = item
            holder.binding.topicTitle.text = item.topicName
            (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).width = if (position < 4) {
                itemWidth
            } else {
                screenWidth
            }
            holder.binding.root.setOnClickListener {
                // Reads the position captured at bind time. The event sends that position as a
                // string.
                val topic = topics[position]
                TopicDetailsActivity.start(it.context, topic.id, "hottopic")
                //统计
                AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_HOTTOPIC_HOME.eventId, UmengEvent.USR_CLICK_HOTTOPIC_HOME.description, "NO", position.toString(), "ID", topic.id, "ID2", topic.tagId )
            }
            // This tag is what the delegate's exposure tracking reads to identify a card.
            holder.binding.root.tag = topics[position]
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemHolder(parent, viewType)
        }

        fun createItemHolder(parent: ViewGroup, viewType: Int): TopicItemViewHolder {
            // If the parent has no context, the widths stay 0 and are computed again at the next
            // holder creation.
            if (screenWidth == 0) {
                parent.context?.let {
                    screenWidth = ScreenUtils.getScreenWidth(it)
                    itemWidth = screenWidth - it.resources.getDimensionPixelOffset(R.dimen.sw_59dp)
                }
            }
            val binding = DataBindingUtil.inflate<TopicItemBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_homepage_topic_item,
                parent,
                false)

            return TopicItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return topics.size
        }
        
        
        class TopicItemViewHolder(val binding: TopicItemBinding2) : RecyclerView.ViewHolder(binding.root)
    }

}
