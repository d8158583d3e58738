/*
 * Holds the state of one moment's comment page as LiveData and runs the network calls that fill
 * it. Each load method sets a loading flag, then launches an action object through safeLaunch on
 * viewModelScope. The private actions at the bottom set a CoroutineCallback's block, which calls
 * the UI service on the IO dispatcher with blockingSingle and hands the response to internal
 * methods such as appendHotPage, and its onError. hotComments and normalComments are mixed lists
 * of TopCommentInfo rows, expand rows and a trailing load-more marker. The append, expand,
 * collapse, insert and like methods change these lists in place or rebuild them, then post them. A
 * server seed of -2 is treated as the end of a list.
 */
package com.dallevex.top.article

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.wup.WupParser
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.adapter.LoadMoreState
import com.dallevex.top.article.model.ExpandComment1
import com.dallevex.top.article.model.ExpandComment2
import com.dallevex.top.article.model.MoreGreatCommentBean
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.router.BaseApp
import com.dallevex.top.user.UserManager
import com.duowan.topplayer.TagInfo
import com.duowan.topplayer.ThemeAndTabInfo
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.TopAddCommentReq
import com.duowan.topplayer.TopAddCommentRsp
import com.duowan.topplayer.TopCommentInfo
import com.duowan.topplayer.TopFavorMomentReq
import com.duowan.topplayer.TopGetCommentListReq
import com.duowan.topplayer.TopGetCommentListRsp
import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.TopStepMomentReq
import com.duowan.topplayer.TopicInfo
import com.duowan.topplayer.api.UI
import io.reactivex.functions.Consumer
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentViewModel : ViewModel() {
    val moment = MutableLiveData<TopMomentInfo>()
    val momentId = MutableLiveData<String>()
    val topic = MutableLiveData<TopicInfo>()
    val totalCount = MutableLiveData<Long>()
    val pageIndex = MutableLiveData<Int>()
    val commentCount = MutableLiveData<Int>()
    val feedbackCount = MutableLiveData<Long>(0)
    /**
     * First is whether the last inserted comment went into the hot list, second is its row index;
     * insertComment sets it, using 0 for a top-level comment or for a reply whose parent was not
     * found.
     */
    var expandState = Pair(false, -1)
        private set

    //theme
    val tags = MutableLiveData<ArrayList<TagInfo>>()
    val themeAndTab = MutableLiveData<ThemeAndTabInfo>()


    //热门评论
    val hotComments = MutableLiveData<ArrayList<Any>>()
    /**
     * Set from each response in appendNormalPage; a value of -2 makes hasMoreComments false.
     */
    var topSeed = 0L
        private set
    /**
     * Set to true by loadTopComments and by requestSubComments when expanding a hot-list parent.
     */
    internal var loadingTop = false

    /**
     * True only when the last seed is not -2 and no hot-list request has set loadingTop.
     */
    val hasMoreComments: Boolean
        get() = topSeed != -2L && !loadingTop

    val momentTitle = MutableLiveData<String>()

    //热门评论已加载完毕展现加载更多item
    private val hotLoadMore = MoreGreatCommentBean()

    val relationState = MutableLiveData<Boolean>()

    // 最新评论
    var commentSeed: Long = 0
        private set
    /**
     * Set to true by loadNormalComments and by non-hot expansions, and cleared by
     * GodCommentListAction on success or error.
     */
    internal var loadingNormal = false
    val normalComments = MutableLiveData<ArrayList<Any>>()

    val inputText = MutableLiveData<String>()

    //已加载完毕展现加载更多item
    private val normalLoadMore = LoadMoreState()

    val loadingFlag = MutableLiveData<Boolean>()

    //首页超过3条时只展示前3条，其余暂存，下次加载时直接追加
    private var firstPage = true
    /**
     * The part of the first hot page beyond its first three comments, with the same seed; the next
     * loadNormalComments call shows it instead of sending a request.
     */
    private var pendingRsp: TopGetCommentListRsp? = null

    class ReplyState(
            var visible: Boolean = false,
            var targetComment: TopCommentInfo? = null,
            var hintText: CharSequence? = null,
            var draftText: CharSequence? = null,
            var focused: Boolean = false
    ) {
        /**
         * Returns the target only while visible; the !! throws if visible is true while
         * targetComment is null.
         */
        val visibleComment: TopCommentInfo?
            get() = if (visible) targetComment!! else null
    }

    val replyText = MutableLiveData<String>()
    val selectedComment = MutableLiveData<TopCommentInfo>()
    val replyTarget = MutableLiveData<String>()
    val submitState = MutableLiveData<String>()
    var replyState = ReplyState()
        private set

    fun loadMoment(momentId: String) {
        viewModelScope.safeLaunch(FetchDataLambda(this, momentId))
    }


    /**
     * loadingTop is set before the launch, so hasMoreComments reads false from this call on.
     */
    fun loadTopComments(
        momentId: String,
        eGetCommentListType: Int = 1,
        preCommId: Long? = null
    ) {
        loadingTop = true
        viewModelScope.safeLaunch(CommentListLambda(
                this,
                momentId,
                    eGetCommentListType,
                preCommId
            )
        )
    }

    /**
     * Writes 1 or 0 into the loaded theme's relation and reports the subscribe event with the
     * moment id and theme id. relationState is posted even when no theme is loaded. If a theme
     * exists but moment is unset, moment.value!! throws.
     */
    internal fun setRelation(relation: Boolean) {
        themeAndTab.value?.themeInfo?.let {
            it.relation = if (relation) {
                1
            } else {
                0
            }
            UmengEvent.USR_SUBSCRIBE_THEME_POSTDETAIL.report(
                    "ID",
                    moment.value!!.sMomid,
                    "ID2",
                    it.id.toString()
            )
        }
        relationState.postValue(relation)
    }

    /**
     * Despite the name, the launched action feeds its result to appendHotPage and reads
     * commentSeed for the next page.
     */
    fun loadNormalComments(
        momentId: String,
        eGetCommentListType: Int = 1,
        preCommId: Long? = null
    ) {
        // A held-back remainder is shown at once, and no request is sent. Clearing it afterwards
        // makes the following call fetch from the server.
        this.pendingRsp?.let {
            //有暂存的结果时直接append
            appendHotPage(it)
            pendingRsp = null
            return
        }
        loadingNormal = true
        viewModelScope.safeLaunch(GodCommentListAction(
                        this,
                        momentId,
                        eGetCommentListType,
                        preCommId
                )
        )
    }

    /**
     * Example: a first page of 5 comments shows 3 and keeps 2 in pendingRsp. The next call has
     * firstPage false, so it takes the else branch, appends those 2 and clears the remainder's
     * list. The marker then stays only if the seed is not -2.
     */
    internal fun appendHotPage(rsp: TopGetCommentListRsp) {
        rsp.vComment ?: return
        val comments: ArrayList<TopCommentInfo> = ArrayList()
        if (firstPage && rsp.vComment.size > 3) {
            comments.addAll(rsp.vComment.subList(0, 3))
            pendingRsp = TopGetCommentListRsp().apply {
                //剩余部分留待下次加载
                this.lSeed = rsp.lSeed
                this.vComment = ArrayList()
                this.vComment.addAll(rsp.vComment.subList(3, rsp.vComment.size))
            }
            firstPage = false
        } else {
            comments.addAll(rsp.vComment)
            firstPage = false
            pendingRsp?.vComment = null
        }
        // The next GodCommentListAction request sends this seed.
        commentSeed = rsp.lSeed

        val newData: ArrayList<Any> = ArrayList()
        // The marker is removed from the copied old rows so that it ends up last again after the
        // new rows.
        hotComments.value?.let {
            newData.addAll(it)
            // 删除之前的load view
            newData.remove(hotLoadMore)
        }

        comments.forEach { comment ->
            newData.add(comment)
            // Each comment that already carries replies is followed by an ExpandComment1 row,
            // which expandSubComments later swaps for an ExpandComment2.
            if (comment.vSubComment.size > 0) {
                // 回复展开
                newData.add(ExpandComment1(comment))
            }
        }

        if (newData.isNotEmpty()) {
            // The marker is shown while a held-back remainder exists or the server seed is not -2.
            if (pendingRsp?.vComment != null || commentSeed != -2L) {
                // 可以加载显示loadmore view
                hotLoadMore.loading = false
                newData.add(hotLoadMore)
            }
        }
        hotComments.postValue(newData)
    }

    fun deleteComments(momentId: String, vararg commentIdArray: Long) {
        viewModelScope.safeLaunch(CommentBatchLambda(this, commentIdArray, momentId))
    }

    /**
     * Builds a new list that replaces normalComments entirely. Each item is compared only with the
     * current first item: an older one goes to the front, otherwise it goes to the end. Example
     * with lTime values 5, 3, 4: [5], then [3,5], then [3,5,4].
     */
    internal fun threadReplies(newComments: ArrayList<TopCommentInfo>) {
        var lastComment: TopCommentInfo? = null
        val layeredComments = ArrayList<Any>()
        //比首条更早的放到最前，否则追加到末尾
        for (item in newComments) {
            if (layeredComments.size > 0) {
                val firstItem = layeredComments[0] as TopCommentInfo
                if (firstItem.lTime > item.lTime) {
                    layeredComments.add(0, item)
                } else {
                    layeredComments.add(item)
                }
            } else {
                layeredComments.add(item)
            }

            // 一级评论且回复数量多于本次返回的其余评论数时，记为展开项
            if (item.comLevel == 1 && item.iSubCommentCount > newComments.size - 1) {
                lastComment = item
            }
        }
        lastComment?.let {
            // 回复展开
            layeredComments.add(ExpandComment1(it, false))
        }

        normalComments.postValue(layeredComments)
    }

    fun toggleCommentLike(
        commentInfo: TopCommentInfo,
        momentId: String,
        isHot: Boolean = false
    ) {
        // The row flips iOpt before calling back, so an iOpt of 1 asks for a like. Any other value
        // cancels the like.
        if (commentInfo.iOpt == 1) {
            likeCommentRemote(momentId, commentInfo.lCommentId, commentInfo.lTopCommId, isHot)
        } else {
            cancelCommentLikeRemote(momentId, commentInfo.lCommentId, commentInfo.lTopCommId, isHot)
        }
    }

    /**
     * Fills a locally built comment from the server id, the request's content and level, and the
     * current user, so it can be shown without a reload. lTime is in seconds.
     */
    internal fun fillCommentInfo(
        commentInfo: TopCommentInfo,
        replyToInfo: TopCommentInfo?,
        req: TopAddCommentReq,
        rsp: TopAddCommentRsp
    ): TopCommentInfo {
        commentInfo.apply {
            lCommentId = rsp.tComment.lCommentId
            tContent = req.tContent
            lTime = System.currentTimeMillis() / 1000
            comLevel = req.comLevel
            this.user.uid = UserManager.getInstance().uid
            this.user.nickname = UserManager.getInstance().nickname
            this.user.avatarUrl = UserManager.getInstance().avatarUrl

            replyToInfo?.let {
                // Replies stay under one top-level thread. Replying to reply 205 whose lTopCommId
                // is 100 gives 100. Replying to top comment 100, whose lTopCommId is 0, also gives
                // 100.
                lTopCommId = if (it.lTopCommId > 0) it.lTopCommId else it.lCommentId
                lReplyToComId = it.lCommentId
                lReplyToUid = it.lUid
            }
        }
        return commentInfo
    }

    internal fun appendNormalPage(rsp: TopGetCommentListRsp) {
        // The seed is stored before the null check, so a response without comments still updates
        // hasMoreComments.
        topSeed = rsp.lSeed
        rsp.vComment ?: return
        val newData = ArrayList<Any>()
        // removeDuplicates removes from the response any comment id already in the list, so rows
        // repeated across pages appear once.
        normalComments.value?.let { origin ->
            this@CommentViewModel.removeDuplicates(rsp.vComment, origin)
            newData.addAll(origin)
            // 删除之前的load view
            newData.remove(normalLoadMore)
        }
        rsp.vComment.forEach { comment ->
            newData.add(comment)
            if (comment.vSubComment.size > 0) {
                // 回复展开
                newData.add(ExpandComment1(comment))
            }
        }

        // When rows exist the marker is always added; hasMore tells it whether to offer another
        // page.
        if (!newData.isNullOrEmpty()) {
            normalLoadMore.hasMore = rsp.lSeed != -2L
            newData.add(normalLoadMore)
        }
        normalComments.postValue(newData)
    }

    /**
     * Asks to subscribe when relation is not 1 and to unsubscribe otherwise.
     * RelationUpdateConsumer updates local state only after the result code arrives.
     */
    fun toggleThemeSubscription(context: Context, viewMomentActionModelMoment: MomentActionViewModel) {
        themeAndTab.value?.themeInfo?.let { theme ->
            viewMomentActionModelMoment.subTheme(
                    context,
                    theme.relation != 1,
                    theme,
                    RelationUpdateConsumer(theme, this, viewMomentActionModelMoment, context)
            )
        }
    }

    fun toggleLikeWithError(
        momentId: String,
        eOpt: Int,
        onError: Consumer<Throwable>? = null
    ) {
        // A current state of 0 requests 1; any other value requests 0.
        val newEOpt = if (eOpt == 0) 1 else 0
        viewModelScope.safeLaunch(FavorMomentAction(
                this,
                momentId,
                newEOpt,
                eOpt,
                onError
            )
        )
    }

    fun toggleUnlike(momentId: String, eOpt: Int) {
        val newEOpt = if (eOpt == 0) 1 else 0
        viewModelScope.safeLaunch(StepMomentAction(this, momentId, newEOpt, eOpt)
        )
    }

    private fun cancelCommentLikeRemote(
        momentId: String,
        commentId: Long,
        topCommentId: Long?,
        isHot: Boolean
    ) {
        viewModelScope.safeLaunch(DelFavorComment(this, momentId, commentId, topCommentId, isHot)
        )
    }

    private fun likeCommentRemote(
        momentId: String,
        commentId: Long,
        topCommentId: Long?,
        isHot: Boolean
    ) {
        viewModelScope.safeLaunch(FavorComment(this, momentId, commentId, topCommentId, isHot)
        )
    }

    /**
     * Only the loading flag of the list being expanded is set; ExpandCommentListLambda gets the
     * parent, its row position and the reply seed as lPreReplyId.
     */
    private fun requestSubComments(
        isLoadingHot: Boolean,
        parentComment: TopCommentInfo,
        eMomid: String,
        lPreCommId: Long,
        lPreReplyId: Long,
        position: Int,
        listVersion: Int
    ) {
        if (isLoadingHot) loadingTop = true
        else loadingNormal = true
        viewModelScope.safeLaunch(ExpandCommentListLambda(
                this,
                eMomid,
                lPreCommId,
                lPreReplyId,
                isLoadingHot,
                parentComment,
                position
            )
        )

    }

    /**
     * Swaps the row at position for an ExpandComment2 carrying the new seed, the reply count and
     * the last reply's version, then inserts the new replies before it. Example: two replies at
     * position 4 land at 4 and 5, which pushes the expand row to 6. If vComment is null, only the
     * row is swapped and nothing is posted. last() throws if the parent has no replies.
     */
    internal fun applyExpandPage(
        isLoadingHot: Boolean,
        parentComment: TopCommentInfo,
        rsp: TopGetCommentListRsp,
        position: Int,
        remote: Boolean
    ) {
        KLog.info("getExpandCommentList", "result seed: ${rsp.lSeed}")
        val data = if (isLoadingHot) hotComments else normalComments
        data.value?.let {
            KLog.info("getExpandCommentList", "result size: ${rsp.vComment?.size}")
            rsp.vComment?.let { replies ->
                this.removeDuplicates(replies, it)
                KLog.info("getExpandCommentList", "result size: ${replies.size}")
                parentComment.apply {
                    vSubComment.addAll(replies)
                }

                it[position] =
                        ExpandComment2(
                            parentComment,
                            false,
                            rsp.lSeed,
                            parentComment.vSubComment.size,
                            parentComment.vSubComment.last().version
                        )

                var offset = 0
                replies.forEach { replyComment ->
                    it.add(position + offset, replyComment)
                    offset++
                }
                data.postValue(it)
            } ?: run {
                it[position] =
                        ExpandComment2(
                            parentComment,
                            false,
                            rsp.lSeed,
                            parentComment.vSubComment.size,
                            parentComment.vSubComment.last().version
                        )
            }
        }
    }

    /**
     * Walks newList backwards so that removeAt does not shift indices not yet visited. Only
     * TopCommentInfo rows in oldList are compared, by lCommentId. The cost is the product of the
     * two sizes.
     */
    private fun removeDuplicates(newList: ArrayList<TopCommentInfo>, oldList: ArrayList<Any>) {
        for (i in newList.size - 1 downTo 0) {
            val commentInfo = newList[i]
            for (j in 0 until oldList.size) {
                val oldItem = oldList[j]
                if (oldItem is TopCommentInfo && oldItem.lCommentId == commentInfo.lCommentId) {
                    newList.removeAt(i)
                    break
                }
            }
        }
    }

    fun postComment(text: String) {
        // Does nothing until a moment is loaded.
        moment.value ?: return
        viewModelScope.safeLaunch(AddComment(this, text)
        )
    }

    /**
     * A level-2 comment goes right after its parent row. position counts the rows scanned, so with
     * the parent at index 2 it reaches 2 and ++position inserts at 3. Any other level is inserted
     * at index 0. If the parent is missing, the list is posted unchanged and feedbackCount is
     * still incremented.
     */
    internal fun insertComment(
        isLoadingHot: Boolean,
        comment: TopCommentInfo
    ) {
        val data = if (isLoadingHot) hotComments else normalComments
        data.value?.let {
            var position = 0
            var hasAdded = false
            if (comment.comLevel == 2) {
                for (subComment in it) {
                    if (subComment is TopCommentInfo && subComment.lCommentId == comment.lTopCommId) {
                        it.add(++position, comment)
                        hasAdded = true
                        break
                    }
                    position++
                }
            } else {
                it.add(position, comment)
            }
            data.postValue(it)
            feedbackCount.postValue(feedbackCount.value!! + 1)
            if(!hasAdded){
                //添加的是1级评论
                position = 0
            }
            expandState = Pair(isLoadingHot, position)
        }
        // A comment added to the hot list is also added to the front of its parent's vSubComment
        // in the normal list, with the reply count raised. normalComments is reposted even for
        // top-level comments.
        if (isLoadingHot) {
            // 同步新评论和热门
            normalComments.value?.let { newComments ->
                if (comment.comLevel == 2) {
                    for (parent in newComments) {
                        if (parent is TopCommentInfo && parent.lCommentId == comment.lTopCommId) {
                            parent.vSubComment.add(0, comment)
                            parent.iSubCommentCount++
                            break
                        }
                    }
                }
                normalComments.postValue(newComments)
            }
        }
    }

    /**
     * Returns null when either list is empty or nothing matches. With isHot true it searches
     * normalComments; otherwise it searches hotComments. eOpt 1 adds a like and any other value
     * removes one.
     */
    internal fun applyLikeLocally(
        parentCommentId: Long?,
        commentId: Long,
        isHot: Boolean,
        eOpt: Int
    ): Pair<Int, TopCommentInfo>? {
        if (hotComments.value.isNullOrEmpty() || normalComments.value.isNullOrEmpty()) {
            return null
        }
        val comments = if (isHot) {
            normalComments.value!!
        } else {
            hotComments.value!!
        }
        var index = 0
        for (comment in comments) {
            if (comment is TopCommentInfo) {
                // With a parent id, only that parent's cached vSubComment is searched, and the
                // returned index is -1 because the reply's row position is not tracked.
                parentCommentId?.let { realParentId ->
                    if (comment.lCommentId == realParentId) {
                        for (subComment in comment.vSubComment) {
                            if (subComment.lCommentId == commentId) {
                                subComment.iOpt = eOpt
                                if (eOpt == 1) {
                                    subComment.iLikeCount++
                                } else {
                                    subComment.iLikeCount--
                                }
                                return Pair(-1, subComment)
                            }
                        }
                    }
                } ?: run {
                    if (comment.lCommentId == commentId) {
                        comment.iOpt = eOpt
                        if (eOpt == 1) {
                            comment.iLikeCount++
                        } else {
                            comment.iLikeCount--
                        }
                        // index counts every row, expand rows and markers included, so it is the
                        // adapter position.
                        return Pair(index, comment)
                    }
                }

            }
            index++
        }
        return null
    }

    /**
     * Puts an ExpandComment1 that keeps the fetched seed in place of the ExpandComment2, then
     * removes every cached reply of the parent from the list. Because the value is set directly,
     * this must run on the main thread. The cast throws if the row is not an ExpandComment2.
     */
    fun collapseSubComments(
            isHot: Boolean,
            parentComment: TopCommentInfo,
            position: Int,
    ) {

        val data = if (isHot) hotComments else normalComments
        data.value?.let {
            val expandComment2 = it[position] as ExpandComment2
            it[position] = ExpandComment1(
                    parentComment,
                    loading = false,
                    seed = expandComment2.seed
            )
            it.removeAll(parentComment.vSubComment)
            data.value = it
        }
    }

    /**
     * Shows cached replies in steps of 10 before asking the server. Example: 25 cached with 20
     * shown gives 30, capped to 25, so replies 20 to 24 are inserted at position and the expand
     * row moves below them. When every cached reply is already shown, more are requested using the
     * row's seed.
     */
    fun expandSubComments(
            isHot: Boolean,
            parentComment: TopCommentInfo,
            position: Int,
            currentExpandSize: Int
    ) {
        val data = if (isHot) hotComments else normalComments

        data.value?.let {
            if (parentComment.vSubComment.size > currentExpandSize) {
                var newExpandSize = currentExpandSize + 10
                newExpandSize = if (newExpandSize > parentComment.vSubComment.size) {// 剩余不足的时候展示完全
                    parentComment.vSubComment.size
                } else {
                    newExpandSize
                }

                var lastSeed = 0L
                val expandComment = it[position]
                if (expandComment is ExpandComment1) {
                    lastSeed = expandComment.seed
                    it[position] = ExpandComment2(
                            parentComment,
                            loading = false,
                            seed = lastSeed,
                            currentExpandSize = newExpandSize,
                            version = parentComment.vSubComment.last().version
                    )
                } else {
                    // The cast throws if the row is neither expand type.
                    val realComment = it[position] as ExpandComment2
                    realComment.loading = false
                    realComment.currentExpandSize = newExpandSize
                }


                // 显示更多评论
                var index = position
                for (i in currentExpandSize until newExpandSize) {
                    it.add(index++, parentComment.vSubComment[i])
                }
                data.value = it
            } else {
                var lastSeed = 0L
                var version = 0
                val expandComment = it[position]
                if (expandComment is ExpandComment2) {
                    lastSeed = expandComment.seed
                    version = expandComment.version
                }
                val momentInfo = moment.value
                if (momentInfo != null) {
                    requestSubComments(
                            isLoadingHot = isHot,
                            parentComment = parentComment,
                            eMomid = momentInfo.sMomid,
                            lPreCommId = parentComment.lCommentId,
                            lPreReplyId = lastSeed,
                            position = position,
                            listVersion = version
                    )
                }
            }
        }
    }

    companion object

}

