/*
 * Fetches a batch of comments by id for one moment, passes the returned vComment to
 * viewModel.threadReplies, then posts true to loadingFlag; on failure it posts false instead.
 */
package com.dallevex.top.article

import com.duowan.topplayer.TopGetCommentBatchReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.mtp.hyns.NS
import com.dallevex.top.user.UserManager

internal class CommentBatchLambda(
    private val viewModel: CommentViewModel,
    private val commentIdArray: LongArray,
    private val momentId: String,
) : Function1<CoroutineCallback, Unit> {

    override fun invoke(receiver: CoroutineCallback) {
        receiver.block = {
            val diffComContentIds = ArrayList<Long>()

            commentIdArray.forEach {
                // comIds is given an ArrayList<Long>, so the primitive array is boxed one element
                // at a time; an empty array still sends an empty list.
                diffComContentIds.add(it)
            }
            val req = TopGetCommentBatchReq().apply {
                this.tId = UserManager.getInstance().userId
                this.comIds = diffComContentIds
                this.momid = momentId
            }
            val rsp = NS.get(UI::class.java).getCommentBatch(req).blockingSingle()
            viewModel.threadReplies(rsp.vComment)
            viewModel.loadingFlag.postValue(true)
        }

        // On failure only loadingFlag is updated, and threadReplies is not called.
        receiver.onError = {
            viewModel.loadingFlag.postValue(false)
        }
    }
}
