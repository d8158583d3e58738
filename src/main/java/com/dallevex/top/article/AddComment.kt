/*
 * Sends a new comment or a reply for the current moment and then updates the comment view model
 * with the result. Invoking the object fills a CoroutineCallback. Its block builds a
 * TopAddCommentReq on the IO dispatcher, waits on the addComment call, inserts the returned
 * comment and resets the reply state. Its onError turns failures into a message posted to
 * replyTarget. The reply target in viewModel.replyState sets the comment level and thread ids, and
 * it must still be set when the result is inserted.
 */
package com.dallevex.top.article

import com.duowan.topplayer.TopAddCommentReq
import com.duowan.topplayer.TopCommentContent
import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.router.BaseApp
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.WupErrorHandler
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddComment constructor(
    private val viewModel: CommentViewModel,
    private val text: String
) : (CoroutineCallback) -> Unit {

    override fun invoke(callback: CoroutineCallback) {
        callback.block = block@ {
            withContext(Dispatchers.IO) {
                val req = TopAddCommentReq().apply {
                    tId = UserManager.getInstance().userId
                    sMomId = viewModel.moment.value?.sMomid
                    // Level 1 is the default, a comment directly on the moment, and it is raised
                    // only when a reply target exists.
                    comLevel = 1
                }

                // replying to a comment makes this a second level comment
                viewModel.replyState.targetComment?.let {
                    req.comLevel = 2
                    // a top-level target starts the thread, so its own id is the top comment id
                    req.lTopCommId = if (it.lTopCommId > 0) it.lTopCommId else it.lCommentId
                    req.lReplyToComId = it.lCommentId
                    req.lReplyToUid = it.lUid
                }

                req.tContent = TopCommentContent().apply {
                    iType = 1
                    vContent = TopHybridMoment().apply {
                        sHtmlDoc = text
                    }
                }

                // Each invocation makes a new random seq, so two sends of the same text carry
                // different values.
                req.seq = UUID.randomUUID().toString()

                // blockingSingle holds the IO thread until the server answers; if it throws, the
                // rest of block is skipped, so nothing is inserted and nothing is reset.
                val rsp = NS.get(UI::class.java).addComment(req).blockingSingle()

                KLog.debug("addComment", rsp.sMessage)

                // A response without tComment inserts nothing, but the reply state below is still
                // reset.
                rsp.tComment?.let {
                    viewModel.selectedComment.postValue(null)
                    // This reads replyState.targetComment and focused. It must run before the reset
                    // below clears them.
                    viewModel.insertComment(
                        viewModel.replyState.focused,
                        viewModel.fillCommentInfo(
                            it,
                            viewModel.replyState.targetComment,
                            req,
                            rsp
                        )
                    )
                }

                // After a reply, the target is cleared and the input is hidden; after a comment on
                // the moment, only draftText is cleared.
                viewModel.replyState.apply {
                    targetComment?.let {
                        hintText = ""
                        focused = false
                        visible = false
                        targetComment = null
                    } ?: let {
                        draftText = ""
                    }
                }
            }
        }
        callback.onError = block@{ t ->
            KLog.error("addComment", t)
            // Error code 201 posts a fixed message about disallowed content, and any other code
            // posts the generic send-failure text.
            WupErrorHandler.handleWupError(t) { code, _ ->
                when (code) {
                    201 -> {
                        viewModel.replyTarget.postValue("你发送的内容含有违规字符噢！")
                    }
                    else -> {
                        viewModel.replyTarget.postValue(
                            BaseApp.getInstance().getString(R.string.send_failed)
                        )
                    }
                }
            }.run {
                // A false return from handleWupError also posts the generic send-failure text.
                if (this.not()) {
                    viewModel.replyTarget.postValue(
                        BaseApp.getInstance().getString(R.string.send_failed)
                    )
                }
            }
        }
    }
}
