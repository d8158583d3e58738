/*
 * Loads the tag navigation list through RxJava and publishes it to tagInfoList. A failed request
 * is retried after a fixed three-second wait, with no limit on attempts. The stream passes through
 * the RxUtils transformer and is disposed when the given lifecycle owner reaches ON_DESTROY. On
 * success, the response's tag list is stored; the error callback stores null.
 */
package com.dallevex.top.homepage.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.topplayer.TagBatchRsp
import com.duowan.topplayer.TagInfo
import com.duowan.topplayer.TagNavReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class TagNavViewModel : ViewModel() {


    /**
     * Null both before the first load and after an error reaches the subscriber.
     */
    val tagInfoList = MutableLiveData<ArrayList<TagInfo>?>()

    fun fetchTagList(lifecycleOwner: LifecycleOwner) {
        val tagNavReq = TagNavReq().apply {
            order = 0
        }
        KLog.info(TAG, "tagNavReq is $tagNavReq")
        val ui = NS.get(UI::class.java)
        ui.getTagList(tagNavReq)
            .retryWhen(RetryWhenFunction)
            .compose(RxUtils.newTransformer<TagBatchRsp>())
            .`as`(
                autoDisposable<TagBatchRsp>(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            )
            .subscribe({ tagBatchRsp ->
                KLog.info(TAG, "tag list size is ${tagBatchRsp.tagInfos.size}")
                KLog.info(TAG, "tag rsp  is  $tagBatchRsp")
                tagInfoList.value = tagBatchRsp.tagInfos
            }, { t ->
                tagInfoList.value = null
                KLog.error(TAG, "fetch tag list error +$t")
            })
    }

    /**
     * Each upstream error becomes a timer through flatMap, and the timer's emission resubscribes
     * to getTagList. The retry stream itself never errors, so failures of the request keep being
     * retried instead of ending the stream.
     */
    private object RetryWhenFunction : Function<Observable<Throwable>, Observable<Long>> {
        override fun apply(it: Observable<Throwable>): Observable<Long> {
            return it.flatMap(RetryDelayFunction)
        }
    }

    private object RetryDelayFunction : Function<Throwable, Observable<Long>> {
        override fun apply(it: Throwable): Observable<Long> {
            return retryDelay(it)
        }

        private fun retryDelay(it: Throwable) : Observable<Long> {
            KLog.info(TAG, "retry fetchTag")
            // A fixed delay is used for every attempt; it does not grow between retries.
            return Observable.timer(3, TimeUnit.SECONDS)
        }
    }

    companion object {
        /**
         * Logs from this class appear under this tag string, not under the class name.
         */
        private const val TAG = "HomepageFragmentViewModel"
    }
}