/**
 * Requests the next page using commentSeed, with lParentId sent only when a parent is given. The
 * response goes through appendHotPage, and loadingNormal is cleared on success and on error; on
 * error a failure message is posted into momentTitle.
 */
private class GodCommentListAction(
    private val viewModel: CommentViewModel,
    private val momentId: String,
    private val level: Int,
    private val parentId: Long?
) : (CoroutineCallback) -> Unit {
    override fun invoke(callback: CoroutineCallback) {
        callback.block = {
            withContext(Dispatchers.IO) {
                val req = TopGetCommentListReq()
                req.tId = UserManager.getInstance().userId
                req.sMomId = momentId
                req.assess = 1
                req.comLevel = level
                if (parentId != null) {
                    req.lParentId = parentId
                }
                req.lSeed = viewModel.commentSeed
                val rsp = NS.get(UI::class.java)
                    .getCommentList(req)
                    .blockingSingle()

                viewModel.appendHotPage(rsp)
                viewModel.loadingNormal = false
            }
        }

        callback.onError = {
            KLog.error("getGodCommentList", it.message)
            viewModel.momentTitle.postValue("获取神评论失败")
            viewModel.loadingNormal = false
        }
    }
}

/**
 * to is the requested state and from the state before it. On success, to is posted into pageIndex
 * and totalCount moves by one in that direction; a like also posts from into commentCount.
 * totalCount.value!! throws if the count was never set. Each request gets a fresh UUID seq. The
 * optional consumer gets null on success and the error on failure.
 */
