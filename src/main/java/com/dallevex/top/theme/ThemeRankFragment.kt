/*
 * Shows one theme tab's ranked list of moments in either a video layout, for type 2 with autoplay,
 * or a mixed picture/video layout for any other type. newInstance packs the type, theme id and tab
 * id into arguments. onViewCreated reads them back, picks the item delegate, adds spacing and
 * divider drawing, and wires pull-to-refresh and load-more to the view model's loadMomentList.
 * Results arrive through the momentList and refreshFailed LiveData, whose observers stop the
 * refresh animations and switch between content, empty and error states. The autoplay base class
 * queries canAutoPlay and getPlayInfo by position, and VideoViewHolder's AutoPlayHolder hooks swap
 * the item's overlays for a progress bar during playback.
 */
package com.dallevex.top.theme

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.ThemeTabTypeEnum
import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.TopPictureInfo
import com.duowan.topplayer.TopVideoInfo
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.DimenUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCorner
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.LinearRefreshViewBindingBase
import com.dallevex.top.moment.autoplay.AutoPlayFragment
import com.dallevex.top.theme.view.RankVideoView
import com.dallevex.top.theme.viewmodel.ThemeRankFragmentViewModel
import com.dallevex.top.util.VideoUrlResolver
import com.dallevex.vod_player.videoplayer.controller.ControlComponent
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Function

