/*
 * Shows a list of themes for one tag page, optionally with a row of second-level tags above it,
 * and lets the user open or subscribe to each theme. The arguments choose the start: with hasRec
 * and enableSub both 0 the themes for tagId are fetched at once, otherwise HomeThemeViewModel
 * loads the second-level tags. Picking a tag writes HomeThemeViewModel.defaultTag, and its
 * observer calls fetchThemeList. ThemeListFragmentVM then pushes results into themeList, which
 * refills ThemeListAdapter. Subscription changes from AllThemeViewModel and ThemeRelationHolder
 * only redraw the rows.
 */
package com.dallevex.top.homepage

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.ThemeConfigTagInfo
import com.duowan.topplayer.ThemeInfo
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.util.ClickFilter
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCorner
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.TwoListBinding
import com.dallevex.top.homepage.viewmodel.HomeThemeViewModel
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.theme.AllThemeViewModel
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.theme.ThemeListFragmentVM
import com.dallevex.top.theme.ThemeRankActivity
import com.dallevex.top.theme.ThemeRelationHolder
import com.dallevex.top.theme.view.AllThemeTagTextView
import com.dallevex.top.user.UserManager
import java.util.ArrayList

class HomeThemeTagFragment : BaseBindingFragment<TwoListBinding>() {
    /**
     * Parent tag id read from the arguments; 0 also when the argument is absent, since
     * Bundle.getLong defaults to 0.
     */
    private var tagId : Long = 0
    /**
     * Id of the second-level tag now shown, copied from defaultTag in observerCurrentTag and
     * reused by the load-more callback.
     */
    private var selectedTagId : Long = 0

    /**
     * Scoped to this fragment, so each tag page keeps its own tag state.
     */
    private val homeViewModel : HomeThemeViewModel by lazy {
        ViewModelProvider(this).get(HomeThemeViewModel::class.java)
    }
    private val themeViewModel : ThemeListFragmentVM by lazy {
        ViewModelProvider(this).get(ThemeListFragmentVM::class.java)
    }

    private lateinit var listAdapter : ThemeListAdapter