private class FavorMomentAction(
    private val viewModel: CommentViewModel,
    private val momentId: String,
    private val to: Int,
    private val from: Int,
    private val callback: Consumer<Throwable>?
) : (CoroutineCallback) -> Unit {
    override fun invoke(c: CoroutineCallback) {
        c.block = {
            withContext(Dispatchers.IO) {
                val req = TopFavorMomentReq()
                req.sMomid = momentId
                req.tId = UserManager.getInstance().userId
                req.iOpt = to
                req.seq = UUID.randomUUID().toString()

                val rsp =
                    NS.get(UI::class.java).favorMoment(req).blockingSingle()
                viewModel.pageIndex.postValue(to)

                var total = if (to > 0) {
                    viewModel.commentCount.postValue(from)
                    viewModel.totalCount.value!! + 1
                } else {
                    viewModel.totalCount.value!! - 1
                }
                viewModel.totalCount.postValue(total)
            }
            callback?.accept(null)
        }

        c.onError = {
            // favorCount goes back to the state before the request, unless code 14 below keeps
            // the requested state.
            viewModel.pageIndex.postValue(from)
            if (it is NSException) {
                // The listener runs only for NSException errors.
                WupParser.parseError(it, object : WupParser.OnWupCodeParseListener {
                    override fun onWupCodeParse(code: Int) {
                        // Server code 14 keeps the requested state
                        if (code == 14) {
                            viewModel.pageIndex.postValue(to)
                        }
                    }
                })
            }
            KLog.error("favorMoment", it.message)
            ToastUtils.showToast(BaseApp.getInstance().getString(R.string.network_error))
            callback?.accept(it)
        }
    }
}

