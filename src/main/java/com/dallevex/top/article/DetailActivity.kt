/*
 * Shows one moment and its comments. initViews first registers the comment binders and attaches
 * observers on CommentViewModel's LiveData to the data-binding views, then calls loadMoment. A
 * full-screen skeleton with a progress bar covers rootLayout until hideSkeleton removes it.
 * skeletonView is the flag that stops a second skeleton from being added. Both comment adapters
 * share the same binders and differ only in the isHot flag they pass back to the view model. The
 * top-level functions at the end let other code in the module reach the binding, the view model,
 * the skeleton and the status page, and fill the header from a TopMomentInfo.
 */
package com.dallevex.top.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.drakeet.multitype.MultiTypeAdapter
import com.dallevex.core.BaseActivity
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.loadCircle
import com.dallevex.top.R
import com.dallevex.top.article.adapter.CommentAdapter
import com.dallevex.top.article.adapter.ExpandCommentAdapter
import com.dallevex.top.article.adapter.ExpandCommentAdapter2
import com.dallevex.top.article.adapter.LoadMoreAdapter
import com.dallevex.top.article.adapter.LoadMoreState
import com.dallevex.top.article.adapter.MoreGreatAdapter
import com.dallevex.top.article.adapter.ReplyAdapter
import com.dallevex.top.article.model.ExpandComment1
import com.dallevex.top.article.model.ExpandComment2
import com.dallevex.top.article.model.MoreGreatCommentBean
import com.dallevex.top.databinding.ArticleDetailBinding
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.autoplay.MomentImageViewerFragment
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.UserProfileActivity
import com.dallevex.top.util.NotificationPrompts
import com.dallevex.top.util.TimeFormatUtils
import com.duowan.topplayer.TopCommentInfo
import com.duowan.topplayer.TopMomentInfo
import io.reactivex.functions.Consumer

/**
 * Moment detail: the content (rich text, pictures or a video), its counts, the theme bar with its
 * subscribe button, and the hot ("god") and newest comment lists with the input bar. Started with
 * the moment id under "moment_id_extra"; an unpublished moment of another user shows only a
 * status page.
 */
class DetailActivity : BaseActivity(), TextView.OnEditorActionListener {

    /**
     * Assigned in initContentView; any earlier read, including through getBinding, throws.
     */
    lateinit var mBinding: ArticleDetailBinding

    /**
     * ViewModelProvider(this) scopes the model to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: CommentViewModel by lazy {
        ViewModelProvider(this).get(CommentViewModel::class.java)
    }

    /**
     * Used here only as an argument to toggleThemeSubscription.
     */
    private val momentActionViewModel: MomentActionViewModel by lazy {
        ViewModelProvider(this).get(MomentActionViewModel::class.java)
    }

    /** Newest comments; its items are replaced by CommentListObserver. */
    val commentAdapter = MultiTypeAdapter(ArrayList<Any>())

    /** Hot comments; its items are replaced by GodCommentListObserver. */
    val godCommentAdapter = MultiTypeAdapter(ArrayList<Any>())

    /** Set from the start extras; the comment observers clear it once they have scrolled. */
    var scrollToComment = false

    /**
     * Non-null exactly while a skeleton sits in rootLayout. showSkeleton checks it and
     * hideSkeleton clears it.
     */
    internal var skeletonView: View? = null

    /**
     * Read once. A missing extra becomes "", and that is what gets passed to loadMoment and the
     * comment loads.
     */
    private val momentId: String by lazy { intent.getStringExtra(EXTRA_MOMENT_ID) ?: "" }

    override fun getLayoutId() = R.layout.article_detail_activity

    override fun needToolbar() = false