class ThemeRankFragment : AutoPlayFragment<LinearRefreshViewBindingBase>() {
    /**
     * Stays 0 until onViewCreated reads the arguments; every loadMomentList call passes it
     * together with tabId.
     */
    private var themeId: Long = 0
    private var tabId: Long = 0
    /**
     * Assigned in onViewCreated, so the observers, canAutoPlay and getPlayInfo must not run before
     * the view is created.
     */
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Decides the item delegate, the decoration geometry, the paint color and whether autoplay
     * applies; it is fixed once the arguments are read.
     */
    private var type: Int = ThemeTabTypeEnum.IMAGE.value()
    /**
     * Shared by the item decoration below; its color is set in onViewCreated before the decoration
     * is added.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Scoped to the fragment rather than its view, so loaded data outlives a view recreation.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this).get(ThemeRankFragmentViewModel::class.java)
    }

    override fun getLoadingView(): View? {
        return refresh
    }

    protected val refresh: RecyclerView?
        get() = mBinding.refreshView.recyclerView

    override fun getStateHelper(): BaseRenderer {
        // context!! throws if the fragment is detached; refresh!! requires the binding's recycler
        // view to exist.
        return SmartStateLayout(context!!, createStateViewBuilder(refresh!!))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the defaults stay, so the list loads with theme and tab id 0.
        arguments?.let {
            type = it.getInt("type_extra")
            themeId = it.getLong("theme_id_extra")
            tabId = it.getLong("tab_id_extra")
        }

        mBinding.refreshView.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // With clipToPadding off, items scroll through the bottom padding, leaving a gap only
        // after the last item.
        mBinding.refreshView.recyclerView.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.sw_20dp))
        mBinding.refreshView.recyclerView.clipToPadding = false

        // The delegate is registered once per view, since type does not change afterwards.
        val adapter = MultiTypeAdapter()
        // 类型 2 为视频列表
        if (type == 2) {
            adapter.register(TopMomentInfo::class.java, VideoItemAdapter())
        } else {
            adapter.register(TopMomentInfo::class.java, MixItemAdapter())
        }
        this.adapter = adapter
        mBinding.refreshView.recyclerView.adapter = adapter

        // Refresh passes true and load-more passes false; both results come back through the same
        // momentList observer.
        mBinding.refreshView.setOnRefreshListener(OnRefreshListener {
            viewModelLazy.loadMomentList(themeId, tabId, true)
        })

        mBinding.refreshView.setOnLoadMoreListener(OnLoadMoreListener {
            viewModelLazy.loadMomentList(themeId, tabId, false)
        })

        // The decoration paints its gaps with this color: white between video items and the
        // color_e5e5e5 resource for the mixed list's dividers.
        if (type == 2) {
            paint.color = resources.getColor(R.color.white)
        } else {
            paint.color = resources.getColor(R.color.color_e5e5e5)
        }

        mBinding.refreshView.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Video items get a sw_20dp gap above each child, and mixed items get a sw_0_half_dp
            // gap below each child; onDraw fills exactly these areas.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (type == 2) {
                    outRect.set(0, resources.getDimensionPixelSize(R.dimen.sw_20dp), 0, 0)
                } else {
                    outRect.set(0, 0, 0, resources.getDimensionPixelSize(R.dimen.sw_0_half_dp))
                }
            }

            // Paints under the children. For example, if sw_20dp resolves to 60px and a child's
            // top is 200, the rectangle spans y 140 to 200 across the child's width.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)

                if (type == 2) {
                    for (index in 0 until parent.childCount) {
                        val childAt = parent.getChildAt(index)
                        c.drawRect(
                                0F, (childAt.top - resources.getDimensionPixelSize(R.dimen.sw_20dp)).toFloat(),
                                childAt.width.toFloat(), childAt.top.toFloat(), paint)
                    }
                } else {
                    for (index in 0 until parent.childCount) {
                        val childAt = parent.getChildAt(index)
                        // The divider height comes from DimenUtils.dpToPx(0.5f) rather than the
                        // dimension resource, and activity!! throws if the fragment is detached.
                        c.drawRect(0F, childAt.bottom.toFloat(), childAt.width.toFloat(), (childAt.bottom + DimenUtils.dpToPx(activity!!, 0.5f)).toFloat(), paint)
                    }
                }
            }
        })

        // Hands the list to the base class, which calls canAutoPlay and getPlayInfo on its
        // positions.
        setRecyclerView(mBinding.refreshView.recyclerView)
        checkVisibilityAndRelease()

        KLog.info("ThemeRankFragment", "onViewCreate tadId: $tabId")

        // The observers are already attached to viewLifecycleOwner, so the first result is
        // delivered and they are removed when the view is destroyed.
        loadTheme(themeId, tabId)
    }

    /**
     * Only registers the two observers; each emission ends any running refresh or load-more.
     */
    private fun checkVisibilityAndRelease() {
        viewModelLazy.momentList.observe(viewLifecycleOwner, Observer {
            // A seed of -2 turns off further load-more, and this flag is recomputed on every
            // emission.
            mBinding.refreshView.setNoMoreData(viewModelLazy.seed == -2L)
            mBinding.refreshView.finishLoadMore()
            mBinding.refreshView.finishRefresh()
            KLog.info("ThemeRankFragment", "tabId: $tabId size: ${it.size}")

            // An empty list shows the empty state without changing the adapter's items; otherwise
            // the whole list is replaced and rebound.
            if (it.size > 0) {
                showContentState()
                adapter.items = it
                adapter.notifyDataSetChanged()
            } else {
                showEmptyState()
            }
        })
        viewModelLazy.refreshFailed.observe(viewLifecycleOwner, Observer {
            mBinding.refreshView.finishLoadMore()
            mBinding.refreshView.finishRefresh()
            // Only true shows the error state; false just stops the refresh animations.
            if (it) {
                showErrorState()
            }
        })
    }

    /**
     * Reloads from the start without showing the loading state, unlike loadTheme.
     */
    fun schedulePlay() {
        viewModelLazy.loadMomentList(themeId, tabId, true)
    }

    private fun loadTheme(themeId: Long, tabId: Long) {
        showLoadingState()
        viewModelLazy.loadMomentList(themeId, tabId, true)
    }

    override fun isStateEnabled(state: Int): Boolean {
        // State 3 is always enabled here, and getStateMessage, getStateIconRes and onStateClick
        // all give it its own behaviour; other states defer to the base class.
        if (state == 3) {
            return true
        }
        return super.isStateEnabled(state)
    }

    override fun getStateMessage(state: Int): String? {
        return if (state == 3) {
            getText(R.string.theme_no_data_tips2).toString()
        } else {
            null
        }
    }

    override fun onStateClick(state: Int) {
        if (state == 3) {
            // Tapping state 3 opens AllThemeActivity with 1.
            context?.let { AllThemeActivity.start(it, 1) }
        }
    }

