/*
 * Loads a page of level-2 replies under one top comment on the IO dispatcher. It merges them
 * through applyExpandPage at insertIndex under parentComment. isGodComment selects which loading
 * flag is cleared: loadingTop when true and loadingNormal when false, on success and failure
 * alike. A failure also logs the message and posts the get_comment_list_failed string to
 * replyText.
 */
package com.dallevex.top.article

import com.duowan.topplayer.TopCommentInfo
import com.duowan.topplayer.TopGetCommentListReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.router.BaseApp
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExpandCommentListLambda(
    private val viewModel: CommentViewModel,
    private val momentId: String,
    private val topCommId: Long,
    private val seed: Long,
    private val isGodComment: Boolean,
    private val parentComment: TopCommentInfo,
    private val insertIndex: Int,
) : Function1<CoroutineCallback, Unit> {

    override fun invoke(receiver: CoroutineCallback) {
        receiver.block = {
            withContext(Dispatchers.IO) {
                val req = TopGetCommentListReq().apply {
                    this.tId = UserManager.getInstance().userId
                    this.sMomId = momentId
                    this.assess = 0
                    this.comLevel = 2
                    // The reply set is keyed by lTopCommId and the caller's seed. Unlike the plain
                    // list load, it does not use the view model's topSeed.
                    this.lTopCommId = topCommId
                    this.lSeed = seed
                }
                KLog.info("getExpandCommentList", "input seed: $seed")
                val rsp = NS.get(UI::class.java).getCommentList(req).blockingSingle()
                // The last argument is seed == 0L: a seed of 0 passes true, and any other seed,
                // such as 57, passes false.
                viewModel.applyExpandPage(isGodComment, parentComment, rsp, insertIndex, seed == 0L)
                if (isGodComment) {
                    viewModel.loadingTop = false
                } else {
                    viewModel.loadingNormal = false
                }
            }
        }

        receiver.onError = {
            KLog.error("getCommentList", it.message)
            viewModel.replyText.postValue(BaseApp.getInstance().getString(R.string.get_comment_list_failed))
            if (isGodComment) {
                viewModel.loadingTop = false
            } else {
                viewModel.loadingNormal = false
            }
        }
    }
}
