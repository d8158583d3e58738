/*
 * Shows a paged list of themes for one tag, working either as a browser, where a tap opens a theme
 * and a button subscribes to it, or as a picker, where a tap hands the chosen theme back to the
 * calling activity. Arguments are read in onViewCreated, then loadData asks the fragment-scoped
 * list view model for the first page, and its themeList and loadError LiveData drive the refresh
 * layout and the page state. The activity-scoped theme view model decides the mode through its
 * loaded flag and supplies the selected id. The follow set and subscribe results both trigger a
 * rebind of the whole list so that the icons stay current.
 */
package com.dallevex.top.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.FrameRefreshViewBindingBase
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.NotificationPrompts
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class ThemeListFragment2 : BaseBindingFragment<FrameRefreshViewBindingBase>() {

    /**
     * Built in onViewCreated; the subscribe toggle reads its items by adapter position, so they
     * must line up with what is shown.
     */
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Above 0 marks a child-tag page: each row gets top spacing and a grey rounded background, and
     * analytics report both tag levels.
     */
    private var parentTagId=0L
    private var enableSub =0

    /**
     * Fragment-scoped; momOnly is copied from the picker flag once, on first access during
     * onViewCreated, and is not updated later.
     */
    private val listViewModel by lazy {
        ViewModelProvider(this).get(ThemeListFragmentVM::class.java).apply {
            momOnly = themeViewModel.loaded
        }
    }

    /**
     * 0 or 1 selects which analytics events a click reports; any other value reports none.
     */
    private var belong = 0
    /**
     * Scoped to the activity, so every tag page shares one loaded flag, subscribe result and seed.
     * When loaded is true the page works as a picker that returns a theme instead of opening
     * it.
     */
    private val themeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AllThemeViewModel::class.java)
    }

    companion object{
        /**
         * Keys written here must match those read back in onViewCreated.
         */
        fun newInstance(tag:Long,parentTagId:Long, tagName:String,enableSub:Int, belong:Int) = ThemeListFragment2().apply {
           arguments = Bundle().apply {
               putLong("tag_extra", tag)
               putLong("parent_tag_id_extra", parentTagId)
               putInt("enable_sub_extra", enableSub)
               putInt("belong_extra", belong)
               putString("tag_name_extra", tagName)
           }
        }
    }

    /**
     * Stays -1 only when the fragment has no arguments; loadData then requests nothing but still
     * shows the loading state.
     */
    private var tag = -1L
    private var tagName:String = ""
    /**
     * Registered in onViewCreated and removed in onDestroy, so it can fire while no view exists;
     * the view check guards mBinding.
     */
    private val userListener = object:UserManager.UserChangeListener{
        override fun onUserChanged() {
            if (view != null) mBinding.refreshView.autoRefresh()
        }

    }


    override fun getContentView(): Int = R.layout.theme_list_fragment


    protected val recyclerView: RecyclerView
        get() = mBinding.refreshView.recyclerView

    override fun getLoadingView(): View? {
        return recyclerView
    }

    protected override fun getStateHelper(): BaseRenderer? {
        return SmartStateLayout(context!!, createStateViewBuilder(recyclerView))
    }

    /**
     * State 2 gets the network-error icon and state 3 the empty-list icon; every other state
     * returns 0.
     */
    override fun getStateIconRes(state: Int): Int {
        return when(state){
            2->{
                R.drawable.icon_network_error
            }
            3->{
                R.drawable.no_data_moment
            }
            else ->0
        }
    }

    override fun getStateText(state: Int): String {
        return when(state){
            2-> {
                resources.getString(R.string.network_error)
            }
            3->{
                resources.getString(R.string.no_theme_tips)
            }
            else->""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            tag = getLong("tag_extra")
            parentTagId = getLong("parent_tag_id_extra")
            enableSub = getInt("enable_sub_extra")
            belong = getInt("belong_extra")
            tagName = getString("tag_name_extra", "")
        }
        KLog.info("ThemeListFragment", "onViewCreated")
        UserManager.getInstance().addListener(userListener)
        // Pull-to-refresh is turned off; pages arrive only through load-more, and every observer
        // below keeps refresh off.
        mBinding.refreshView.setEnableRefresh(false)
        mBinding.refreshView.recyclerView.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
        adapter = MultiTypeAdapter()
        // The first lambda handles a row tap and the second handles a tap on the subscribe icon.
        val themeListAdapter =ThemeListAdapter({ position: Int, themeInfo: ThemeInfo ->
            if(themeViewModel.loaded){
                UmengEvent.USR_SELECT_THEME_SELECTTHEME.report("ID",themeInfo.id)
                // Only a theme that is enabled and not deleted is returned; otherwise a toast
                // appears and the page stays open.
                if(themeInfo.isEnable==1&&themeInfo.isDeleted==0){
                    val intent = Intent()
                    intent.putExtra("theme_id_extra", themeInfo)
                    activity?.run {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }else{
                    ToastUtils.showToast("该主题已经被下架，请选择其他主题")
                }
            }else{
                when(belong){
                    0->{//全部主题
                        // With a parent tag, tag1 is the parent and tag2 is the tag or "all" when
                        // it is 0, e.g. parent 5 and tag 0 give tag1=5, tag2="all"; without one,
                        // only tag1=tag is sent.
                        if(parentTagId>0) UmengEvent.USR_CLICK_THEME_ALLTHEME.report("ID",themeInfo.id,"tag1",parentTagId,"tag2",if(tag>0) tag else "all") else UmengEvent.USR_CLICK_THEME_ALLTHEME.report("ID",themeInfo.id,"tag1",tag)
                    }
                    1->{//主题页
                        if(parentTagId>0)UmengEvent.usr_click_theme_themepag.report("ID",themeInfo.id,"tag1",parentTagId,"tag2",if(tag>0) tag else "all") else UmengEvent.usr_click_theme_themepag.report("ID",themeInfo.id,"tag1",tag)
                    }
                }
                // themeType 1 opens the rank page with 0L as its second id; every other type opens
                // the details page.
                if(themeInfo.themeType==1){
                    ThemeRankActivity.start(requireActivity(),themeInfo.id,0L)
                }else{
                    ThemeDetailsActivity.start(requireActivity(),themeInfo.id,"alltheme")
                }
            }
        }) { position: Int ->
            val themeInfo = adapter.items[position] as? ThemeInfo
            if (themeInfo != null) {
                // Subscribes only when the theme is not yet followed, and only when logged in;
                // otherwise the login screen opens. The analytics below are reported in every
                // case.
                if(ThemeRelationHolder.containsTheme(themeInfo.id).not()){
                    if(UserManager.getInstance().isLoggedIn.not()){
                        LoginActivity.start(activity!!)
                    }else{
                        themeViewModel.subTheme(themeInfo)
                        NotificationPrompts.showActiveNotificationDialog(requireActivity(),R.string.open_notification_recevice_tips4)
                    }
                }

                // Checked after the subscribe call, so "login-done" depends on whether the follow
                // set already holds the id at this point.
                val status = if(ThemeRelationHolder.containsTheme(themeInfo.id)){
                    "login-done"
                }else if(UserManager.getInstance().isLoggedIn){
                    "login"
                }else{
                    "unlogin"
                }
                when(belong){
                    0->{//全部主题
                        if(parentTagId>0)  UmengEvent.USR_CLICK_SUBSCRIBE_ALLTHEME.report("ID",themeInfo.id,"tag1",parentTagId,"tag2",if(tag>0) tag else "all") else UmengEvent.USR_CLICK_SUBSCRIBE_ALLTHEME.report("ID",themeInfo.id,"tag1",tag)
                    }
                    1->{//主题页
                        if(parentTagId>0) UmengEvent.usr_click_subscribe_themepage.report("ID",themeInfo.id,"tag1",parentTagId,"tag2",if(tag>0) tag else "all","status",status) else UmengEvent.usr_click_subscribe_themepage.report("ID",themeInfo.id,"tag1",tag,"status",status)
                    }
                }
            }
        }
        // Recommended and tag lists use different requests; false asks for the next page rather
        // than the first.
        mBinding.refreshView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Picks the list kind by comparing the tag name with the localized recommend
                // string.
                if(tagName.equals(resources.getString(R.string.recommend))){
                    listViewModel.getRecThemeByPage(tag,false)
                }else{
                    listViewModel.getThemeByTag(parentTagId,tag,enableSub,false)
                }
            }
        })
        // Must be set before the first bind so that rows render in the right mode.
        themeListAdapter.selectMode = themeViewModel.loaded
        adapter.register(ThemeInfo::class.java,(themeListAdapter))
        mBinding.refreshView.recyclerView.adapter = adapter
        // Top spacing is added only on child-tag pages.
        if(parentTagId>0){
            mBinding.refreshView.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(

                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(0,resources.getDimensionPixelOffset(R.dimen.sw_10dp),0,0)

                }
            })
        }
        // Runs before the observers attach; LiveData still delivers the latest value once they
        // observe.
        loadData()
        listViewModel.themeList.observe(viewLifecycleOwner) { t ->
            mBinding.refreshView.setNoMoreData(listViewModel.seed==-2L)
            mBinding.refreshView.finishRefresh()
            mBinding.refreshView.finishLoadMore()
            // An empty result switches to the empty state and leaves the adapter items as they
            // were.
            if (t.size > 0) {
               showContentState()
                mBinding.refreshView.setEnableRefresh(false)

                adapter.items = t
                adapter.notifyDataSetChanged()
            } else {
                showEmptyState()
                mBinding.refreshView.setEnableRefresh(false)
            }

        }
        // Spinners stop on any value, but only true switches to the error state.
        listViewModel.loadError.observe(viewLifecycleOwner) { error ->
            mBinding.refreshView.finishLoadMore()
            mBinding.refreshView.finishRefresh()
            if (error) {
                showErrorState()
                mBinding.refreshView.setEnableRefresh(false)
            }
        }

        // Rebinds every row so the subscribe icons follow the current follow set.
        ThemeRelationHolder.followedThemesLive.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        themeViewModel.subscribeResult.observe(viewLifecycleOwner){
            adapter.notifyDataSetChanged()
        }
        themeViewModel.unsubscribeResult.observe(viewLifecycleOwner){
            adapter.notifyDataSetChanged()
        }
        // In picker mode the seed is the selected theme id, which shows the check mark on the
        // matching row.
        themeViewModel.seedLiveData.observe(viewLifecycleOwner){
            themeListAdapter.selectedId = it
            adapter.notifyDataSetChanged()
        }

    }

    override fun onDestroy() {
        UserManager.getInstance().removeListener(userListener)
        super.onDestroy()
    }

    /**
     * true requests the first page. A negative tag skips the request but still shows loading.
     */
    fun loadData(){
        if(tag>=0){
            if(tagName.equals(resources.getString(R.string.recommend))){
                listViewModel.getRecThemeByPage(tag,true)
            }else{
                listViewModel.getThemeByTag(parentTagId,tag,enableSub,true)
            }
        }
        showLoadingState()
    }

    /**
     * Inner, so its holders can read parentTagId and the fragment's state.
     */
    inner class ThemeListAdapter(
        val onClickAction: (position: Int, themeInfo: ThemeInfo) -> Unit,
        val toggleAction: (position: Int) -> Unit
    )
        : ItemViewDelegate<ThemeInfo, RecyclerView.ViewHolder>() {

        var selectedId = 0L
        var selectMode = false

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
            return createViewHolder(context, parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ThemeInfo) {
            // The cast holds because every holder comes from createViewHolder.
            bind(holder as ThemeViewHolder, item)
        }

        fun bind(holder: ThemeViewHolder, item: ThemeInfo) {
            holder.bind(item, selectedId)
        }

        fun createViewHolder(context: Context, parent: ViewGroup): ThemeViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.theme_list_item,
                parent,
                false
            )
            return ThemeViewHolder(itemView)
        }

        inner class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val avatarView: ImageView = itemView.findViewById(R.id.imageView)
            private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
            private val subtitleView: TextView = itemView.findViewById(R.id.contentTextView)
            private val selectView: ImageView = itemView.findViewById(R.id.selectImageView)
            private val contentLayout: View = itemView.findViewById(R.id.contentLayout)
            private val cornerRadius: Float = itemView.resources.getDimensionPixelOffset(R.dimen.sw_6dp).toFloat()

            /**
             * Set by bind; both click listeners read it, so they rely on a bind happening before
             * any click.
             */
            private lateinit var themeInfo: ThemeInfo

            init {
                itemView.setOnClickListener {
                    if(ClickFilter.isFastClick()) return@setOnClickListener
                    // adapterPosition is read when the click happens, so it reflects the row's
                    // current place in the list.
                    onClickAction(adapterPosition, themeInfo)
                }
                selectView.setOnClickListener {
                    if(ClickFilter.isFastClick()) return@setOnClickListener
                    // The toggle runs first. The count is then raised locally only if the user is
                    // logged in and the theme is not followed at that moment, e.g. 12 becomes 13.
                    // It is written onto the shared ThemeInfo, so later rebinds keep it.
                    toggleAction(adapterPosition)
                    //乐观更新订阅数
                    if(UserManager.getInstance().isLoggedIn && ThemeRelationHolder.containsTheme(themeInfo.id).not()){
                        themeInfo.subQty++
                        subtitleView.text = "${themeInfo.subQty} ${itemView.resources.getString(R.string.homepage_subscript)}"
                    }
                }

                // Chosen once per holder; parentTagId is fixed for the fragment, so reused holders
                // stay correct.
                if(parentTagId > 0){
                    contentLayout.setBackgroundResource(R.drawable.shape_rectangle_10radius_solid_f8f8f8)
                }else{
                    contentLayout.setBackgroundResource(R.color.white)
                }
            }

            fun bind(themeInfo: ThemeInfo,selectId:Long) {
                this.themeInfo = themeInfo
                avatarView.loadCorner(themeInfo.avatarUrl, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

                titleView.text = themeInfo.themeName
                subtitleView.text = "${themeInfo.subQty} ${itemView.resources.getString(R.string.homepage_subscript)}"

                // Theme type 1 hides the icon in both modes.
                if(themeInfo.themeType==1){//此类主题不展示选择图标
                    selectView.visibility = View.GONE
                } else {
                    // Picker mode: only the selected id shows the mark. INVISIBLE keeps the row
                    // layout steady, and the icon is made non-clickable so taps fall through to
                    // the row.
                    if (selectMode) {
                        selectView.visibility = if (selectId==themeInfo.id) View.VISIBLE else View.INVISIBLE
                        selectView.isClickable = false
                    } else {
                        selectView.visibility = View.VISIBLE
                        val subscribed = ThemeRelationHolder.containsTheme(themeInfo.id)
                        // The icon reflects the follow set at bind time; the observers above
                        // rebind when it changes.
                        selectView.setImageResource(if (subscribed) R.drawable.theme_list_item_selected else R.drawable.theme_list_item_add)
                        selectView.isClickable = true
                    }
                }

            }
        }
    }
}