    /**
     * Scoped to the activity, so subscribe results are shared with other fragments in the same
     * activity.
     */
    private val activityViewModel : AllThemeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AllThemeViewModel::class.java)
    }
    private var enableSub = 0
    /**
     * Menu row to highlight; set before defaultTag changes so the observer can pass it to
     * MenuAdapter.
     */
    private var selectedPosition = 0
    private var hasRec = 0

    /**
     * Loading and state views are drawn into the container that holds the list.
     */
    override fun getLoadingView(): View {
        return getContainer()
    }

    protected fun getContainer() :FrameLayout {
        return mBinding.container
    }


    /**
     * State 2 gets the network-error icon and state 3 the no-data icon; any other state gets 0.
     */
    override fun getStateIconRes(state :Int):Int {
        return when (state) {
            2 -> R.drawable.icon_network_error
            3 -> R.drawable.no_data_moment
            else -> 0
        }
    }

    /**
     * Gives the text for the same states as getStateIconRes, and an empty string otherwise.
     */
    override fun getStateText(state :Int):String {
        return when (state) {
            2 -> getString(R.string.network_error)
            3 -> getString(R.string.no_theme_tips)
            else -> ""
        }
    }



    override fun onResume() {
        super.onResume()
        KLog.info("HomeThemeTagFragment", "tab parentTag Id" + tagId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read here and not in onCreate, so the fetch below always sees these values.
        arguments?.let {
            tagId = it.getLong(TAG_ID_ARG)
            enableSub = it.getInt(ENABLE_SUB_ARG)
            hasRec = it.getInt(HAS_REC_ARG)
        }

        mBinding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)


        // The first callback handles a row tap, the second the subscribe button and the third
        // load-more.
        listAdapter = ThemeListAdapter({
            pos, themeInfo ->
            if (tagId > 0) {
                // With a parent tag, tag1 is the parent and tag2 is the theme's own tag or "all"
                // when that tag is 0 or less.
                UmengEvent.usr_click_theme_themepag.report("ID",themeInfo.id, "tag1", tagId,
                    "tag2", if (themeInfo.tagId > 0) themeInfo.tagId else "all")

            } else {
                UmengEvent.usr_click_theme_themepag.report("ID", themeInfo.id, "tag1", themeInfo.tagId)
            }
            // themeType 1 opens the rank page instead of the details page
            if (themeInfo.themeType == 1) {
                ThemeRankActivity.start(requireActivity(), themeInfo.id, 0)
            } else {
                ThemeDetailsActivity.start(requireActivity(), themeInfo.id, "alltheme")
            }

        }, {
            pos ->
            val theme = listAdapter.list[pos]

            // Only subscribes, never unsubscribes: a theme that is already followed is left as it
            // is, and only the event is reported.
            if (!ThemeRelationHolder.containsTheme(theme.id)) { //未订阅
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity!!)
                } else {
                    activityViewModel.subTheme(theme)
                }
            }

            // Worked out after the subscribe request is made, from whatever ThemeRelationHolder
            // holds at that moment; for example, a logged-in user on a theme not yet in the holder
            // reports "login".
            val status = if (ThemeRelationHolder.containsTheme(theme.id)) "login-done" else if (UserManager.getInstance().isLoggedIn()) "login" else "unlogin"
            if (tagId > 0) {
                UmengEvent.usr_click_subscribe_themepage.report("ID", theme.id, "tag1", tagId,
                    "tag2", if (theme.tagId > 0) theme.tagId else "all", "status", status)
            } else {
                UmengEvent.usr_click_subscribe_themepage.report("ID", theme.id, "tag1",
                    theme.tagId, "status", status)
            }
        }, {
            // These branches use the same tag pair as the first fetch: the recommend tab pages by
            // selectedTagId, the direct-fetch case uses parent 0 with tagId as in onViewCreated, and
            // otherwise tagId is the parent of selectedTagId. They pass false where the first
            // fetch passes true.
            if (homeViewModel.defaultTag.value?.tagInfo?.tagName == resources.getString(R.string.recommend)) {
                themeViewModel.getRecThemeByPage(selectedTagId, false)
            } else if (hasRec == 0 && enableSub == 0) {
                themeViewModel.getThemeByTag(0, tagId, enableSub, false)
            } else {
                themeViewModel.getThemeByTag(tagId, selectedTagId, enableSub, false)
            }
        })


        // Taps on second-level tags report the event, then switch the shown tag through
        // defaultTag.
        val adapter = MenuAdapter { tagInfo, pos ->
            UmengEvent.usr_click_tab2_themepage.report("tag",  when(tagInfo.tagInfo.tagName) {
                resources.getString(R.string.all) -> "all"
                resources.getString(R.string.recommend) -> "recommend"
                else -> tagInfo.tagId.toString()
            })

            // Tapping the current tag, or tapping before any default tag exists, changes nothing
            // and fetches nothing.
            if (homeViewModel.defaultTag.value != null && homeViewModel.defaultTag.value != tagInfo) {
                selectedPosition = pos
                homeViewModel.defaultTag.value = tagInfo
            }
        }
        mBinding.recyclerView.adapter = adapter
        mBinding.listView.adapter = listAdapter

        // Observers are added before the first request so that its first result is not missed.
        receiverSecondLevelTags()
        observerCurrentTag()
        observerThemeList()



        // Direct fetch: parent 0 and tagId as the tag, so the show event reports only tag1 =
        // tagId.
        if (hasRec == 0 && enableSub == 0) {
            fetchThemeList(tagId, 0, "", enableSub)
        } else {
            homeViewModel.getTagListAndSetFirstTag(2, 0, tagId, enableSub, hasRec > 0)
        }
    }

    companion object {
        const val TAG_ID_ARG = "tag_id_arg"
        const val HAS_REC_ARG = "has_rec_arg"
        const val ENABLE_SUB_ARG = "enable_sub_arg"

        fun newInstance(tagId : Long, enableSub: Int, hasRec: Int) : HomeThemeTagFragment {
            val f = HomeThemeTagFragment()
            val bundle = Bundle()
            bundle.putLong(TAG_ID_ARG, tagId)
            bundle.putInt(ENABLE_SUB_ARG, enableSub)
            bundle.putInt(HAS_REC_ARG, hasRec)
            f.arguments = bundle
            return f
        }
    }

    /**
     * The tagId parameter hides the field; this.tagId below means the fragment's parent tag.
     */
    private fun fetchThemeList(tagId: Long, parentId: Long, tabName : String, enableSub: Int) {
        KLog.info("HomeThemeTagFragment", "fetchThemeList parentId: $parentId  tagId: $tagId")
        // Goes back to the top so a new tab's list does not open at the old scroll offset.
        mBinding.listView.scrollToPosition(0)
        // A tab whose name equals the localized "recommend" string is paged by tag alone; all
        // others also pass the parent and enableSub.
        if (tabName == resources.getString(R.string.recommend)) {
            themeViewModel.getRecThemeByPage(tagId, true)
        } else {
            themeViewModel.getThemeByTag(parentId, tagId, enableSub, true)
        }

        // The count check adds the spacing once, because this method runs again on every tab
        // switch.
        if (this.tagId > 0 && mBinding.listView.itemDecorationCount == 0) {
            mBinding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(0, resources.getDimensionPixelOffset(R.dimen.sw_10dp), 0, 0)
                }
            })
        }

        // For example, parentId 5 with tagId 12 reports tag1 5 and tag2 12; with tagId 0 it
        // reports tag2 "all".
        if (parentId > 0L) {
            UmengEvent.sys_show_themepage.report("tag1", parentId,
                "tag2", if (tagId > 0 ) tagId else "all")
        } else {
            UmengEvent.sys_show_themepage.report("tag1", tagId)
        }
    }

    // Returns the tag with the given id, falling back to the first tag
    private fun findTagInfo(tagId: Long, tags: List<ThemeConfigTagInfo>): ThemeConfigTagInfo {
        // Throws on an empty list; receiverSecondLevelTags only calls it after checking for null
        // and empty.
        if (tagId > 0) {
            for (info in tags) {
                if (info.tagId == tagId) {
                    return info
                }
            }
            return tags[0]
        }
        return tags[0]
    }

    /**
     * Replaces the menu contents in place; the cast assumes the MenuAdapter set in onViewCreated.
     */
    private fun updateLevel2Tags(parentId: Long, tags: ArrayList<ThemeConfigTagInfo>) {
        mBinding.recyclerView.visibility = View.VISIBLE
        val adapter = mBinding.recyclerView.adapter as MenuAdapter
        adapter.list.clear()
        adapter.list.addAll(tags)
        adapter.notifyDataSetChanged()
    }


    /**
     * Each new defaultTag value moves the highlight and starts a fresh first-page fetch with the
     * fragment's tagId as parent.
     */
    private fun observerCurrentTag() {
        homeViewModel.defaultTag.observe(viewLifecycleOwner, Observer {
            KLog.info("HomeThemeTagFragment", "current level 2 ${it.tagInfo.tagName} ${it.tagId}")
            selectedTagId = it.tagId
            val adapter = mBinding.recyclerView.adapter as MenuAdapter
            adapter.selectedPosition = selectedPosition
            adapter.notifyDataSetChanged()
            fetchThemeList(selectedTagId, tagId, it.tagInfo.tagName, enableSub)
        })
    }

    private fun receiverSecondLevelTags() {
        homeViewModel.secondLevelTags.observe(viewLifecycleOwner, Observer {
            KLog.info("HomeThemeTagFragment", "level2 tag size: ${it.size}")
            // A new tag list always resets the selection to the first tag, since findTagInfo with
            // -1 returns tags[0].
            if (!it.isNullOrEmpty()) {
                selectedPosition = 0
                // Setting defaultTag here starts the first fetch through observerCurrentTag.
                homeViewModel.defaultTag.value = findTagInfo(-1, it)
                updateLevel2Tags(tagId, it)

            } else {
                showEmptyState()
            }
        })
    }

    private fun observerThemeList( ) {
        themeViewModel.themeList.observe(viewLifecycleOwner, Observer {
            // Clearing the flag here and in loadError lets a later bind of the last row ask for
            // the next page again.
            listAdapter.isLoadingMore = false
            // hasMore turns false once the view model's seed equals -2, and then the last row no
            // longer calls onLoadMore.
            listAdapter.hasMore = themeViewModel.seed != -2L
            if (it.size > 0) {
                showContentState()
                // The whole list is replaced, so the view model's list has to hold every page
                // loaded so far.
                listAdapter.list = it
                listAdapter.notifyDataSetChanged()
            } else {
                showEmptyState()
            }
        })

        themeViewModel.loadError.observe(viewLifecycleOwner, Observer {
            listAdapter.isLoadingMore = false
            if (it) {
                showErrorState()
            }
        })

        // These three observers only redraw rows, so the subscribe icons follow the current
        // relations.
        ThemeRelationHolder.followedThemesLive.observe(viewLifecycleOwner) {
            listAdapter.notifyDataSetChanged()
        }

        activityViewModel.subscribeResult.observe(viewLifecycleOwner, Observer {
            listAdapter.notifyDataSetChanged()
        })

        activityViewModel.unsubscribeResult.observe(viewLifecycleOwner, Observer {
            listAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Not an inner class, so it cannot reach the fragment; it gets the current tag and its
     * position through onItemClick.
     */
    private class MenuAdapter(val onItemClick : (ThemeConfigTagInfo, pos : Int) -> Unit)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val list = ArrayList<ThemeConfigTagInfo>()
        /**
         * Set from outside before notifyDataSetChanged; bind compares each row's position with it.
         */
        var selectedPosition = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItemViewHolder(holder as MenuViewHolder, position)
        }

        fun createItemViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            return MenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.theme_discover_left_menu_item, parent, false))
        }

        fun bindItemViewHolder(holder: MenuViewHolder, position: Int) {
            holder.bind(list[position])
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView : AllThemeTagTextView = itemView.findViewById(R.id.textView)
            private val indicateView : View = itemView.findViewById(R.id.indicate)

            init {
                itemView.setOnClickListener {
                    // The tag info comes from itemView.tag, which bind sets, so the click always
                    // refers to the row's current data.
                    onItemClick(it.tag as ThemeConfigTagInfo, adapterPosition)
                }
            }

            fun bind(configTag : ThemeConfigTagInfo) {
                textView.text = configTag.tagInfo.tagName
                // Only the row at selectedPosition is drawn as selected and shows the indicator.
                textView.isSelected = adapterPosition == selectedPosition
                itemView.tag = configTag
                indicateView.visibility = if (textView.isSelected) View.VISIBLE else View.GONE
            }

        }
    }

    /**
     * Inner, so the rows can read the fragment's tagId to pick their background.
     */
    inner class ThemeListAdapter(val onClickAction : (pos: Int, theme: ThemeInfo)->Unit, val toggleAction : (pos: Int)->Unit, val onLoadMore: ()->Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var list = ArrayList<ThemeInfo>()
        var hasMore = true
        var isLoadingMore = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createThemeViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindThemeViewHolder(holder as ThemeViewHolder, position)
        }

        fun createThemeViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
            return ThemeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.theme_list_item, parent, false))
        }

        /**
         * Load-more fires when the last row is bound; isLoadingMore keeps repeated binds of that
         * row, such as after notifyDataSetChanged, from sending a second request.
         */
        fun bindThemeViewHolder(holder: ThemeViewHolder, position :Int) {
            if (position == list.size - 1) {
                if (!isLoadingMore && hasMore) {
                    isLoadingMore = true
                    onLoadMore.invoke()
                }
            }

            holder.bind(list[position])
        }

        override fun getItemCount(): Int {
            KLog.info("HomeThemeTagFragment", "list size :${list.size}")
            return list.size
        }


        inner class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private lateinit var themeInfo :ThemeInfo
            private val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            private val titleView = itemView.findViewById<TextView>(R.id.titleTextView)
            private val contentView = itemView.findViewById<TextView>(R.id.contentTextView)
            private val selectImageView = itemView.findViewById<ImageView>(R.id.selectImageView)
            private val contentLayout  = itemView.findViewById<View>(R.id.contentLayout)
            private val iconRadius = itemView.resources.getDimensionPixelOffset(R.dimen.sw_6dp).toFloat()

            init {
                // ClickFilter drops quick repeat taps so one tap opens only one page.
                itemView.setOnClickListener {
                    if (!ClickFilter.isFastClick()) {
                        onClickAction(adapterPosition, themeInfo)
                    }
                }

                selectImageView.setOnClickListener {
                    if (!ClickFilter.isFastClick()) {
                        // toggleAction runs first; the count below goes up only for a logged-in
                        // user whose theme is not yet in ThemeRelationHolder.
                        toggleAction(adapterPosition)
                        if (UserManager.getInstance().isLoggedIn && !ThemeRelationHolder.containsTheme(themeInfo.id)) {
                            // Changes the ThemeInfo held in the list, so later binds show the
                            // raised count too.
                            themeInfo.subQty++
                            contentView.text = themeInfo.subQty.toString() + " " + itemView.resources.getString(R.string.homepage_subscript)
                        }
                    }
                }

                // Chosen once when the holder is made, from the fragment's tagId, because that
                // value does not change while the view exists.
                contentLayout.setBackgroundResource(if (tagId > 0) R.drawable.shape_rectangle_10radius_solid_f8f8f8 else R.color.white)
            }

            fun bind(themeInfo :ThemeInfo) {
                this.themeInfo = themeInfo
                imageView.loadCorner(themeInfo.avatarUrl, iconRadius, iconRadius, iconRadius, iconRadius)
                titleView.setText(themeInfo.themeName)
                contentView.text = "${themeInfo.subQty} ${itemView.resources.getString(R.string.homepage_subscript)}"

                // ThemeType 1 opens the rank page and has no subscribe button; other types show an
                // add or selected icon based on ThemeRelationHolder.
                if (themeInfo.themeType != 1) {
                    selectImageView.visibility = View.VISIBLE
                    val isSubscribed = ThemeRelationHolder.containsTheme(themeInfo.id)
                    selectImageView.setImageResource(if (isSubscribed) R.drawable.theme_list_item_selected else R.drawable.theme_list_item_add)
                    selectImageView.setClickable(true)
                } else {
                    selectImageView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The layout has to provide the container, listView and recyclerView that TwoListBinding uses.
     */
    override fun getContentView(): Int {
        return R.layout.home_theme_tag_fragment
    }

}
