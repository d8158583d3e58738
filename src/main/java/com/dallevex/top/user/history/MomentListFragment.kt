/*
 * Shows one user's moments as a paged, pull-to-refresh list inside an autoplay feed and binds each
 * one to a MomentViewHolder row. reloadFirstPage and loadNextPage share the moments list and
 * lastSeed. The first page is requested with seed 0, each later page sends the seed from the
 * previous response, and a returned seed of -2 ends paging. The adapter sets row listeners for
 * details, optimistic likes, sharing, themes, topics and images, and each one reports an analytics
 * event that depends on whether the profile uid is the signed-in user's. A popup menu deletes or
 * edits a moment, and editing sets needRefresh so that onStart reloads the list.
 */
package com.dallevex.top.user.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.QueryMomentReq
import com.duowan.topplayer.QueryMomentRsp
import com.duowan.topplayer.TopDelMomentReq
import com.duowan.topplayer.TopDelMomentRsp
import com.duowan.topplayer.TopFavorMomentReq
import com.duowan.topplayer.TopFavorMomentRsp
import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.core.view.NormalDialog
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.ImageRefreshBinding
import com.dallevex.top.editor.EditorActivity
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.autoplay.AutoPlayFragment
import com.dallevex.top.moment.autoplay.MomentImageViewerFragment
import com.dallevex.top.moment.event.MomentUpdateEvent
import com.dallevex.top.share.ShareAnalyticsBean
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.holder.MomentViewHolder
import com.dallevex.top.util.VideoUrlResolver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.util.HashMap

/**
 * The ImageRefreshBinding type parameter supplies mBinding, which holds the refreshView layout
 * with its recyclerView and the btnScrollTop button used throughout.
 */
class MomentListFragment : AutoPlayFragment<ImageRefreshBinding>() {

    companion object {

        private const val EXTRA_UID = "EXTRA_UID"
        private const val EXTRA_ADMIN = "EXTRA_ADMIN"

        /**
         * Stores uid and admin in the arguments Bundle. The lazy uid and admin properties read
         * them on first access, which happens at the earliest in onViewCreated.
         */
        fun newInstance(uid: Long, admin: Boolean): MomentListFragment {
            val fragment = MomentListFragment()
            val args = Bundle()
            args.putLong(EXTRA_UID, uid)
            args.putBoolean(EXTRA_ADMIN, admin)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set to true when the user leaves for the editor. onStart then reads it once, clears it and
     * triggers a reload.
     */
    private var needRefresh: Boolean = false
    /**
     * Paging cursor. Each successful page response overwrites it, and loadNextPage sends it back.
     * A value of -2 means the server has no further pages.
     */
    private var lastSeed = 0L

    /**
     * Falls back to 0 without arguments. It is compared with UserManager's uid to choose between
     * the own-post and other-post analytics events.
     */
    private val uid by lazy {
        arguments?.getLong(EXTRA_UID) ?: 0L
    }

    /**
     * Selects the owner endpoint in queryMomentList and is passed as both flag arguments of
     * MomentViewHolder.
     */
    private val admin by lazy {
        arguments?.getBoolean(EXTRA_ADMIN) ?: false
    }

    /**
     * The only backing list for the adapter, canAutoPlay and getPlayInfo. It is replaced by
     * reloadFirstPage, extended by loadNextPage and shrunk by a confirmed delete.
     */
    private val moments: MutableList<TopMomentInfo> = mutableListOf()

    /**
     * Lazy, so the adapter and its reads of admin and requireActivity happen only when
     * onViewCreated first attaches it.
     */
    private val adapter by lazy {
        object : RecyclerView.Adapter<MomentViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
                val inflater = LayoutInflater.from(requireActivity())
                return MomentViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_layout_moment_in_user_profile,
                        parent,
                        false
                    ),
                    admin,
                    admin
                )
            }

            override fun getItemCount(): Int {
                return moments.size
            }