    override fun initContentView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // A lifecycle owner lets LiveData expressions in the layout update the views.
        mBinding.lifecycleOwner = this
        mBinding.setArticle(viewModel)
    }

    /** State pages take the place of the content frame (root_view). */
    override fun getLoadingView(): View = mBinding.headerContainer

    /**
     * Only renderer type 5 is enabled here; every other type returns false.
     */
    override fun isStateEnabled(rendererType: Int) = rendererType == 5

    /**
     * A tap on a state page brings back the content, covers it with a new skeleton, and loads the
     * moment again.
     */
    override fun onStateClick(state: Int) {
        showContentState()
        showSkeleton()
        viewModel.loadMoment(momentId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Read before the observers are attached, because the comment observers clear it after
        // scrolling.
        scrollToComment = intent.getBooleanExtra(EXTRA_SCROLL_TO_COMMENT, false)
        mBinding.navImageView.setOnClickListener { finish() }
        mBinding.backImageView.setOnClickListener { finish() }
        // The binders are registered before any comment list reaches an adapter.
        initCommentLists()
        showSkeleton()

        viewModel.moment.observe(this, MomentObserver(this, momentId))
        // A failed load posts its error text to momentId.
        viewModel.momentId.observe(this, Observer {
            // The error text is toasted, the skeleton is removed, and the no-network page replaces
            // the content.
            ToastUtils.showToast(it)
            hideSkeleton(this)
            showNoNetworkState()
        })
        viewModel.hotComments.observe(this, GodCommentListObserver(this))
        viewModel.normalComments.observe(this, CommentListObserver(this))
        // The same CommentErrorObserver object observes three different LiveData.
        viewModel.momentTitle.observe(this, CommentErrorObserver)
        viewModel.inputText.observe(this, CommentErrorObserver)
        viewModel.replyText.observe(this, CommentErrorObserver)
        viewModel.replyTarget.observe(this, ToastObserver)
        // A failed jump to one comment falls back to the two plain lists.
        viewModel.loadingFlag.observe(this, Observer { found ->
            if (!found) {
                // A true value triggers nothing here; only false starts both list loads.
                viewModel.loadNormalComments(momentId)
                viewModel.loadTopComments(momentId)
            }
        })
        viewModel.topic.observe(this, Observer { topic ->
            mBinding.topicContainer.visibility = View.VISIBLE
            mBinding.topicTextView.text = topic.topicName
            mBinding.topicContainer.setOnClickListener {
                TopicDetailsActivity.start(this, topic.id, "postdetail")
            }
        })
        viewModel.themeAndTab.observe(this, Observer { themeAndTab ->
            val theme = themeAndTab?.themeInfo
            // A null theme hides the theme bar and returns before any listeners are set.
            mBinding.groupTopLayout.visibility = if (theme == null) View.GONE else View.VISIBLE
            theme ?: return@Observer
            // The article header and the video header get the same avatar, name and click targets,
            // so the theme opens from either layout.
            mBinding.avatarImageView.loadCircle(theme.avatarUrl)
            mBinding.videoAvatarImageView.loadCircle(theme.avatarUrl)
            mBinding.nameTextView.text = theme.themeName
            mBinding.videoNameTextView.text = theme.themeName
            val openTheme = View.OnClickListener { ThemeDetailsActivity.start(this, theme.id, "postdetail") }
            mBinding.avatarImageView.setOnClickListener(openTheme)
            mBinding.nameTextView.setOnClickListener(openTheme)
            mBinding.videoAvatarImageView.setOnClickListener(openTheme)
            mBinding.videoNameTextView.setOnClickListener(openTheme)
            val subscribe = View.OnClickListener {
                if (isLoggedIn(this)) {
                    // Without a login, isLoggedIn opens the login screen and nothing is toggled.
                    viewModel.toggleThemeSubscription(this, momentActionViewModel)
                }
            }
            mBinding.followButton.setOnClickListener(subscribe)
            mBinding.videoFollowButton.setOnClickListener(subscribe)
        })
        viewModel.relationState.observe(this, Observer { subscribed ->
            for (button in arrayOf(mBinding.followButton, mBinding.videoFollowButton)) {
                button.isSelected = subscribed
                button.setText(if (subscribed) R.string.detail_subscribed else R.string.detail_subscribe)
            }
        })
        mBinding.inputLayout.setOnClickListener {
            if (isLoggedIn(this)) {
                // Resets replyState to a plain comment with no target and no hint, so showInput
                // offers the saved draft and the default hint.
                viewModel.replyState.apply {
                    visible = false
                    targetComment = null
                    focused = false
                    hintText = null
                }
                showInput()
            }
        }

        // After a post, the tip to turn on notifications is shown once per version.
        if (intent.getBooleanExtra(EXTRA_SHOW_NOTIFICATION_TIPS, false)) {
            MmkvStore.getInstance().putString("noti_dialog_for_post", "1.4.6")
            NotificationPrompts.showNotificationDialog(this, R.string.open_notification_recevice_tips1)
        }
        // Loading starts only after every observer is attached.
        viewModel.loadMoment(momentId)
    }

    private fun initCommentLists() {
        // Each pass sets up one adapter. isHot is captured per pass, so every callback tells the
        // view model which list it came from.
        for (isHot in arrayOf(true, false)) {
            val adapter = if (isHot) godCommentAdapter else commentAdapter
            // TopCommentInfo has two binders, and CommentViewTypeSelector chooses between them for
            // each position and item.
            adapter.register(TopCommentInfo::class)
                .to(
                    CommentAdapter({ replyTo(it, isHot) }, ::openProfile, { likeComment(it, isHot) }),
                    ReplyAdapter({ replyTo(it, isHot) }, ::openProfile, { likeComment(it, isHot) })
                )
                .withKotlinClassLinker { position, item -> CommentViewTypeSelector(position, item) }
            adapter.register(ExpandComment1::class, ExpandCommentAdapter { parent, position ->
                viewModel.expandSubComments(isHot, parent, position, 0)
            })
            adapter.register(ExpandComment2::class, ExpandCommentAdapter2 { parent, position, isClose, currentSize ->
                if (isClose) {
                    viewModel.collapseSubComments(isHot, parent, position)
                } else {
                    viewModel.expandSubComments(isHot, parent, position, currentSize)
                }
            })
        }
        // The hot list grows by tapping its "more" row; the newest list pages on its own footer.
        godCommentAdapter.register(MoreGreatCommentBean::class, MoreGreatAdapter {
            viewModel.loadNormalComments(momentId)
        })
        commentAdapter.register(LoadMoreState::class, LoadMoreAdapter {
            if (viewModel.hasMoreComments) {
                viewModel.loadTopComments(momentId)
            }
        })
        // The adapters are attached only after all their types are registered.
        mBinding.godCommentRecyclerView.adapter = godCommentAdapter
        mBinding.commentRecyclerView.adapter = commentAdapter
    }

    private fun showSkeleton() {
        // Returns early while a skeleton is already shown, so repeated calls from onStateClick add
        // no second layer.
        if (skeletonView != null) return
        // White, clickable and filled with a centred spinner, so it hides the content and swallows
        // touches meant for it.
        val skeleton = FrameLayout(this).apply {
            setBackgroundResource(R.color.white)
            isClickable = true
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        }
        // Added as the last child of rootLayout and sized to fill it; hideSkeleton removes it from
        // there.
        mBinding.rootLayout.addView(skeleton, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        skeletonView = skeleton
    }

    private fun openProfile(user: com.duowan.topplayer.TopUserInfo) {
        UserProfileActivity.start(this, user.uid)
    }

    private fun likeComment(comment: TopCommentInfo, isHot: Boolean) {
        if (isLoggedIn(this)) {
            // The like goes to the view model with the list the comment belongs to.
            viewModel.toggleCommentLike(comment, momentId, isHot)
        }
    }

    /** Opens the input for a reply to the given comment. */
    private fun replyTo(comment: TopCommentInfo, isHot: Boolean) {
        // Without a login, the login screen opens and no input is shown.
        if (!isLoggedIn(this)) return
        viewModel.replyState.apply {
            visible = true
            targetComment = comment
            focused = isHot
            // The hint is the reply label plus the nickname and a colon; a comment without a user
            // gives an empty nickname.
            hintText = getString(R.string.reply) + (comment.user?.nickname ?: "") + "："
        }
        showInput()
    }

    private fun showInput() {
        val state = viewModel.replyState
        // A reply always opens empty. Only a plain comment gets draftText back, and a missing hint
        // falls back to detail_input_hint.
        DetailInputDialog.show(
            supportFragmentManager,
            if (state.targetComment == null) state.draftText?.toString() else null,
            state.hintText?.toString() ?: getString(R.string.detail_input_hint),
            false
        )
    }

    /** The input dialog's send action. */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val text = v.text.toString()
        // Blank input is consumed and the dialog stays open, with nothing posted.
        if (text.isBlank()) {
            return true
        }
        viewModel.postComment(text)
        // The dialog closes only after the comment has been handed to the view model.
        DetailInputDialog.dismiss(supportFragmentManager)
        return true
    }

    /** Scrolls to the hot comments when shown, otherwise to the newest ones. */
    fun scrollToComments() {
        // The app bar collapses first. The scroll then goes to the hot list unless it is GONE, in
        // which case it goes to the newest list.
        mBinding.appBar.setExpanded(false)
        mBinding.scrollLayout.scrollToChild(
            if (mBinding.godCommentLayout.visibility == View.GONE) mBinding.commentLayout
            else mBinding.godCommentLayout
        )
    }

    /**
     * Likes (isFavor false) or unlikes (isFavor true) the moment; onError gets null on success
     * and the error otherwise.
     */
    fun likeMoment(isFavor: Boolean, onError: Consumer<Throwable>) {
        // isFavor true is sent as 1 and false as 0.
        viewModel.toggleLikeWithError(momentId, if (isFavor) 1 else 0, onError)
    }

    /**
     * Gives the top-level functions access to the base class's state helper.
     */
    internal fun stateRenderer(): BaseRenderer? = getStateHelper()

    /** Replaces the content with the status page prepared through stateRenderer(). */
    internal fun showStatusPage() {
        setState(2)
    }

    companion object {
        const val EXTRA_MOMENT_ID = "moment_id_extra"
        private const val EXTRA_SCROLL_TO_COMMENT = "scroll_to_comment_extra"
        private const val EXTRA_SHOW_NOTIFICATION_TIPS = "show_notification_tips_extra"

        /**
         * innerType, commentId and replyToComId are the top comment, the comment and the reply to
         * jump to (-1 for none); highLightComment asks for the notification tip shown after a post.
         */
        fun startDetailActivity(
            context: Context,
            momentId: String,
            from: String,
            highLightComment: Boolean = false,
            needShowCommentList: Boolean = false,
            innerType: Long = -1,
            commentId: Long = -1,
            replyToComId: Long = -1,
            scrollToComment: Boolean = false
        ) {
            // buildIntent sets the scroll flag from commentId, and this line overwrites it.
            // Example: commentId 42 gives true; the default -1 with both flags false gives false.
            // highLightComment goes to buildIntent's isSort and so to the notification-tip extra,
            // and innerType becomes the top comment id.
            val intent = buildIntent(context, momentId, from, highLightComment, innerType, commentId, replyToComId)
            intent.putExtra(EXTRA_SCROLL_TO_COMMENT, needShowCommentList || scrollToComment || commentId > 0)
            context.startActivity(intent)
        }

        fun buildIntent(
            context: Context,
            momentId: String,
            from: String,
            isSort: Boolean = false,
            topCommentId: Long? = null,
            aimCommentId: Long? = null,
            replyCommentId: Long? = null
        ): Intent {
            // A null id is stored as -1L, so each comment extra is always present as a Long.
            return Intent(context, DetailActivity::class.java)
                .putExtra(EXTRA_MOMENT_ID, momentId)
                .putExtra("from", from)
                .putExtra(EXTRA_SHOW_NOTIFICATION_TIPS, isSort)
                .putExtra("parent_comment_id_extra", topCommentId ?: -1L)
                .putExtra("comment_id_extra", aimCommentId ?: -1L)
                .putExtra("reply_comment_id_extra", replyCommentId ?: -1L)
                // a link to one comment opens at the comments
                .putExtra(EXTRA_SCROLL_TO_COMMENT, (aimCommentId ?: -1L) > 0)
        }

        /** True when a user is logged in; otherwise the login screen opens. */
        fun isLoggedIn(activity: Activity): Boolean {
            // When no one is logged in, the login screen opens and the call returns false, so
            // callers stop there.
            if (UserManager.getInstance().isLoggedIn) {
                return true
            }
            LoginActivity.start(activity)
            return false
        }

        /** Opens the image viewer at the tapped picture of the shown moment. */
        fun previewPicture(activity: DetailActivity, url: String) {
            // Nothing opens until a moment has loaded.
            val info = activity.viewModel.moment.value ?: return
            val moment = MomentMapper.toMoment(info)
            // A moment without pictures, or a url not in its list, gives -1, and the viewer then
            // opens at the first picture.
            val index = moment.listImage?.indexOfFirst { it.sSourceUrl == url } ?: -1
            MomentImageViewerFragment.newInstance(
                activity.supportFragmentManager, moment, if (index < 0) 0 else index, true
            )
        }
    }
}

