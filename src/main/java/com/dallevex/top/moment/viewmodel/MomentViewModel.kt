/*
 * Loads pages of moments from a remote service, turns them into display items and keeps them in an
 * in-memory list, reporting progress through integer codes in loadState. loadMoments remembers the
 * filter (tag, topic, tag level, sort mode) and builds a request. On the IO dispatcher it keeps
 * fetching until it has enough items or the server reports the end. On the main thread it then
 * replaces the list for a first page or appends to it for load-more. The seed field and
 * momentCache are shared across calls: the seed continues paging, and the cache filters out
 * repeated moment ids.
 */
package com.dallevex.top.moment.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.QueryMomentReq
import com.duowan.topplayer.QueryMomentRsp
import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.bean.MomentStaticBean
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MomentViewModel(application: Application) : AndroidViewModel(application) {

    companion object

    /**
     * Converted moments in display order, read through getMoment.
     */
    val moments = ArrayList<Any>()

    /**
     * Keyed by sMomid; its size is also the position given to the next new moment.
     */
    val momentCache = HashMap<String, MomentStaticBean>()

    /**
     * Last lSeed returned by the server; -2 marks the end of the list.
     */
    private var seed: Long = 0

    /**
     * Set to 2 or 4 when a first-page or load-more request starts, and to 3 or 5 when it succeeds.
     * Set to 6 when load-more gets nothing more, and to 7 when a first-page request fails.
     */
    val loadState: MutableLiveData<Int> = MutableLiveData()

    private var tagLevel: Int = 0
    private var tagId: Long = -1L
    private var topicId: Long = -1L

    /**
     * When false, convertMoments blanks each moment's topic id and name.
     */
    var detailsLoaded = true

    init {
        clearCache()
    }

    /**
     * Returns null past the end; a negative index still throws from ArrayList.get.
     */
    fun getMoment(index: Int): Any? {
        if (index >= moments.size) {
            return null
        }
        return moments[index]
    }

    /**
     * Clearing both resets deduplication, so positions restart at 0.
     */
    private fun clearCache() {
        moments.clear()
        momentCache.clear()
    }

    private var sortByTime: Boolean = false
    private var newUser: Boolean = false

    // First page always starts from seed 0; load-more continues from the last server seed.
    private fun computeSeed(isLoadMore: Boolean, tagId: Long, sortByTime: Boolean): Long {
        // Both branches return the same values, so the result depends only on isLoadMore.
        if (sortByTime) {
            return if (!isLoadMore) {
                0
            } else {
                seed
            }
        }
        return if (!isLoadMore) {
            0
        } else {
            seed
        }
    }


    fun isNewUser() = newUser

    fun isSortByTime() = sortByTime

    /**
     * Skips ids already cached, including repeats within one list. Example: the cache holds B and
     * the list is A,B,A, so only the first A is returned, with position 1.
     */
    private fun convertMoments(
        list: ArrayList<TopMomentInfo>,
        isSortByTime: Boolean
    ): ArrayList<Any> {
        val result = ArrayList<Any>()
        list.forEach {
            if (momentCache.containsKey(it.sMomid)) {
                return@forEach
            }
            val moment = MomentMapper.toMoment(it)
            if (!detailsLoaded) {
                moment.topicId = 0
                moment.topicName = ""
            }
            // Outside time sorting, the time is zeroed.
            if (!isSortByTime) {
                moment.time = 0
            }
            moment.position = momentCache.size.toLong()
            val item = MomentStaticBean(momentCache.size, it.sMomid, moment.analyticsType, moment.analyticsStatus)
            momentCache[it.sMomid] = item
            result.add(moment)
        }
        return result
    }

    /**
     * Defaults reuse the last filter, so load-more callers only need isLoadMore = true.
     */
    fun loadMoments(
        lifecycleOwner: LifecycleOwner,
        tagId: Long = this.tagId,
        topicId: Long = this.topicId,
        tagLevel: Int = this.tagLevel,
        sortByTime: Boolean = this.sortByTime,
        isLoadMore: Boolean = false
    ) {
        if (isLoadMore) {
            loadState.value = 4
        } else {
            loadState.value = 2
        }
        // Stored before building the request, so later calls with default arguments reuse this
        // filter.
        this.tagLevel = tagLevel
        this.tagId = tagId
        this.topicId = topicId
        this.sortByTime = sortByTime
        val req = QueryMomentReq()
        req.tId = UserManager.getInstance().userId
        req.lTopicId = topicId
        req.lTagId = tagId
        req.lTagLevel = tagLevel
        req.momState = 0
        req.seq = System.currentTimeMillis().toString()
        // Only one of the two order fields is set, depending on the sort mode.
        if (sortByTime) {
            req.createTimeOrder = 0
        } else {
            req.hotOrder = 0
        }
        req.lSeed = computeSeed(isLoadMore, this.tagId, sortByTime)
        KLog.info(
            "MomentViewModel",
            "lSeed:${req.lSeed},isLoadMore:$isLoadMore,mTagId: ${this.tagId},isSortByTime:$sortByTime"
        )
        // The end check applies only to load-more, because a first page always starts from seed 0.
        if (isLoadMore) {
            // A seed of -2 means the server has no more moments.
            if (-2L == req.lSeed) {
                loadState.value = 6
                return
            }
        }
        KLog.info("MomentViewModel", "req is $req")
        viewModelScope.safeLaunch {
            block = {
                val cacheResult = arrayListOf<TopMomentInfo>()
                val listResult = arrayListOf<TopMomentInfo>()
                withContext(Dispatchers.IO) {
                    var response: QueryMomentRsp?
                    // Keep fetching until at least 10 moments are collected or no more are left.
                    do {
                        KLog.info(
                            "MomentViewModel",
                            "mTopicId = ${this@MomentViewModel.topicId},mIsNewUser = ${isNewUser()}"
                        )
                        // A positive topicId uses the topic endpoint; otherwise the new-user or
                        // recommended list is used.
                        response = if (this@MomentViewModel.topicId > 0) {
                            // blockingSingle blocks this IO thread until the call emits its single
                            // response.
                            NS.get(UI::class.java).getTopicMomentList(req).blockingSingle()
                        } else {
                            if (isNewUser()) {
                                NS.get(UI::class.java).getMomentListForNewUser(req).blockingSingle()
                            } else {
                                req.isRecommand = 1
                                NS.get(UI::class.java).getMomentList(req).blockingSingle()
                            }
                        }
                        // Updating both lets the next loop pass and a later load-more continue
                        // from here.
                        seed = response.lSeed
                        req.lSeed = response.lSeed
                        val list = response.lists
                        cacheResult.addAll(response.lists)
                        listResult.addAll(list)
                        KLog.info(
                            "MomentViewModel",
                            "list size is ${list.size}"
                        )
                        KLog.info(
                            "MomentViewModel",
                            "listResult size is ${listResult.size}"
                        )
                    } while (
                        listResult.size < 10 && seed != -2L
                    )
                    KLog.info(
                        "MomentViewModel",
                        "cacheResult size is ${cacheResult.size}"
                    )
                }
                withContext(Dispatchers.Main) {
                    KLog.info(
                        "MomentViewModel",
                        "result size is ${listResult.size},lSeed is $seed"
                    )
                    if (!isLoadMore) {
                        // The old list is cleared only after a successful fetch, so a failed
                        // refresh keeps it.
                        clearCache()
                        moments.addAll(convertMoments(listResult, isSortByTime()))
                        loadState.value = 3
                    } else {
                        if (listResult.isEmpty()) {
                            loadState.value = 6
                        } else {
                            moments.addAll(convertMoments(listResult, isSortByTime()))
                            loadState.value = 5
                        }
                    }
                }
            }
            // The moments list is left unchanged here; a failed load-more reports 5, the same code
            // as a successful one.
            onError = {
                KLog.error("MomentViewModel", "fetch moment list error +${it}")
                if (isLoadMore) {
                    loadState.value = 5
                } else {
                    loadState.value = 7
                }
            }
        }
    }
}
