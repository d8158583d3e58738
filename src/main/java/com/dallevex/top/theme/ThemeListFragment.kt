/*
 * Lists the themes the user follows in a pull-to-refresh list and reacts to taps on a row or on
 * its select icon. Refresh and load-more call viewModel.getSubscribeTheme. The results come back
 * through ThemeRelationHolder.followedThemesLive, whose observers finish both indicators, swap the
 * adapter items and pick the content or empty state. ThemeItemBinder holds selectionMode and
 * selectedId, which every holder reads at bind time, so the fragment calls notifyDataSetChanged
 * after changing either one, and again after each subscribe or unsubscribe result.
 */
package com.dallevex.top.theme

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.ThemeAndFollowersInfo
import com.duowan.topplayer.ThemeInfo
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.ClickFilter
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCorner
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.dallevex.top.R
import com.dallevex.top.databinding.FrameRefreshViewBindingBase
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Shows the themes the user follows. When viewModel.loaded is true it acts as a picker: a tap
 * returns the theme to the calling activity. Otherwise a tap opens the theme's page.
 */
class ThemeListFragment : BaseBindingFragment<FrameRefreshViewBindingBase>() {
    private lateinit var adapter: MultiTypeAdapter
    private val viewModel: AllThemeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AllThemeViewModel::class.java)
    }
    /**
     * Stays -1 until loadThemeId runs; Bundle.getLong returns 0 for a missing key, so only a
     * stored negative value skips the first fetch.
     */
    private var themeId: Long = -1

    override fun getContentView(): Int {
        return R.layout.theme_list_fragment
    }

    override fun getLoadingView(): View? {
        return getRecyclerView()
    }

    fun getRecyclerView(): RecyclerView? {
        return mBinding.refreshView.recyclerView
    }

    /**
     * Uses context!! and getRecyclerView()!!, so it throws if called while the fragment is
     * detached or before the binding exists.
     */
    override fun getStateHelper(): BaseRenderer {
        return SmartStateLayout(context!!, createStateViewBuilder(getRecyclerView()!!))
    }

    /**
     * Only states 2 and 3 get an icon; any other state returns 0 here and an empty string from
     * getStateText.
     */
    override fun getStateIconRes(state: Int): Int {
        return when (state) {
            2 -> {
                R.drawable.icon_network_error
            }

            3 -> {
                R.drawable.no_data_moment
            }

            else -> {
                0
            }
        }
    }

    override fun getStateText(state: Int): String {
        return when (state) {
            2 -> {
                getString(R.string.network_error)
            }

            3 -> {
                getString(R.string.no_theme_tips)
            }

            else -> {
                ""
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //我关注的主题曝光量
        UmengEvent.SYS_SHOW_MYSUBSCRIBE.report()

        mBinding.refreshView.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // With auto load-more off, the next page is only requested when the user pulls up.
        mBinding.refreshView.setEnableAutoLoadMore(false)
        adapter = MultiTypeAdapter()

        // The first lambda handles a tap on the row, and the trailing lambda handles a tap on the
        // select icon.
        val binder = ThemeItemBinder({ position: Int, info: ThemeInfo ->

            UmengEvent.USR_CLICK_THEME_MYSUBSCRIBE.report("ID", info.id)

            // In picker mode a theme is returned only if isEnable == 1 and isDeleted == 0. The `as
            // Parcelable` cast throws if ThemeInfo isn't Parcelable.
            if (viewModel.loaded) {
                if (!(info.isEnable == 1 && info.isDeleted == 0)) {
                    ToastUtils.showToast("该主题已经被下架，请选择其他主题")
                } else {
                    activity?.run {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            //正常主题
                            putExtra("theme_id_extra", info as Parcelable)
                        })
                        finish()
                    }
                }
            } else {
                // Themes with themeType 1 open the rank page with 0L as the last argument; all
                // others open the details page.
                if (info.themeType == 1) {
                    ThemeRankActivity.start(requireActivity(), info.id, 0L)
                } else {
                    ThemeDetailsActivity.Companion.start(requireActivity(), info.id, "mysubsribe")
                }
            }
        }) { position ->
            val data = adapter.items[position]
            val item = data as? ThemeAndFollowersInfo
            if (item != null) {
                if (ThemeRelationHolder.containsTheme(item.theme.id)) {
                    viewModel.unSubTheme(item.theme)
                } else {
                    viewModel.subTheme(item.theme)
                }
            }
        }

        // Passes true on pull-to-refresh and false on load-more; both paths finish their
        // indicators in the followedThemesLive observer below.
        mBinding.refreshView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                viewModel.getSubscribeTheme(true)
            }
        })

        mBinding.refreshView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                viewModel.getSubscribeTheme(false)
            }
        })

        // Read once here, so a later change to viewModel.loaded does not reach rows until the
        // view is recreated.
        binder.selectionMode = viewModel.loaded
        adapter.register(ThemeAndFollowersInfo::class.java, binder)
        mBinding.refreshView.recyclerView.adapter = adapter
        // Runs after the adapter and listeners are in place, so the first fetch started here finds
        // them ready.
        loadThemeId()
        // In picker mode a list whose needMom values are 1, 0, 1 shows two rows. An empty result
        // shows the empty state but leaves the previous adapter items in place.
        ThemeRelationHolder.followedThemesLive.observe(viewLifecycleOwner) { themeAndFollowersInfo ->
            //选择模式下只保留 needMom == 1 的主题
            val themeAndFollowersInfoListA =
                if (viewModel.loaded) themeAndFollowersInfo.filter { it.theme.needMom == 1 } else themeAndFollowersInfo

            mBinding.refreshView.finishRefresh()
            mBinding.refreshView.finishLoadMore()
            if (themeAndFollowersInfoListA.isNotEmpty()) {
                showContentState()

                adapter.items = themeAndFollowersInfoListA
                adapter.notifyDataSetChanged()
            } else {
                showEmptyState()
            }

        }

        // A second observer on the same LiveData; a seed of -2 marks the last page, which disables
        // further load-more.
        ThemeRelationHolder.followedThemesLive.observe(viewLifecycleOwner) {
            mBinding.refreshView.setNoMoreData(viewModel.seed == -2L)
            adapter.notifyDataSetChanged()
        }

        viewModel.subscribeResult.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        viewModel.unsubscribeResult.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        // The seed value becomes selectedId, which decides which row shows the check mark in
        // picker mode.
        viewModel.seedLiveData.observe(viewLifecycleOwner) {
            binder.selectedId = it
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * With no arguments it shows the error state. With arguments it starts a fetch when themeId >=
     * 0 and then shows the loading state.
     */
    fun loadThemeId() {
        val bundle = this.arguments
        if (bundle != null) {
            themeId = bundle.getLong("tag_extra")
            if (themeId >= 0L) {
                viewModel.getSubscribeTheme(true)
            }
            showLoadingState()
        } else {
            showErrorState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shared by every holder; selectionMode and selectedId are read on each bind, so changes show
     * only after rows are rebound.
     */
    private class ThemeItemBinder(
        val onClickAction: (Int, ThemeInfo) -> Unit,
        val toggleAction: (Int) -> Unit
    ) :
        ItemViewDelegate<ThemeAndFollowersInfo, ThemeItemBinder.ThemeViewHolder>() {

        /**
         * Starts at 0 until seedLiveData emits.
         */
        var selectedId = 0L
        var selectionMode: Boolean = false

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): ThemeViewHolder {
            return ThemeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.theme_list_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ThemeViewHolder, item: ThemeAndFollowersInfo) {
            holder.bind(item, selectedId)
        }

        inner class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val avatarView =
                itemView.findViewById<ImageView>(R.id.imageView)
            private val titleView =
                itemView.findViewById<TextView>(R.id.titleTextView)
            private val contentView =
                itemView.findViewById<TextView>(R.id.contentTextView)
            private val selectView =
                itemView.findViewById<ImageView>(R.id.selectImageView)
            private val badgeView = itemView.findViewById<View>(R.id.badge)
            /**
             * The same radius is passed for all four corners of the avatar.
             */
            private val cornerRadius =
                itemView.resources.getDimensionPixelOffset(R.dimen.sw_6dp).toFloat()
            private lateinit var themeAndFollow: ThemeAndFollowersInfo

            fun bind(themeFollowerInfo: ThemeAndFollowersInfo, selectedId: Long) {
                themeAndFollow = themeFollowerInfo
                with(themeFollowerInfo.theme) {
                    avatarView.loadCorner(
                        avatarUrl,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                    titleView.text = themeName
                    // Shows the subscriber count followed by a localized label, for example "12 "
                    // plus that string.
                    contentView.text = subQty.toString() + " " + itemView.resources.getString(R.string.homepage_subscript)

                    // themeType 1 hides the select icon in both modes.
                    if(themeType == 1){
                        selectView.visibility = View.GONE
                    }else{
                        if (selectionMode) {
                            // INVISIBLE rather than GONE keeps the icon's space, so unselected
                            // rows stay aligned with the selected one.
                            selectView.visibility = if (selectedId == id) View.VISIBLE else View.INVISIBLE
                            selectView.isClickable = false
                            badgeView.visibility = View.GONE
                        } else {
                            selectView.visibility = View.VISIBLE
                            // Outside picker mode the icon shows whether the theme is currently
                            // followed, and tapping it toggles that state through toggleAction.
                            val selected = ThemeRelationHolder.containsTheme(id)
                            selectView.setImageResource(if (selected) R.drawable.theme_list_item_selected else R.drawable.theme_list_item_add)
                            selectView.isClickable = true
                            badgeView.visibility = if (themeFollowerInfo.themeFollower.hasUnRead == 1) View.VISIBLE else View.GONE
                        }
                    }
                }
            }

            /**
             * Listeners are set once per holder and read themeAndFollow, which bind replaces each
             * time the holder is reused. ClickFilter.isFastClick drops rapid repeat taps.
             */
            init {
                itemView.setOnClickListener {
                    if (!ClickFilter.isFastClick()) {
                        // Clears the unread flag on the item itself, so the badge stays hidden
                        // when the row is rebound.
                        themeAndFollow.themeFollower.hasUnRead = 0
                        badgeView.visibility = View.GONE
                        onClickAction.invoke(adapterPosition, themeAndFollow.theme)
                    }
                }
                // In picker mode bind sets isClickable to false after this listener is attached;
                // outside picker mode it sets it back to true.
                selectView.setOnClickListener {
                    if (!ClickFilter.isFastClick()) {
                        toggleAction.invoke(adapterPosition)
                    }
                }
            }
        }
    }

    /**
     * Attaches an empty Bundle, so loadThemeId reads themeId as 0, shows the loading state and
     * starts a fetch instead of showing the error state.
     */
    companion object Factory {
        fun newInstance(): ThemeListFragment {
            val fragment = ThemeListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
