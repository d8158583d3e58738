package com.dallevex.top.article

import com.duowan.topplayer.TopAddCommentLikeReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds the current user's like to a comment, then updates the local copy with 1.
 */
class FavorComment constructor(
    private val viewModel: CommentViewModel,
    private val momentId: String,
    private val commentId: Long,
    private val topCommId: Long?,
    private val isGodComment: Boolean
) : (CoroutineCallback) -> Unit {

    override fun invoke(callback: CoroutineCallback) {
        callback.block = {
            withContext(Dispatchers.IO) {
                val req = TopAddCommentLikeReq().apply {
                    sMomId = momentId
                    tId = UserManager.getInstance().userId
                    lCommentId = commentId
                }

                val rsp = NS.get(UI::class.java)
                    .addCommentLike(req)
                    .blockingSingle()

                // The local count changes only after the server call returns. A failure is only
                // logged.
                KLog.info("favorComment", rsp.sMessage)

                // no top comment id when the comment is the top comment itself
                viewModel.applyLikeLocally(
                    if (topCommId != null && topCommId == commentId) null else topCommId,
                    commentId,
                    isGodComment,
                    1
                )?.let {
                    // Posting the same list value again makes observers redraw the list whose copy
                    // was updated: a like in the god list updates normalComments, and the reverse.
                    if (isGodComment) {
                        viewModel.normalComments.postValue(viewModel.normalComments.value)
                    } else {
                        viewModel.hotComments.postValue(viewModel.hotComments.value)
                    }
                }
            }
        }
        callback.onError = {
            KLog.error("favorComment", it.message)
        }
    }
}