/**
 * These top-level accessors give other code in the module the binding, the view model, the
 * skeleton and the state helper.
 */
fun getBinding(activity: DetailActivity): ArticleDetailBinding = activity.mBinding

fun getViewModel(activity: DetailActivity): CommentViewModel = activity.viewModel

fun getSkeletonView(activity: DetailActivity): View? = activity.skeletonView

fun setSkeletonView(activity: DetailActivity, view: View?) {
    activity.skeletonView = view
}

fun getLoadingHelper(activity: DetailActivity): BaseRenderer? = activity.stateRenderer()

/** Shows the status page in place of the content and hides the input bar. */
fun hideContent(activity: DetailActivity) {
    // The input bar is hidden first, so no comment can be started on the status page.
    getBinding(activity).inputLayout.visibility = View.GONE
    activity.showStatusPage()
}

fun hideSkeleton(activity: DetailActivity) {
    // The skeleton is removed if present, and the flag is cleared so showSkeleton can add a new
    // one later.
    getSkeletonView(activity)?.let { getBinding(activity).rootLayout.removeView(it) }
    setSkeletonView(activity, null)
    // The content frame is made visible after the skeleton is removed.
    getBinding(activity).headerContainer.visibility = View.VISIBLE
}

/** Author, time and review state shared by both layouts. */
private fun showAuthor(activity: DetailActivity, info: TopMomentInfo) {
    val binding = getBinding(activity)
    val user = info.tUser
    // A moment without a user loads a null avatar and shows no nickname.
    binding.authorAvatar.loadCircle(user?.avatarUrl)
    binding.authorNickname.text = user?.nickname
    binding.videoAuthorTextView.text = user?.nickname
    // iCTime is in seconds and is shown as time relative to now.
    binding.articleTime.text = TimeFormatUtils.formatRelativeTimeSeconds(activity, info.iCTime.toLong())
    // Only momState 1 hides the review notice; any other state shows it.
    binding.underReview.visibility = if (info.momState == 1) View.GONE else View.VISIBLE
    // Author click targets are set only when a user exists; otherwise any earlier listeners stay
    // in place.
    user?.let { author ->
        val openAuthor = View.OnClickListener { UserProfileActivity.start(activity, author.uid) }
        binding.authorLayout.setOnClickListener(openAuthor)
        binding.videoAuthorLayout.setOnClickListener(openAuthor)
    }
}