    /**
     * Returns true only for type 2 when the item is a TopMomentInfo with at least one video;
     * position must be inside adapter.items or indexing throws.
     */
    override fun canAutoPlay(position: Int): Boolean {
        // 只有视频类型的列表才自动播放
        if (type == 2) {
            val obj = adapter.items[position]
            if (obj is TopMomentInfo) {
                val vVideo = obj.tAttachment.vListData.vVideo
                if (vVideo.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Applies the same checks as canAutoPlay, so a position that can autoplay always yields a pair
     * of the first video's id string and its resolved playback URL.
     */
    override fun getPlayInfo(position: Int): Pair<String, String>? {
        if (type == 2) {
            val obj = adapter.items[position]
            if (obj is TopMomentInfo) {
                val vVideo = obj.tAttachment.vListData.vVideo
                if (vVideo.isNotEmpty()) {
                    val videoInfo = obj.tAttachment.vListData.vVideo[0]
                    val vid = videoInfo.lVid.toString()
                    val playbackUrl = VideoUrlResolver.getPlaybackUrl(videoInfo)
                    return Pair(vid, playbackUrl)
                }
            }
        }
        return null
    }

    override fun getStateIconRes(state: Int): Int {
        return when (state) {
            // Any state other than 2 or 3 gets 0.
            2 -> R.drawable.icon_network_error
            3 -> R.drawable.no_data_moment
            else -> 0
        }
    }

    override fun getContentView(): Int {
        return R.layout.theme_rank_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys must match those read in onViewCreated; a missing int or long key reads as 0.
         */
        fun newInstance(type: Int, themeId: Long, tabId: Long): ThemeRankFragment {
            val args = Bundle()
            args.putInt("type_extra", type)
            args.putLong("theme_id_extra", themeId)
            args.putLong("tab_id_extra", tabId)
            val fragment = ThemeRankFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private class MixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val indexView: TextView = itemView.findViewById(R.id.index)
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val coverView: ImageView = itemView.findViewById(R.id.imageView)
        private val playView: ImageView = itemView.findViewById(R.id.play)
        private val readCountView: TextView = itemView.findViewById(R.id.readCount)

        init {
            // Reads the moment stored in the tag by bind, reports the first theme's id (null when
            // themeInfo is empty) with the moment id, and then opens the detail screen.
            itemView.setOnClickListener {
                val momentInfo = it.tag as TopMomentInfo
                val themeInfos = momentInfo.themeInfo

                val themeId = themeInfos.getOrNull(0)?.themeInfo?.id

                UmengEvent.USR_CLICK_POST_RANKTHEME.report("ID", themeId, "ID2", momentInfo.sMomid)

                DetailActivity.startDetailActivity(itemView.context, momentInfo.sMomid, "ranktheme")
            }
        }

        fun bind(momentInfo: TopMomentInfo) {
            // The rank colour depends on adapterPosition: positions 0 to 2 use red, 3 to 9 use
            // yellow, and later ones use grey. For example, position 4 shows "5" in yellow.
            indexView.setTextColor(itemView.resources.getColor(
                    when {
                        adapterPosition < 3 -> R.color.red_FE5959
                        adapterPosition < 10 -> R.color.yellow_FEA300
                        else -> R.color.grey_8A8A8A
                    }
            ))
            indexView.text = "${adapterPosition + 1}"
            titleView.text = momentInfo.title
            // The cover is the first video's cover with the play icon, or else the first picture
            // without the icon, or else both views are hidden; all four corners use the sw_10dp
            // radius.
            val vVideo = momentInfo.tAttachment.vListData.vVideo
            if (vVideo.isNotEmpty()) {
                coverView.visibility = View.VISIBLE
                playView.visibility = View.VISIBLE
                val videoInfo: TopVideoInfo = momentInfo.tAttachment.vListData.vVideo[0]

                coverView.loadCorner(videoInfo.sCover, itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp).toFloat(),
                        itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp).toFloat(),
                        itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp).toFloat(),
                        itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp).toFloat())
            } else {
                val vPicture = momentInfo.tAttachment.vListData.vPicture
                if (vPicture.isNotEmpty()) {
                    coverView.visibility = View.VISIBLE
                    playView.visibility = View.GONE
                    val imageInfo: TopPictureInfo = momentInfo.tAttachment.vListData.vPicture[0]
                    coverView.loadCorner(imageInfo.sSourceUrl, itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp).toFloat(),
                            itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp).toFloat(),
                            itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp).toFloat(),
                            itemView.resources.getDimensionPixelOffset(R.dimen.sw_10dp).toFloat())
                } else {
                    coverView.visibility = View.GONE
                    playView.visibility = View.GONE
                }
            }
            readCountView.text = "${momentInfo.readQty}阅读"

