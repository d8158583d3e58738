/*
 * Fetches one moment's detail on the IO dispatcher and spreads the returned moment across the view
 * model's LiveData: the moment itself, four counters, the first topic, the first theme entry and
 * its relation flag. The block's result is that first ThemeAndTabInfo, or null when the reply has
 * no moment or no theme list. A failure only posts the network_error string to momentId.
 */
package com.dallevex.top.article

import com.duowan.topplayer.ThemeAndTabInfo
import com.duowan.topplayer.TopGetMomentDetailReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.CoroutineCallback
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.router.BaseApp
import com.dallevex.top.user.UserManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchDataLambda(
    private val viewModel: CommentViewModel,
    private val momentId: String,
) : Function1<CoroutineCallback, Unit> {

    override fun invoke(receiver: CoroutineCallback) {
        receiver.block = {
            withContext(Dispatchers.IO) {
                val request = TopGetMomentDetailReq()
                request.tId = UserManager.getInstance().userId
                request.sMomid = momentId
                // Each call tags its request with a fresh random UUID, which is logged at debug
                // level.
                request.seq = UUID.randomUUID().toString()
                KLog.debug(request.seq)
                val response =
                    NS.get(UI::class.java).getMomentDetail(request).blockingSingle()

                // It is declared outside apply because it is assigned inside that lambda and then
                // returned as the withContext result.
                var themeAndTabInfo: ThemeAndTabInfo? = null
                viewModel.apply {
                    val momentItem = response.tMoment
                    // With no tMoment nothing is posted, so every LiveData keeps its previous
                    // value and the block returns null.
                    if (momentItem != null) {
                        moment.postValue(momentItem)
                        pageIndex.postValue(momentItem.thumded)
                        commentCount.postValue(momentItem.booed)
                        totalCount.postValue(momentItem.lFavorCount)
                        feedbackCount.postValue(momentItem.lCommentCount)

                        if (momentItem.tTopics?.isNotEmpty() == true) {
                            topic.postValue(momentItem.tTopics[0])
                        }
                        themeAndTabInfo = momentItem.themeInfo?.getOrNull(0)
                        // This is posted even when null, so a missing or empty theme list clears
                        // themeAndTab while relationState is left as it was.
                        themeAndTab.postValue(themeAndTabInfo)

                        // A missing theme info counts as no relation
                        themeAndTabInfo?.let {
                            relationState.postValue(it.themeInfo?.relation == 1)
                        }
                    }
                }
                themeAndTabInfo
            }
        }
        receiver.onError = {
            viewModel.momentId.postValue(BaseApp.getInstance().getString(R.string.network_error))
        }
    }
}