/**
 * Posts target into commentCount. When pageIndex is above 0, it also posts stepState into
 * pageIndex and lowers totalCount by one. On error commentCount is set back to stepState, and
 * pageIndex.value!! throws if it was never set.
 */
private class StepMomentAction(
    private val viewModel: CommentViewModel,
    private val momentId: String,
    private val target: Int,
    private val stepState: Int
) : (CoroutineCallback) -> Unit {
    override fun invoke(c: CoroutineCallback) {
        c.block = {
            withContext(Dispatchers.IO) {
                val req = TopStepMomentReq()
                req.sMomid = momentId
                req.tId = UserManager.getInstance().userId
                req.iOpt = target
                req.seq = UUID.randomUUID().toString()

                val rsp =
                    NS.get(UI::class.java).stepMoment(req).blockingSingle()
                viewModel.commentCount.postValue(target)

                val page = viewModel.pageIndex.value!!

                if (page > 0) {
                    viewModel.pageIndex.postValue(stepState)
                    viewModel.totalCount.postValue(viewModel.totalCount.value!! - 1)
                }
            }
        }

        c.onError = {
            KLog.error("stepMoment", it.message)
            viewModel.commentCount.postValue(stepState)
            ToastUtils.showToast(BaseApp.getInstance().getString(R.string.network_error))
        }
    }
}

/**
 * Casts the subscribe result to Int?. A null result is ignored. Codes 0, 11 and 2 flip the theme
 * relation through setRelation, read before the flip. Any other code shows the network error
 * toast.
 */
private class RelationUpdateConsumer<T>(
    private val info: ThemeInfo,
    private val viewModel: CommentViewModel,
    private val momentActionViewModel: MomentActionViewModel,
    private val context: Context
) : Consumer<T> {
    override fun accept(t: T) {
        handleResult(t as Int?)
    }

    fun handleResult(integer: Int?) {
        integer?.let {
            if (it == 0 || it == 11 || it == 2) {
                viewModel.setRelation(info.relation != 1)
            } else {
                ToastUtils.showToastResource(R.string.network_error)
            }
        }
    }
}
