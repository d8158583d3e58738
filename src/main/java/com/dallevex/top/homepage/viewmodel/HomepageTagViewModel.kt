/*
 * Loads the three data sets of a tag page (a topic list, a theme ranking and a top-moment list) in
 * parallel and reports progress through a bit mask. load() zeroes loadFlags and then starts each
 * request. As each request ends, with data or with an error, it stores its result or null in a
 * public field and ORs its own bit into loadFlags. Observers of loadFlags can read topicBatch,
 * themeRank and momentTopList once the matching bits are set; all three finished gives 1 | 8 | 16
 * = 25. Each subscription is tied to the given LifecycleOwner and disposed at ON_DESTROY.
 */
package com.dallevex.top.homepage.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.duowan.topplayer.GetRecThemePageRsp
import com.duowan.topplayer.GetThemeRankReq
import com.duowan.topplayer.GetThemeRankRsp
import com.duowan.topplayer.QueryMomentRsp
import com.duowan.topplayer.QueryMomentTopReq
import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.TopicBatchRsp
import com.duowan.topplayer.TopicNavReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class HomepageTagViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the last non-empty topic response, already trimmed to eight topics; it is null when
     * the request failed or returned no topics.
     */
    var topicBatch: TopicBatchRsp? = null
    /**
     * Null after a failed request or a response with an empty themeTabInfo list.
     */
    var themeRank: GetThemeRankRsp? = null
    var recThemePage: GetRecThemePageRsp? = null
        private set
    /**
     * Set from the moment-top response's lists on success, and reset to null only on error.
     */
    var momentTopList: ArrayList<TopMomentInfo>? = null

    /**
     * Bit mask of finished requests, built from the LOAD_*_FINISH constants; the null-guarded ORs
     * in each request only add bits after load() has set it to 0.
     */
    val loadFlags = MutableLiveData<Int>()
    private val tagIdLive = MutableLiveData<Long>()

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(err: Throwable) {
            KLog.error(TAG, err)
        }
    }

    companion object {
        const val TAG = "HomepageTagViewModel"
        const val LOAD_TOPIC_LIST_FINISH = 1 shl 0
        const val LOAD_THEME_RANK_FINISH = 1 shl 3 // 0000 1000
        const val LOAD_LIVE_MOMENT_TOP_FINISH = 1 shl 4
    }

    // Keeps at most the first 8 topics
    private object TopicListTrimmer : Function<TopicBatchRsp, TopicBatchRsp> {

        /**
         * Mutates the response in place: with 11 topics, index 8 is removed three times, which
         * leaves indices 0 to 7.
         */
        override fun apply(it: TopicBatchRsp): TopicBatchRsp {
            while (it.topics.size > 8) {
                it.topics.removeAt(8)
            }
            return it
        }
    }

    private fun loadTopicList(lifecycleOwner: LifecycleOwner, tagId: Long) {
        NS.get(UI::class.java).getTopicList(TopicNavReq().apply {
            order = 0
            this.tagId = tagId
            seq = System.currentTimeMillis().toString()
        }).map(TopicListTrimmer)
                .compose(RxUtils.newTransformer<TopicBatchRsp>())
                .doFinally {
                    // doFinally runs after the subscriber has handled the terminal event, and also
                    // on disposal, so the bit is set after topicBatch is assigned, including when
                    // the request fails.
                    loadFlags.value?.let { loadFlags.value = it or LOAD_TOPIC_LIST_FINISH }
                }
                .`as`<ObservableSubscribeProxy<TopicBatchRsp>>(autoDisposable(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    // An empty topic list is treated like a missing response, so readers of
                    // topicBatch only need a null check.
                    if (it != null && it.topics.isNotEmpty()) {
                        topicBatch = it
                    } else {
                        topicBatch = null
                    }
                }, { err ->
                    topicBatch = null
                    KLog.error(TAG, "fetch topic list error +$err")
                })
    }

    private fun loadThemeRank(lifecycleOwner: LifecycleOwner, tagId: Long) {
        NS.get(UI::class.java).getThemeRank(GetThemeRankReq().apply {
            this.tagId = tagId
            seq = System.currentTimeMillis().toString()
        }).compose(RxUtils.newTransformer<GetThemeRankRsp>())
                .doFinally {
                    loadFlags.value?.let { loadFlags.value = it or LOAD_THEME_RANK_FINISH }
                }
                .`as`<ObservableSubscribeProxy<GetThemeRankRsp>>(autoDisposable(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    // On error this logs and clears themeRank, the same as an empty ranking.
                    if (it.themeTabInfo.isNotEmpty()) {
                        themeRank = it
                    } else {
                        themeRank = null
                    }
                }, { err ->
                    themeRank = null
                    ErrorLogger.accept(err)
                })
    }


    private object MomentListMapper : Function<QueryMomentRsp, ArrayList<TopMomentInfo>> {

        override fun apply(it: QueryMomentRsp): ArrayList<TopMomentInfo> {
            return it.lists
        }
    }

    private fun loadMomentTop(lifecycleOwner: LifecycleOwner, lTagId: Long){
        var req = QueryMomentTopReq().apply {
            // tId comes from UserManager's userId, while the tag id goes into lTagId.
            tId = UserManager.getInstance().userId
            this.lTagId = lTagId
        }
        // Unlike the other two requests, the flag is set inside both callbacks rather than in
        // doFinally, so it is raised right after momentTopList is assigned on success and on
        // error.
        NS.get(UI::class.java).getMomentTopListV2(req)
                .map(MomentListMapper)
                .compose(RxUtils.newTransformer<ArrayList<TopMomentInfo>>())
                .`as`<ObservableSubscribeProxy<ArrayList<TopMomentInfo>>>(autoDisposable(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({ list ->
                    momentTopList = list
                    loadFlags.value?.let { loadFlags.value = it or LOAD_LIVE_MOMENT_TOP_FINISH }
                }, { err ->
                    KLog.error(TAG, "getMomentTopList error=$err")
                    momentTopList = null
                    loadFlags.value?.let { loadFlags.value = it or LOAD_LIVE_MOMENT_TOP_FINISH }
                })
    }

    // 标签页load数据
    fun load(lifecycleOwner: LifecycleOwner, tagId: Long) {
        // Reset first so bits from an earlier load do not show as finished, and so the
        // null-guarded ORs in each request take effect.
        loadFlags.value = 0
        loadTopicList(lifecycleOwner, tagId)
        loadThemeRank(lifecycleOwner, tagId)
        loadMomentTop(lifecycleOwner, tagId)
    }
}
