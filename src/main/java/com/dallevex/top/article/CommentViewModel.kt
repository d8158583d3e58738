package com.dallevex.top.article

import android.content.Context
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.TopFavorMomentReq
import com.duowan.topplayer.TopGetCommentListReq
import com.duowan.topplayer.TopStepMomentReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.core.util.ToastUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.wup.WupParser
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.router.BaseApp
import com.dallevex.top.user.UserManager
import io.reactivex.functions.Consumer
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of comments for the moment at the given level and appends it to the view model.
 */
private class GodCommentListAction(
    private val viewModel: DetailViewModel,
    private val momentId: String,
    private val level: Int,
    private val parentId: Long?
) : (CoroutineCallback) -> Unit {
    override fun invoke(callback: CoroutineCallback) {
        callback.setBlock {
            withContext(Dispatchers.IO) {
                val req = TopGetCommentListReq()
                req.tId = UserManager.getInstance().userId
                req.sMomId = momentId
                req.assess = 1
                req.comLevel = level
                // When parentId is null, lParentId keeps the request's default value.
                if (parentId != null) {
                    req.lParentId = parentId
                }
                // The view model's commentSeed is sent with each page request.
                req.lSeed = viewModel.commentSeed
                val rsp = NS.get(UI::class.java)
                    .getCommentList(req)
                    .blockingSingle()

                // The page is appended before the loading flag is cleared, so observers never see
                // loading end without the new rows.
                viewModel.appendNormalPageOf(rsp)
                viewModel.setLoadingNormalOf(false)
            }
        }

        callback.setOnError {
            KLog.error("getGodCommentList", it.message)
            viewModel.momentTitle.postValue("获取神评论失败")
            viewModel.setLoadingNormalOf(false)
        }
    }
}

private class FavorMomentAction(
    private val viewModel: DetailViewModel,
    private val momentId: String,
    private val to: Int,
    private val from: Int,
    private val callback: Consumer<Throwable>?
) : (CoroutineCallback) -> Unit {
    override fun invoke(c: CoroutineCallback) {
        c.setBlock {
            withContext(Dispatchers.IO) {
                val req = TopFavorMomentReq()
                req.sMomid = momentId
                req.tId = UserManager.getInstance().userId
                req.iOpt = to
                req.seq = UUID.randomUUID().toString()

                val rsp =
                    NS.get(UI::class.java).favorMoment(req).blockingSingle()
                viewModel.favorCount.postValue(to)

                // Example: totalCount 10 with to = 1 posts 11; with to = 0 it posts 9. totalCount
                // must already hold a value, or the !! throws and the error handler runs.
                var total = if (to > 0) {
                    viewModel.commentCount.postValue(from)
                    viewModel.totalCount.value!! + 1
                } else {
                    viewModel.totalCount.value!! - 1
                }
                viewModel.totalCount.postValue(total)
            }
            // On success the callback gets null; on failure it gets the throwable.
            callback?.accept(null)
        }

        c.setOnError {
            if (it is NSException) {
                WupParser.parseError(it, object : WupParser.OnWupCodeParseListener {
                    override fun onWupCodeParse(code: Int) {
                        // Server code 14 keeps the requested state
                        if (code == 14) {
                            viewModel.favorCount.postValue(to)
                        }
                    }
                })
            }
            KLog.error("favorMoment", it.message)
            // favorCount goes back to the state before the request.
            viewModel.favorCount.postValue(from)
            ToastUtils.showToast(BaseApp.getInstance().getString(R.string.network_error))
            callback?.accept(it)
        }
    }
}

private class StepMomentAction(
    private val viewModel: DetailViewModel,
    private val momentId: String,
    private val target: Int,
    private val stepState: Int
) : (CoroutineCallback) -> Unit {
    override fun invoke(c: CoroutineCallback) {
        c.setBlock {
            withContext(Dispatchers.IO) {
                val req = TopStepMomentReq()
                req.sMomid = momentId
                req.tId = UserManager.getInstance().userId
                req.iOpt = target
                req.seq = UUID.randomUUID().toString()

                val rsp =
                    NS.get(UI::class.java).stepMoment(req).blockingSingle()
                viewModel.commentCount.postValue(target)

                // favorCount must be set before this runs. Total drops by one only while
                // favorCount is above zero, and favorCount is then replaced by stepState.
                val page = viewModel.favorCount.value!!

                if (page > 0) {
                    viewModel.favorCount.postValue(stepState)
                    viewModel.totalCount.postValue(viewModel.totalCount.value!! - 1)
                }
            }
        }

        c.setOnError {
            KLog.error("stepMoment", it.message)
            viewModel.commentCount.postValue(stepState)
            ToastUtils.showToast(BaseApp.getInstance().getString(R.string.network_error))
        }
    }
}

private class RelationUpdateConsumer<T>(
    private val info: ThemeInfo,
    private val viewModel: DetailViewModel,
    private val momentActionViewModel: MomentActionViewModel,
    private val context: Context
) : Consumer<T> {
    override fun accept(t: T) {
        // Unchecked cast: a null result is ignored, and a non-Int value throws ClassCastException.
        handleResult(t as Int?)
    }

    fun handleResult(integer: Int?) {
        integer?.let {
            // Only results 0, 11 and 2 change the relation, which becomes true unless
            // info.relation is 1.
            if (it == 0 || it == 11 || it == 2) {
                viewModel.relation = info.relation != 1
            } else {
                ToastUtils.showToastResource(R.string.network_error)
            }
        }
    }
}