/** Text and picture moments: the article header, no player. */
fun showPictureMomentStatic(activity: DetailActivity, info: TopMomentInfo) {
    val binding = getBinding(activity)
    showAuthor(activity, info)
    // Every video part is hidden, and only the article author line shows.
    binding.videoContainer.visibility = View.GONE
    binding.videoTitleLayout.visibility = View.GONE
    binding.videoAuthorLayout.visibility = View.GONE
    binding.authorLayout.visibility = View.VISIBLE
}

/** Video moments: the player on top, the author line and read count under the title. */
fun showMomentStatic(activity: DetailActivity, info: TopMomentInfo) {
    val binding = getBinding(activity)
    showAuthor(activity, info)
    // The article author line is hidden in favour of the video title and author rows.
    binding.authorLayout.visibility = View.GONE
    binding.videoContainer.visibility = View.VISIBLE
    binding.videoTitleLayout.visibility = View.VISIBLE
    binding.videoAuthorLayout.visibility = View.VISIBLE
    binding.videoReadTextView.text = activity.getString(R.string.detail_read_count, info.readQty)
    // Only the first video url is given to the player; a moment without one leaves the player
    // unset.
    info.tAttachment?.vListData?.vVideo?.getOrNull(0)?.let { binding.detailsVideoView.setUrl(it) }
}

