/*
 * Shows a refreshable list of moments for one theme tab, with autoplay of video items. The list in
 * the ThemeMomentList ViewModel is handed straight to a MultiTypeAdapter, so the fragment only
 * fetches and notifies. Pull-to-refresh and load-more call fetchList, and the loadState LiveData
 * then ends the refresh or load-more and picks the loading, empty, no-network or content view.
 * MomentUpdateEvent posts arriving over EventBus patch counts on the matching row, and row actions
 * pass to a MomentActionHandler, with analytics added around them.
 */
package com.dallevex.top.theme.momentlist

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.CommonRefreshViewBindingBase
import com.dallevex.top.moment.EmptyMomentActionListener
import com.dallevex.top.moment.MomentActionHandler
import com.dallevex.top.moment.MomentActionListener
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.adapter.MomentItemAdapter
import com.dallevex.top.moment.autoplay.AutoPlayFragment
import com.dallevex.top.moment.autoplay.MomentImageViewerFragment
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.event.MomentUpdateEvent
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.share.ShareAnalyticsBean
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.theme.AllThemeActivity
import com.dallevex.top.theme.viewmodel.ThemeMomentList
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class ThemeMomentListFragment : AutoPlayFragment<CommonRefreshViewBindingBase>() {

    private var recyclerView: RecyclerView? = null

    /**
     * Each argument falls back to 0 or false when the arguments bundle or its key is missing, and
     * is read once on first access.
     */
    private val tabId by lazy { arguments?.getLong("key_tab_id", 0L) ?: 0L }
    private val themeId by lazy { arguments?.getLong("key_theme_id", 0L) ?: 0L }
    private val isRecommend by lazy { arguments?.getBoolean("key_is_recommend", false) ?: false }
    private val isShowUser by lazy { arguments?.getBoolean("key_is_show_user", false) ?: false }
    /**
     * The ViewModel's fields are copied from the arguments on first access. refresh takes the
     * value of the recommend flag, so the featured tab asks for recommended moments.
     */
    private val viewModelMoment by lazy { ViewModelProvider(this).get(ThemeMomentList::class.java).apply {
        this.themeId = this@ThemeMomentListFragment.themeId
        this.tabId = this@ThemeMomentListFragment.tabId
        this.refresh = this@ThemeMomentListFragment.isRecommend
    } }
    /**
     * Separate ViewModel handed to MomentActionHandler in setupViews, so follow and like actions
     * run apart from list loading.
     */
    private val momentViewModel by lazy { ViewModelProvider(this).get(MomentActionViewModel::class.java) }

    /**
     * Stays null until setupViews runs, so any forwarded action that arrives before then is
     * silently dropped by the safe calls below.
     */
    private var momentAdapter: MomentActionListener? = null
    /**
     * Wraps the handler so each action also sends an analytics event that carries the theme id and
     * moment id.
     */
    private val itemListener = object : EmptyMomentActionListener() {
        override fun onFollowClick(view: View, item: MomentItemBean) {
            momentAdapter?.onFollowClick(view, item)
        }

        /**
         * 分享moment
         */
        override fun onItemDisplayed(item: MomentItemBean) {
            momentAdapter?.onItemDisplayed(item)
            ThirdShareDialog.create(
                url = ShareUrls.postUrl + item.momentId,
                title = item.momentTitle,
                thumb = item.sShareThumb,
                content = getString(R.string.share_content_article),
                analyticsBean = ShareAnalyticsBean(
                    UmengEvent.USR_CLICK_SHARE_PLATFORM_SHARE_POST_THEME_DETAIL,
                    HashMap<String, String>().apply { put("ID", item.momentId) }
                )
            ).show(
                childFragmentManager,
                ThirdShareDialog::class.java.simpleName
            )
            UmengEvent.USR_CLICK_SHARE_POST_THEME_DETAIL.report("ID", themeId, "ID2", item.momentId)
        }
        /**
         * 点赞moment
         * @param flavorView TextView 点赞view
         * @param item MomentItemBean 需要点赞的moment
         */
        override fun onLikeClick(isRespond: Boolean, flavorView: TextView, item: MomentItemBean) {
            momentAdapter?.onLikeClick(isRespond, flavorView, item)
            UmengEvent.USR_CLICK_LIKE_THEME_DETAIL.report("ID", themeId, "ID2", item.momentId)
        }

        // Only reports the click; it does not forward to momentAdapter or open anything.
        override fun onItemClick(view: View, item: MomentItemBean) {
            UmengEvent.USR_CLICK_TOPIC_THEME_DETAIL.report("ID", themeId, "ID2", item.momentId, "ID3", item.topicId)
        }

    }

    /**
     * Rows must carry their MomentItemBean in the view tag; a row with no tag, or another type,
     * does nothing on click.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        (view.tag as? MomentItemBean)?.let {
            DetailActivity.startDetailActivity(view.context, it.momentId, "themedetail")
            // The status is "subscribed" only when themeInfo.relation equals 1, and "unsubscribed"
            // otherwise, including when themeInfo is null.
            UmengEvent.USR_CLICK_POST_THEME_DETAIL.report(
                "ID", themeId, "ID2", it.momentId,
                "status", if (it.themeInfo?.relation == 1) "subscribed" else "unsubscribed"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // Registered for the whole fragment lifetime, paired with the unregister in onDestroy, so
        // events can arrive while no view exists and recyclerView is null.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMomentUpdateEvent(momentUpdateEvent: MomentUpdateEvent) {
        // An event without a moment id cannot match any row, so it is ignored.
        if (TextUtils.isEmpty(momentUpdateEvent.momentId)) return
        viewModelMoment.items.forEachIndexed { index, item ->
            if (item !is MomentItemBean) return@forEachIndexed
            if (TextUtils.equals(item.momentId, momentUpdateEvent.momentId)) {
                // A negative count means "unchanged"; for example commentNum 5 with flavorNum -1
                // sets only lCommentCount to 5 and leaves the favour count as it was.
                if (momentUpdateEvent.commentNum > -1) {
                    item.lCommentCount = momentUpdateEvent.commentNum
                }

                if (momentUpdateEvent.flavorNum > -1) {
                    item.lFavorCount = momentUpdateEvent.flavorNum
                }

                // A null flavorState leaves isFavor as it is.
                momentUpdateEvent.flavorState?.apply { item.isFavor = this }

                recyclerView?.adapter?.notifyItemChanged(index)

                // Returns from the whole handler, so only the first row with that moment id is
                // updated.
                return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so the field is already filled if the base class asks
        // getLoadingView or getStateHelper for it during its own setup.
        recyclerView = requireView().findViewById<CommonRefreshView>(R.id.refresh_view).recyclerView
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModelState()
    }

    private fun observeViewModelState() {
        viewModelMoment.loadState.observe(viewLifecycleOwner, Observer {
            KLog.info("ThemeMomentListFragment", "state is " + it)
            when (it) {
                // States 7 and 3 end a refresh, while 6 ends a load-more and stops further paging.
                // State 3 shows either the empty view or the content, depending on whether any
                // items were loaded.
                7, 3, 6 -> {
                    if (it == 7) {
                        requireView().findViewById<CommonRefreshView>(R.id.refresh_view).finishRefresh()
                        showNoNetworkState()
                    } else if (it == 6) {
                        requireView().findViewById<CommonRefreshView>(R.id.refresh_view).finishLoadMoreWithNoMoreData()
                    } else {
                        requireView().findViewById<CommonRefreshView>(R.id.refresh_view).finishRefresh()
                        if (viewModelMoment.items.isEmpty()) {
                            showEmptyState()
                            // Paging is re-enabled after a refresh, even when the list is empty,
                            // undoing any earlier finishLoadMoreWithNoMoreData.
                            requireView().findViewById<CommonRefreshView>(R.id.refresh_view).setNoMoreData(false)
                        } else {
                            recyclerView?.adapter?.notifyDataSetChanged()
                            showContentState()
                            requireView().findViewById<CommonRefreshView>(R.id.refresh_view).setNoMoreData(false)
                        }
                    }
                }
                // A load-more page was appended, so the whole adapter is redrawn; the state view
                // is not changed.
                5 -> {
                    requireView().findViewById<CommonRefreshView>(R.id.refresh_view).finishLoadMore()
                    recyclerView?.adapter?.notifyDataSetChanged()
                }
            }
        })
        // A ViewModel kept across view recreation already has a state, so the first fetch and its
        // loading view happen only once per ViewModel.
        if (viewModelMoment.loadState.value == null) {
            showLoadingState()
            viewModelMoment.fetchList()
        }
    }

    /**
     * Public entry for callers outside the fragment; like pull-to-refresh, it calls fetchList
     * without the load-more flag.
     */
    fun refresh() {
        viewModelMoment.fetchList()
    }

    private fun setupViews() {
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context, RecyclerView.VERTICAL, false)
        momentAdapter = MomentActionHandler(momentViewModel)
        //添加分割线
        val deviderDecoration = DividerItemDecoration(recyclerView?.context, DividerItemDecoration.VERTICAL).apply {
            // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
            recyclerView?.context?.getDrawable(R.drawable.shape_moment_divider)?.apply {
                setDrawable(this)
            }
        }
        recyclerView?.addItemDecoration(deviderDecoration);
        // The adapter wraps the ViewModel's own list, so every later change to it shows only after
        // one of the notify calls.
        val adapter = MultiTypeAdapter(viewModelMoment.items)
        // The isShowUser argument becomes the adapter's showTopFlag.
        val itemAdapter = MomentItemAdapter(showTopFlag = isShowUser).apply {
            onItemClickListener = itemClickListener
            actionListener = itemListener
            imageClickListener = { item, position ->
                MomentImageViewerFragment.newInstance(activity!!.supportFragmentManager, item, position)
            }
        }
        MomentMapper.bindAdapter(adapter, itemAdapter)
        recyclerView?.adapter = adapter
        requireView().findViewById<CommonRefreshView>(R.id.refresh_view)?.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Passing true asks for the next page. onRefresh below calls fetchList with no
                    // argument and so reloads from the start.
                    viewModelMoment.fetchList(true)
                }
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModelMoment.fetchList()
                }
            })
        }

        // Hands the list to AutoPlayFragment, which then asks canAutoPlay and getPlayInfo by
        // adapter position.
        setRecyclerView(recyclerView!!)
    }

    override fun getLoadingView(): View? {
        return recyclerView
    }

    override fun getContentView(): Int {
        return R.layout.fragment_theme_moment_list
    }

    /**
     * Builds the state renderer around the list, so recyclerView must already be set when this is
     * called.
     */
    override fun getStateHelper(): BaseRenderer {
        return SmartStateLayout(context!!, createStateViewBuilder(recyclerView!!))
    }

    /**
     * State 3 is always enabled so that its empty view can show; every other state follows the
     * base class.
     */
    override fun isStateEnabled(state: Int): Boolean {
        return if (state == 3) {
            true
        } else {
            super.isStateEnabled(state)
        }
    }

    override fun getStateMessage(state: Int): String? {
        return if (state == 3) {
            getText(R.string.theme_no_data_tips2).toString()
        } else {
            null
        }
    }

    /**
     * Only the state-3 view reacts to clicks: it opens AllThemeActivity with 1 and reports the
     * click, and it does nothing once the fragment is detached.
     */
    override fun onStateClick(state: Int) {
        if (state == 3) {
            context?.let {
                AllThemeActivity.start(it, 1)
                UmengEvent.USR_CLICK_SEE_OTHER_THEME_DETAIL.report()
            }
        }
    }

    /**
     * State 3 has a title text, a message and an icon; other states get an empty string, null or
     * resource 0.
     */
    override fun getStateText(state: Int): String {
        return if (state == 3) {
            getText(R.string.theme_no_data_tips).toString()
        } else ""
    }

    override fun getStateIconRes(state: Int): Int {
        return if (state == 3) {
            R.drawable.no_data_moment
        } else 0
    }

    /**
     * Positions outside the list give false through getOrNull, so only items whose analyticsType
     * is "video" can autoplay.
     */
    override fun canAutoPlay(position: Int): Boolean {
        val item = viewModelMoment.items.getOrNull(position)
        return item?.run {
            analyticsType == "video"
        } ?: false
    }

    /**
     * Returns the video id and URL of the item at that position, or null when the position is out
     * of range.
     */
    override fun getPlayInfo(position: Int): Pair<String, String>? {
        val item = viewModelMoment.items.getOrNull(position)
        return item?.run {
            Pair(videoId, videoUrl)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
