/*
 * Shows a paged list of topics in one of two modes, chosen by an intent extra. In picker mode a
 * tapped topic goes back to the caller as an activity result. In browse mode a tap opens that
 * topic's detail screen. initViews starts the first load and observes the view model's topics. The
 * first emission creates the adapter, and later ones swap in the new list and redraw. More pages
 * are requested each time the adapter binds its footer row.
 */
package com.dallevex.top.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.TopicInfo
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.permission.ActivityResultBean
import com.dallevex.core.permission.ActivityResultLiveData
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.databinding.ProgressBinding
import com.dallevex.top.databinding.RecyclerToolbarBinding
import com.dallevex.top.databinding.TopicItemBinding
import com.dallevex.top.editor.model.TopicItem
import com.dallevex.top.topic.TopicDetailsActivity

class ChooseTopicActivity: BaseDataBindingActivity<RecyclerToolbarBinding>() {
    private val viewModel: ChooseTopicViewModel by lazy {
        ViewModelProvider(this).get(ChooseTopicViewModel::class.java)
    }

    /**
     * This is true only when the activity was opened through launchForResult. A plain start leaves
     * it false.
     */
    private val startForResult: Boolean by lazy { intent.getBooleanExtra("start_for_result", false) }


    companion object {
        /**
         * Starts this screen in picker mode with request code 4. The returned LiveData carries the
         * result, whose "topic_extra" holds the chosen TopicInfo.
         */
        fun launchForResult(activity: AppCompatActivity): LiveData<ActivityResultBean> {
            return ActivityResultLiveData(activity).startForResult(
                Intent(activity, ChooseTopicActivity::class.java)
                    .putExtra("start_for_result", true), 4)
        }

        fun start(context: Context) {
            val intent = Intent(context, ChooseTopicActivity::class.java)
            context.startActivity(intent)
        }
    }
    private val isStartForResult: Boolean
        get() = startForResult
    override fun getLoadingView(): View = initStateView()
    protected fun initStateView(): RecyclerView {
        return binding.recyclerView
    }
    override fun initViews(savedInstanceState: Bundle?) {
        // Picker mode shows a close icon and the "choose topic" title. Browse mode shows a back
        // icon and the "all topics" title.
        binding.toolbar.navImageView?.setImageResource(if (isStartForResult) R.drawable.icon_nav_close else R.drawable.icon_nav_back)
        binding.toolbar.titleTextView?.setText(if (isStartForResult) R.string.choose_topic else R.string.all_topic)
        binding.toolbar.navImageView?.setOnClickListener { finish() }
        viewModel.loadTopics()
        viewModel.topics.observe(this, Observer { topicItems ->
            val adapter = binding.recyclerView.adapter
            if (adapter != null) {
                // The adapter is reused rather than rebuilt, so its items reference is replaced
                // and the whole list is redrawn.
                val topicAdapter = adapter as MyAdapter
                topicAdapter.items = topicItems
                // The footer spinner stays visible until the seed reaches the end marker.
                topicAdapter.setShowLoading(viewModel.topicSeed != -2L)
                adapter.notifyDataSetChanged()
            } else {
                binding.recyclerView.adapter = MyAdapter(topicItems, { topicInfo ->
                    if (isStartForResult) {
                        UmengEvent.USR_SELECT_TOPIC_EDITTOPIC.report("ID", topicInfo.id)
                        val intent =
                            Intent().putExtra("topic_extra", topicInfo)
                        // The chosen TopicInfo is returned under "topic_extra" before the activity
                        // finishes.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        TopicDetailsActivity.start(this, topicInfo.id, "alltopic")
                    }
                }, {
                    // a seed of -2 means there is nothing more to load
                    if (viewModel.topicSeed != -2L) {
                        // This check keeps repeated footer binds from starting another load while
                        // one is already running.
                        if (!viewModel.loading) {
                            viewModel.loadTopics()
                        }
                    }
                }).apply {
                    setShowLoading(viewModel.topicSeed != -2L)
                }
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.editor_choose_topic_activity
    }

    /**
     * Adds one footer row after the topics. With items of size n, getItemCount gives n + 1 and
     * position n is the footer. An empty list therefore shows only the footer, and binding it asks
     * for the first page.
     */
    private class MyAdapter(var items: ArrayList<TopicItem>,
                               val onItemClick: (TopicInfo) -> Unit,
                               val onLoadMore: () -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var itemType = 0
        private val moreType = 1
        private var showLoading = true

        // the position after the last topic holds the load-more footer
        override fun getItemViewType(position: Int): Int {
            return if (position == items.size) {
                moreType
            } else itemType
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (viewType == itemType) {
                val binding =
                    DataBindingUtil.inflate<TopicItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.editor_choose_topic_item,
                        parent,
                        false
                    )
                return ItemViewHolder(binding)
            } else {
                val binding =
                    DataBindingUtil.inflate<ProgressBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.editor_choose_topic_more,
                        parent,
                        false
                    )
                return MoreViewHolder(binding)
            }
        }
        /**
         * The extra row is the load-more footer.
         */
        override fun getItemCount(): Int {
            return items.size + 1
        }
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // The view type decides the holder cast. Position items.size always gets a
            // MoreViewHolder.
            if (getItemViewType(position) == moreType) {
                (holder as MoreViewHolder).setLoading(showLoading)
            } else {
                (holder as ItemViewHolder).bind(items[position])
            }
        }
        private inner class MoreViewHolder(binding: ProgressBinding) :
            RecyclerView.ViewHolder(binding.root) {
            private val binding = binding
            fun setLoading(loading: Boolean) {
                binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
                // Each bind of the footer calls onLoadMore, even when the spinner is hidden. The
                // activity's callback checks the seed and the loading flag, so this call by itself
                // does not always start a load.
                onLoadMore.invoke()
            }
        }
        /**
         * This only stores the flag. It takes effect the next time the footer is bound, for
         * example after notifyDataSetChanged.
         */
        fun setShowLoading(showLoading: Boolean) {
            this.showLoading = showLoading
        }
        private inner class ItemViewHolder(binding: TopicItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val binding = binding
            private val clickListener: View.OnClickListener =
                View.OnClickListener {
                    // The click reads the item currently bound to the row, not the one present
                    // when the listener was created. That lets one shared listener serve a
                    // recycled holder.
                    binding.item?.let { onItemClick(it.topicInfo) }
                }
            fun bind(bean: TopicItem) {
                binding.item = bean
                binding.count = itemView.context.resources.getDimensionPixelOffset(R.dimen.sw_4dp)
                itemView.setOnClickListener(clickListener)
            }
        }
    }
}