            /**
             * Every bind reassigns all listeners, so a recycled holder never keeps callbacks for
             * the moment it showed before.
             */
            override fun onBindViewHolder(holder: MomentViewHolder, position: Int) {
                val item = moments[position]
                holder.bindMoment(item)
                holder.itemView.setOnClickListener {
                    // The row click reports which moment was opened and then opens its detail page
                    // with the same source tag used for comment clicks.
                    if (uid == UserManager.getInstance().uid) {
                        UmengEvent.user_click_post_mypost.report("ID", item.sMomid)
                    } else {
                        UmengEvent.user_click_post_otherpost.report("ID", item.sMomid)
                    }

                    DetailActivity.startDetailActivity(
                        requireActivity(), item.sMomid,
                        "mypublish1"
                    )
                }
                // The menu click reports an event only on the signed-in user's own profile, but it
                // opens the menu in both cases. showMomentMenu itself filters by moment state.
                holder.menuClickListener = BiFunction<TopMomentInfo, View, Unit> { momentInfo, view ->
                    if (uid == UserManager.getInstance().uid) {
                        UmengEvent.user_click_more_mypost.report("ID", item.sMomid)
                    }
                    showMomentMenu(momentInfo, view)
                }

                // The like is applied locally before the request. For example, thumded 0 with
                // count 5 becomes thumded 1 with count 6 and iOpt 1. Thumded 1 with count 6
                // becomes 0 with count 5 and iOpt 0. Any non-zero thumded is treated as liked.
                holder.likeClickListener = Consumer<TopMomentInfo> { momentInfo ->
                    val requestData = TopFavorMomentReq()
                    requestData.tId = UserManager.getInstance().userId
                    requestData.sMomid = momentInfo.sMomid
                    val oldThumbed = momentInfo.thumded
                    val oldFavorCount = momentInfo.lFavorCount
                    momentInfo.thumded = if (oldThumbed == 0) 1 else 0
                    momentInfo.lFavorCount = if (oldThumbed == 0) oldFavorCount + 1 else oldFavorCount - 1
                    requestData.iOpt = momentInfo.thumded

                    // Only the on-screen holder is redrawn. When the row is off screen the lookup
                    // yields null, and the next bind shows the already mutated fields.
                    val position = moments.indexOf(momentInfo)
                    if (position >= 0) {
                        (mBinding.refreshView.recyclerView.findViewHolderForLayoutPosition(position) as?
                            MomentViewHolder)?.updateLikeState(momentInfo)
                    }
                    // The theme id may be null when the moment has no themes, and it is reported
                    // as such.
                    val themeId = momentInfo.themeInfo.getOrNull(0)?.themeInfo?.id
                    if (uid == UserManager.getInstance().uid) {
                        UmengEvent.USR_CLICK_LIKE_MYPOST.report(
                            "ID",
                            themeId,
                            "ID2",
                            momentInfo.sMomid,
                            "UID",
                            momentInfo.lUid
                        )
                    } else {
                        UmengEvent.USR_CLICK_LIKE_OTHERPOST.report(
                            "ID",
                            themeId,
                            "ID2",
                            momentInfo.sMomid,
                            "UID",
                            momentInfo.lUid
                        )
                    }

                    KLog.info("UserMomentFragment", "favorMoment ${momentInfo.thumded}")
                    // Sends the new state in iOpt. The subscription is disposed when the view
                    // lifecycle reaches ON_DESTROY, so neither callback runs after the view is
                    // gone.
                    NS.get(UI::class.java).favorMoment(requestData)
                        .compose(RxUtils.newTransformer())
                        .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                        .subscribe(Consumer<TopFavorMomentRsp> {
                            KLog.info("UserMomentFragment", "favorMoment ${momentInfo.thumded} ok")
                            // On success the new count and state are broadcast so that other
                            // screens showing the same moment can sync their like display.
                            EventBus.getDefault().post(
                                MomentUpdateEvent(
                                    momentId = momentInfo.sMomid,
                                    flavorNum = momentInfo.lFavorCount,
                                    flavorState = momentInfo.thumded == 1
                                )
                            )
                        }, Consumer<Throwable> {
                            KLog.error("UserMomentFragment", it)
                            // Request failed: restore the previous like state
                            momentInfo.thumded = oldThumbed
                            momentInfo.lFavorCount = oldFavorCount

                            // The position is looked up again because the list may have been
                            // reloaded or shortened while the request was in flight. A moment no
                            // longer in the list gets no holder update.
                            val pos = moments.indexOf(momentInfo)
                            if (pos >= 0) {
                                (mBinding.refreshView.recyclerView.findViewHolderForLayoutPosition(pos) as?
                                    MomentViewHolder)?.updateLikeState(momentInfo)
                            }
                        })
                }

                // Reports the comment event, then opens the detail page with scrollToComment set
                // so it lands on the comments.
                holder.commentClickListener = Consumer<TopMomentInfo> {
                    val themeId = it.themeInfo.getOrNull(0)?.themeInfo?.id
                    if (uid == UserManager.getInstance().uid) {
                        UmengEvent.USR_CLICK_COMMENT_MYPOST.report(
                            "ID",
                            themeId,
                            "ID2",
                            it.sMomid,
                            "UID",
                            it.lUid
                        )

                    } else {
                        UmengEvent.USR_CLICK_COMMENT_OTHERPOST.report(
                            "ID",
                            themeId,
                            "ID2",
                            it.sMomid,
                            "UID",
                            it.lUid
                        )
                    }
                    DetailActivity.startDetailActivity(
                        requireActivity(), it.sMomid,
                        "mypublish1", scrollToComment = true
                    )
                }

                // The first theme entry's id is used both as the event parameter and as the target
                // of ThemeDetailsActivity.
                holder.themeClickListener = Consumer<TopMomentInfo> {
                    if (uid == UserManager.getInstance().uid) {
                        UmengEvent.USR_CLICK_THEME_MYPOST.report(
                            "ID",
                            it.sMomid,
                            "ID2",
                            it.themeInfo[0].themeInfo.id,
                            "UID",
                            it.lUid
                        )
                    } else {
                        UmengEvent.USR_CLICK_THEME_OTHERPOST.report(
                            "ID",
                            it.sMomid,
                            "ID2",
                            it.themeInfo[0].themeInfo.id,
                            "UID",
                            it.lUid
                        )
                    }
                    ThemeDetailsActivity.start(requireActivity(), it.themeInfo[0].themeInfo.id)
                }

                holder.shareClickListener = Consumer<TopMomentInfo> {
                    val momid = it.sMomid

                    // The share icon is the first video's cover. Failing that it is the first
                    // picture's source URL, and failing both it is an empty string.
                    val iconUrl = it.tAttachment.vListData.vVideo.getOrNull(0)?.sCover
                        ?: it.tAttachment.vListData.vPicture.getOrNull(0)?.sSourceUrl
                        ?: ""
                    val title = it.title
                    val content = getString(R.string.share_content_article)
                    val themeId = it.themeInfo.getOrNull(0)?.themeInfo?.id
                    if (uid == UserManager.getInstance().uid) {
                        UmengEvent.USR_CLICK_SHARE_POST_MYPOST.report(
                            "ID",
                            themeId,
                            "ID2",
                            it.sMomid
                        )
                    } else {
                        UmengEvent.USR_CLICK_SHARE_POST_OTHERPOST.report(
                            "ID",
                            themeId,
                            "ID2",
                            it.sMomid
                        )
                    }
                    // The share-platform event and the moment id travel inside ShareAnalyticsBean,
                    // so the dialog can report which platform was picked.
                    val event =  if (uid == UserManager.getInstance().uid) {
                        UmengEvent.USR_CLICK_SHAREPLATFORM_SHARE_POST_MYPOST
                    } else {
                        UmengEvent.USR_CLICK_SHAREPLATFORM_SHARE_POST_OTHERPOST
                    }
                    val briefParams = HashMap<String, String>()
                    briefParams["ID"] = momid
                    // The share link is ShareUrls.postUrl with the moment id appended. The dialog
                    // is shown on childFragmentManager, so it is tied to this fragment.
                    ThirdShareDialog.create(
                        ShareUrls.postUrl + momid,
                        title,
                        iconUrl,
                        content
                        , ShareAnalyticsBean(event, briefParams)
                    ).show(childFragmentManager, ThirdShareDialog::class.java.simpleName)
                }

                holder.topicClickListener = Consumer<TopMomentInfo> {
                    // The topic id may be null in the event. This event reports the profile uid,
                    // whereas the theme and like events report the moment's lUid.
                    val topicId = it.tTopics.getOrNull(0)?.id
                    if (uid == UserManager.getInstance().uid) {
                        UmengEvent.USR_CLICK_TOPIC_MYPOST.report(
                            "ID", it.sMomid,
                            "ID2", topicId,
                            "UID", uid
                        )
                    } else {
                        UmengEvent.USR_CLICK_TOPIC_OTHERPOST.report(
                            "ID", it.sMomid,
                            "ID2", topicId,
                            "UID", uid
                        )
                    }
                    // Opens the first topic's detail page.
                    TopicDetailsActivity.start(requireActivity(), it.tTopics[0].id)
                }

                // Opens the image viewer at the tapped index i on the activity's fragment manager,
                // passing the moment converted by MomentMapper.
                holder.imageClickListener = { item, i ->
                    MomentImageViewerFragment.newInstance(
                        requireActivity().supportFragmentManager,
                        MomentMapper.toMoment(item),
                        i
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page-view event: own profile without parameters, another user's profile with their
        // uid.
        if (uid == UserManager.getInstance().uid) {
            UmengEvent.SYS_SHOW_POST_PERSONALPAGE.report()
        } else {
            UmengEvent.SYS_SHOW_POST_OTHER_PERSONALPAGE.report("ID", uid)
        }
        val recyclerView = mBinding.refreshView.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // Pull-down refresh always restarts from the first page and replaces the list.
        mBinding.refreshView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                reloadFirstPage()
            }
        })