            // Set last so the click listener always finds the moment this holder currently shows.
            itemView.tag = momentInfo
        }
    }

    /**
     * Inflates theme_rank_mix_item and forwards binding to MixViewHolder.bind.
     */
    private class MixItemAdapter : ItemViewDelegate<TopMomentInfo, MixViewHolder>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): MixViewHolder {
            return createMixViewHolder(context, parent)
        }

        override fun onBindViewHolder(holder: MixViewHolder, data: TopMomentInfo) {
            bind(holder, data)
        }

        private fun createMixViewHolder(context: Context, parent: ViewGroup): MixViewHolder {
            return MixViewHolder(LayoutInflater.from(context).inflate(R.layout.theme_rank_mix_item, parent, false))
        }

        private fun bind(holder: MixViewHolder, data: TopMomentInfo) {
            holder.bind(data)
        }
    }

    /**
     * Lets the autoplay base class play inside the RankVideoView's container, using its preview as
     * the controller.
     */
    private class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AutoPlayFragment.AutoPlayHolder {
        private val videoView: RankVideoView = itemView.findViewById(R.id.videoView)

        init {
            itemView.setOnClickListener {
                val momentInfo = it.tag as TopMomentInfo
                DetailActivity.startDetailActivity(itemView.context, momentInfo.sMomid, "ranktheme")
            }
        }

        /**
         * The title and adapterPosition go to bindRankItem; setData runs only when the moment has
         * a video.
         */
        fun bind(momentInfo: TopMomentInfo) {
            val position = adapterPosition
            val title = momentInfo.title
            videoView.bindRankItem(title, position)

            itemView.tag = momentInfo

            val vVideo = momentInfo.tAttachment.vListData.vVideo
            if (vVideo.isNotEmpty()) {
                val videoInfo: TopVideoInfo = momentInfo.tAttachment.vListData.vVideo[0]
                videoView.setData(videoInfo)
            }
        }

        override fun getContainer(): ViewGroup {
            return videoView.playViewContainer
        }

        override fun getController(): ControlComponent {
            return videoView.preview
        }

        /**
         * Hides the top and bottom overlays and shows the progress bar, whatever muted and
         * listener are; release reverses exactly these three changes.
         */
        override fun toggleMute(muted: Boolean, listener: Function<Boolean, Boolean>?) {
            videoView.topLayout.visibility = View.GONE
            videoView.bottomLayout.visibility = View.GONE
            videoView.progressBar.visibility = View.VISIBLE
        }

        override fun release() {
            videoView.topLayout.visibility = View.VISIBLE
            videoView.bottomLayout.visibility = View.VISIBLE
            videoView.progressBar.visibility = View.GONE
        }

        /**
         * The max is set before progress because ProgressBar clamps progress to the current max.
         * For example, a duration of 120000 with a position of 30000 fills a quarter of the bar.
         */
        override fun onProgress(position: Int, duration: Int) {
            videoView.progressBar.max = duration
            videoView.progressBar.progress = position
        }

        override fun onPlayState(playState: Int) {
            videoView.progressBar.secondaryProgress = playState
        }
    }

    /**
     * Inflates theme_rank_video_item and forwards binding to VideoViewHolder.bind.
     */
    private class VideoItemAdapter : ItemViewDelegate<TopMomentInfo, VideoViewHolder>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): VideoViewHolder {
            return createVideoViewHolder(context, parent)
        }

        override fun onBindViewHolder(holder: VideoViewHolder, data: TopMomentInfo) {
            bind(holder, data)
        }

        private fun createVideoViewHolder(context: Context, parent: ViewGroup): VideoViewHolder {
            return VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.theme_rank_video_item, parent, false))
        }

        private fun bind(holder: VideoViewHolder, data: TopMomentInfo) {
            holder.bind(data)
        }
    }
}