/** Binds the like, dislike and comment counts and keeps them following the view model. */
fun observeMomentStatic(activity: DetailActivity, info: TopMomentInfo) {
    val binding = getBinding(activity)
    val viewModel = getViewModel(activity)
    viewModel.totalCount.observe(activity, Observer { count ->
        info.lFavorCount = count
        // A count of 0 shows the like label instead of a number.
        binding.likeTextView.text = if (count > 0) count.toString() else activity.getString(R.string.detail_like)
    })
    viewModel.pageIndex.observe(activity, Observer { liked ->
        info.thumded = liked
        // A value above 0 marks the like button selected, and the button becomes clickable again
        // after each update.
        binding.likeTextView.isSelected = liked > 0
        binding.likeTextView.isClickable = true
    })
    viewModel.commentCount.observe(activity, Observer { stepped ->
        info.booed = stepped
        // A value above 0 marks the unlike button selected, and the button is made clickable
        // again.
        binding.unlikeTextView.isSelected = stepped > 0
        binding.unlikeTextView.isClickable = true
    })
    viewModel.feedbackCount.observe(activity, Observer { count ->
        binding.commentCountTextView.text = activity.getString(R.string.detail_comment_count, count)
        // One count drives both views; 0 shows the comment label instead of a number.
        binding.commentTextView.text = if (count > 0) count.toString() else activity.getString(R.string.detail_comment)
    })
}