        // Pull-up load continues from lastSeed and appends to the list.
        mBinding.refreshView.setOnLoadMoreListener(object : OnLoadMoreListener {

            override fun onLoadMore(it: RefreshLayout) {
                loadNextPage()
            }
        })
        // Hands the list to AutoPlayFragment, which uses canAutoPlay and getPlayInfo for its rows.
        setRecyclerView(recyclerView)
        // Starts the refresh animation and fires the refresh listener, so the first load also goes
        // through reloadFirstPage.
        mBinding.refreshView.autoRefresh()
        val mDividerItemDecoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        )
        // The custom divider drawable is applied only when it resolves. Otherwise
        // DividerItemDecoration keeps its default divider.
        requireActivity().getDrawable(R.drawable.shape_moment_divider)?.let {
            mDividerItemDecoration.setDrawable(it)
        }
        recyclerView.addItemDecoration(mDividerItemDecoration)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item
                    // fits fully on screen; the first partly visible item then decides, so the
                    // button also shows when a single tall item past the first fills the view.
                    if (it.findFirstCompletelyVisibleItemPosition() > 0 || it.findFirstVisibleItemPosition() > 0) {
                        mBinding.btnScrollTop.visibility = View.VISIBLE
                    } else {
                        mBinding.btnScrollTop.visibility = View.INVISIBLE
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Jumps straight to the first row without animation. The scroll listener then hides the
        // button again.
        mBinding.btnScrollTop.setOnClickListener {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The list view passed to createStateViewBuilder, so the loading, empty and error states take
     * its place.
     */
    override fun getLoadingView(): View {
        return mBinding.refreshView.recyclerView
    }

    /**
     * Wraps the list in a SmartStateLayout whose text and icon come from getStateText and
     * getStateIconRes.
     */
    override fun getStateHelper(): BaseRenderer {
        return SmartStateLayout(requireContext(), createStateViewBuilder(getLoadingView()))
    }

    /**
     * Reloads at most once per return from the editor, because the flag is cleared before
     * autoRefresh.
     */
    override fun onStart() {
        super.onStart()
        if (needRefresh) {
            needRefresh = false
            mBinding.refreshView.autoRefresh()
        }
    }

    @SuppressLint("CheckResult")
    private fun queryMomentList(lSeed: Long): Observable<QueryMomentRsp> {
        // tId identifies the signed-in user, uid is the profile being viewed, and lSeed is the
        // paging cursor, where 0 means the first page. createTimeOrder is fixed at 0.
        val requestData = QueryMomentReq()
        requestData.tId = UserManager.getInstance().userId
        requestData.uid = uid
        requestData.lSeed = lSeed
        requestData.createTimeOrder = 0
        // Admin mode queries the owner endpoint and everyone else the user endpoint. Both take the
        // same request and return QueryMomentRsp.
        return if (admin) {
            NS.get(UI::class.java).getMomentListByOwner(requestData)
        } else {
            NS.get(UI::class.java).getUserMomentList(requestData)
        }
    }

    @SuppressLint("CheckResult")
    private fun reloadFirstPage() {
        // The request always sends seed 0, and the response resets lastSeed, so a refresh also
        // restarts paging after an end was reached.
        queryMomentList(0L)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                Consumer<QueryMomentRsp> {
                    lastSeed = it.lSeed
                    // The list is cleared before the add, so a refresh replaces the rows instead
                    // of duplicating them.
                    moments.clear()
                    moments.addAll(it.lists)
                    adapter.notifyDataSetChanged()
                    // A seed of -2 means there are no more pages
                    if (lastSeed == -2L) {
                        mBinding.refreshView.finishRefreshWithNoMoreData()
                    } else {
                        mBinding.refreshView.finishRefresh()
                    }
                    // Once the refresh finishes, the empty or content state is chosen from the
                    // list size. For example, an empty first page shows the empty state.
                    if (moments.isEmpty()) {
                        showEmptyState()
                    } else {
                        showContentState()
                    }
                }, Consumer<Throwable> {
                    KLog.error("UserMomentFragment", "getMomentList failed");
                    KLog.error("UserMomentFragment", it);
                    // On failure the list is emptied and the error state is shown, while lastSeed
                    // keeps its previous value.
                    moments.clear()
                    adapter.notifyDataSetChanged()
                    mBinding.refreshView.finishRefresh()
                    showErrorState()
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun loadNextPage() {
        // Sends the seed from the previous response. For example, if the first page returned seed
        // 37, this request carries 37, and the seed in its response becomes the next cursor.
        queryMomentList(lastSeed)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                Consumer<QueryMomentRsp> {
                    lastSeed = it.lSeed
                    // New rows are appended. notifyDataSetChanged rebinds every row, not just the
                    // added range.
                    moments.addAll(it.lists)
                    adapter.notifyDataSetChanged()
                    // When the seed is -2, the footer is switched to its no-more-data state so
                    // that further pull-ups stop loading.
                    if (it.lSeed == -2L) {
                        mBinding.refreshView.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshView.finishLoadMore()
                    }
                }, Consumer<Throwable> {
                    KLog.error("UserMomentFragment", "getMomentList failed");
                    KLog.error("UserMomentFragment", it);
                    // On failure the list and lastSeed are left unchanged, so the next pull-up
                    // retries with the same seed.
                    mBinding.refreshView.finishLoadMore()
                }
            )
    }

    /**
     * Builds and shows a delete/edit popup anchored under the tapped menu view. Delete goes
     * through a confirmation dialog, and edit opens the editor and marks the list for reload.
     */
    private fun showMomentMenu(item: TopMomentInfo, anchor: View) {

        // No menu for moments in state 0 or 2
        if (item.momState == 0 || item.momState == 2) {
            return
        }

        // Inflated with no parent, so the popup's size comes only from the width and height set
        // below.
        val contentView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.popup_moment_menu, null)

        val txtDelete = contentView.findViewById<View>(R.id.txt_delete)
        val txtEdit = contentView.findViewById<View>(R.id.txt_edit)

        val height: Int
        // Editing is offered only for moments in state 1 or 3
        if (item.momState == 1 || item.momState == 3) {
            txtEdit.visibility = View.VISIBLE
            // The popup is taller when the edit row is visible and shorter when only delete is
            // shown.
            height = requireActivity().resources.getDimensionPixelSize(R.dimen.sw_112dp)
        } else {
            txtEdit.visibility = View.GONE
            height = requireActivity().resources.getDimensionPixelSize(R.dimen.sw_67dp)
        }
        txtDelete.visibility = View.VISIBLE

        val popupWindow = PopupWindow(requireActivity())
        popupWindow.contentView = contentView
        popupWindow.width = requireActivity().resources.getDimensionPixelSize(R.dimen.sw_136dp)
        popupWindow.height = height
        popupWindow.setBackgroundDrawable(requireActivity().resources.getDrawable(R.drawable.bg_popup_menu))
        // Focusable plus outside-touchable, together with the background drawable, lets a tap
        // outside or the back key dismiss the popup.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        val locat = intArrayOf(0, 0)
        anchor.getLocationInWindow(locat)
        // Positions are in window pixels. The popup's right edge lines up with the anchor's right
        // edge, and its top sits at the anchor's bottom. For example, an anchor at x 600, width
        // 48, with a 400 wide popup, gives x 248.
        popupWindow.showAtLocation(
            anchor,
            Gravity.TOP or Gravity.LEFT,
            locat[0] + anchor.width - popupWindow.width,
            locat[1] + anchor.height
        )
        // Delete reports an event only on the own profile, closes the popup and asks for
        // confirmation before any request.
        txtDelete.setOnClickListener {
            if (uid == UserManager.getInstance().uid) {
                UmengEvent.user_click_delete_mypost.report("ID", item.sMomid)
            }
            popupWindow.dismiss()

            NormalDialog(requireActivity())
                .setMessage(getString(R.string.msg_delete_moment_confirm))
                .setListener(object : NormalDialog.DialogListener {
                    override fun onPositiveClick(view: View?) {
                        KLog.info("UserMomentFragment", "delMoment %s", item.sMomid)
                        // A blocking loading dialog stays up until the delete request succeeds or
                        // fails.
                        CommonLoadingDialog.showLoading(requireActivity())
                        val requestData = TopDelMomentReq()
                        requestData.tId = UserManager.getInstance().userId
                        requestData.sMomid = item.sMomid
                        NS.get(UI::class.java).delMoment(requestData)
                            .compose(RxUtils.newTransformer())
                            .`as`(autoDisposable(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                            .subscribe(Consumer<TopDelMomentRsp> {
                                CommonLoadingDialog.dismissLoading(requireActivity())
                                // Removal matches the moment by equality in the current list. If a
                                // reload has replaced the list meanwhile, nothing may match.
                                moments.remove(item)
                                adapter.notifyDataSetChanged()
                            }, Consumer<Throwable> {
                                // On failure the loading dialog is closed, the error is logged and
                                // the row stays in place.
                                CommonLoadingDialog.dismissLoading(requireActivity())
                                KLog.error("UserMomentFragment", it)
                            })
                    }

                    override fun onDismiss2() {
                    }

                    override fun onNegativeClick(view: View?) {
                    }
                })
                .show()
        }
        // Edit reports an event only on the own profile, then closes the popup and opens the
        // editor for this moment.
        txtEdit.setOnClickListener {
            if (uid == UserManager.getInstance().uid) {
                UmengEvent.user_click_edit_mypost.report("ID", item.sMomid)
            }
            popupWindow.dismiss()
            EditorActivity.start(
                requireActivity(),
                "userpublish",
                momentId = item.sMomid
            )
            // Set after the editor is started, so the reload happens in onStart when this fragment
            // becomes visible again.
            needRefresh = true
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_user_moments
    }


    /**
     * True only for a position inside the list whose moment has at least one video. Out-of-range
     * positions return false.
     */
    override fun canAutoPlay(position: Int): Boolean {
        return moments.getOrNull(position)?.let {
            it.tAttachment.vListData.vVideo.isNotEmpty()
        } ?: false
    }

    /**
     * Returns the first video's lVid as a string, paired with the URL that VideoUrlResolver gives
     * for it. Returns null when there is no video or the position is out of range.
     */
    override fun getPlayInfo(position: Int): Pair<String, String>? {
        return moments.getOrNull(position)?.let {
            val video = it.tAttachment.vListData.vVideo
            if (video.isNotEmpty()) {
                Pair(video[0].lVid.toString(), VideoUrlResolver.getPlaybackUrl(video[0]));
            } else null
        }
    }

    // State 2 is the error state, state 3 the empty state
    override fun getStateText(state: Int): String? {
        return when (state) {
            // The text for the empty state.
            3 -> "你还没有发布帖子噢～"
            // The text for the error state.
            2 -> "网络错误"
            else -> ""
        }
    }

    /**
     * Pairs the empty and error states with their icons and returns 0 for any other state, just as
     * getStateText returns an empty string there.
     */
    override fun getStateIconRes(state: Int): Int {
        return when (state) {
            3 -> R.drawable.no_data_moment
            2 -> R.drawable.icon_network_error
            else -> 0
        }
    }
}
