/*
 * Loads one page of comments for a moment at the given level on the IO dispatcher, using the view
 * model's topSeed, and hands the reply to appendNormalPage. On failure it logs the message and
 * posts the get_comment_list_failed string to inputText. loadingTop is cleared on both paths, so
 * it never stays set after this block ends.
 */
package com.dallevex.top.article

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

internal class CommentListLambda(
    private val viewModel: CommentViewModel,
    private val momentId: String,
    private val level: Int,
    private val parentId: Long?,
) : Function1<CoroutineCallback, Unit> {

    override fun invoke(receiver: CoroutineCallback) {
        receiver.block = {
            withContext(Dispatchers.IO) {
                val req = TopGetCommentListReq()
                req.tId = UserManager.getInstance().userId
                req.sMomId = momentId
                req.assess = -1
                req.comLevel = level
                // With a null parentId, lParentId keeps whatever value the new request starts
                // with.
                parentId?.apply {
                    req.lParentId = this
                }
                // topSeed is read when the block runs, not when this object is constructed.
                req.lSeed = viewModel.topSeed

                val rsp = NS.get(UI::class.java).getCommentList(req).blockingSingle()
                viewModel.appendNormalPage(rsp)
                viewModel.loadingTop = false
            }
        }

        receiver.onError = {
            KLog.error("getCommentList", it.message)
            viewModel.inputText.postValue(BaseApp.getInstance().getString(R.string.get_comment_list_failed))
            viewModel.loadingTop = false
        }
    }
}
