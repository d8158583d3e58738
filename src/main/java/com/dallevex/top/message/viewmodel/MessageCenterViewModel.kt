/*
 * Loads one notice type page by page from the server into a shared list and reports progress
 * through state. loadFirstPage sets the type and resets the list. loadMore then sends back the
 * seed that the last response gave, until that seed is -2.
 */
package com.dallevex.top.message.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.topplayer.MessagePageReq
import com.duowan.topplayer.MessagePageRsp
import com.duowan.topplayer.MessageVo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.autoDisposable
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager

/**
 * One tab of the message center: the notices of one type (0 comments, 1 likes, 2 follows), paged
 * by the server's seed (-2 = no more). [state] tells the page what happened: 2 first page loading,
 * 3 first page loaded, 4 next page loading, 5 next page loaded, 6 no more pages, 7 first page
 * failed.
 */
class MessageCenterViewModel : ViewModel() {
    val messages = ArrayList<MessageVo>()
    val state = MutableLiveData<Int>()
    private var pageType = 0
    /**
     * 0 asks for the first page. After each response it holds that response's seed, for example
     * 37, which the next loadMore sends.
     */
    private var seed = 0L

    fun loadFirstPage(owner: LifecycleOwner, pageType: Int) {
        // This is kept for request, so loadMore must come after this call.
        this.pageType = pageType
        state.value = 2
        request(owner, 0).subscribe({ rsp ->
            messages.clear()
            messages.addAll(rsp.msg ?: arrayListOf())
            seed = rsp.seed
            // Both values are set in one go. An active observer sees 3 and then 6, while one that
            // becomes active later gets only the latest value, 6.
            state.value = 3
            if (seed == -2L) {
                state.value = 6
            }
        }, {
            KLog.error(TAG, "load first page failed", it)
            state.value = 7
        })
    }

    fun loadMore(owner: LifecycleOwner) {
        // Once the seed is -2 no request is sent, and the end state is reported again.
        if (seed == -2L) {
            state.value = 6
            return
        }
        state.value = 4
        request(owner, seed).subscribe({ rsp ->
            messages.addAll(rsp.msg ?: arrayListOf())
            seed = rsp.seed
            state.value = 5
            if (seed == -2L) {
                state.value = 6
            }
        }, {
            KLog.error(TAG, "load more failed", it)
            // A failed next page reports 5, like a loaded one, and leaves seed as it was, so the
            // next loadMore asks for the same page.
            state.value = 5
        })
    }

    private fun request(owner: LifecycleOwner, seed: Long) =
        NS.get(UI::class.java).getMessageByPage(MessagePageReq().apply {
            tId = UserManager.getInstance().userId
            this.seed = seed
            seq = System.currentTimeMillis().toString()
            msg = MessageVo().apply {
                uid = UserManager.getInstance().uid
                msgType = pageType
                targetType = -1
            }
        }).compose(RxUtils.newTransformer<MessagePageRsp>())
            .`as`(autoDisposable<MessagePageRsp>(owner, Lifecycle.Event.ON_DESTROY))

    companion object {
        private const val TAG = "MessageCenterViewModel"
    }
}
