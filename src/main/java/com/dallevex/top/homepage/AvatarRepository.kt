/*
 * Supplies default avatar URLs: the first call loads them from the remote UI service and caches
 * them in memory, and later calls sample from that cache without a network request. Both paths end
 * in pickRandom, so callers get at most the requested count.
 */
package com.dallevex.top.homepage

import com.duowan.topplayer.GetUserDefaultAvatarReq
import com.duowan.topplayer.GetUserDefaultAvatarRsp
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.RxUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.top.user.UserManager
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

object AvatarRepository {
    /**
     * Filled only by AvatarUrlExtractor; while it stays empty, getAvatars fetches again.
     */
    private val cachedUrls = ArrayList<String>()

    private fun fetchAvatar(): Observable<ArrayList<String>> {
        val request = GetUserDefaultAvatarReq().also {
            it.tId = UserManager.getInstance().userId
            it.seq = System.currentTimeMillis().toString()
        }
        return NS.get(UI::class.java).getDefaultAvatarUrl(request)
                .compose(RxUtils.newTransformer())
                .map(AvatarUrlExtractor)
    }

    fun getAvatars(num: Int): Observable<ArrayList<String>> {
        if (cachedUrls.isEmpty()) {
            return fetchAvatar().map(RandomAvatarPicker(num))
        } else {
            // The subject already holds the sample when returned, so a subscriber gets it at once;
            // it never completes.
            val subject = BehaviorSubject.create<ArrayList<String>>()
            subject.onNext(pickRandom(cachedUrls, num))
            return subject
        }
    }

    private object AvatarUrlExtractor: Function<GetUserDefaultAvatarRsp, ArrayList<String>> {

        /**
         * 返回的是默认头像列表url
         */
        override fun apply(t: GetUserDefaultAvatarRsp): ArrayList<String> {
            cachedUrls.addAll(t.urls)
            return t.urls
        }
    }

    private class RandomAvatarPicker(private val count: Int) : Function<ArrayList<String>, ArrayList<String>> {
        override fun apply(urls: ArrayList<String>): ArrayList<String> {
            return pickRandom(urls, count)
        }
    }

    private fun pickRandom(list: ArrayList<String>, count: Int): ArrayList<String> {
        if (list.size <= count) {
            // With no more than count items the whole list comes back as a shallow copy, e.g. 4
            // URLs and count 6 yield those 4.
            return list.clone() as ArrayList<String>
        }
        val result = ArrayList<String>()

        // Draws with replacement: with 10 URLs a random value of 0.55 gives index 5, and the same
        // URL may appear more than once.
        for (i in 0 until count) {
            val index = (Math.random() * list.size).toInt()
            result.add(list[index])
        }

        return result
    }


}
