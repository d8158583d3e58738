/*
 * Pages through moments from accounts the current user follows. Each call sends the seed, blocks
 * for the response, maps every returned entry through MomentMapper.toMoment into the caller's list
 * and returns the response seed. Moments are keyed by momentId, and any other item type gets a
 * null key.
 */
package com.dallevex.top.homepage.viewmodel

import android.app.Application
import com.duowan.topplayer.GetUserFollowMomentReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseListViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.user.UserManager

class HomeSubMomentListVm(application: Application) : BaseListViewModel<Any>(application) {

    override fun shouldDeduplicate() = true

    override fun getItemKey(data: Any): String? {
        return if (data is MomentItemBean) {
            data.momentId
        } else {
            null
        }
    }

    override fun computeNextSeed(lSeed: Long, listResult: ArrayList<Any>): Long {
        val req = GetUserFollowMomentReq()
        req.tId = UserManager.getInstance().getUserId()
        req.seed = lSeed
        req.seq = System.currentTimeMillis().toString()
        KLog.info(TAG, "getUserFollowMoment req is $req")
        val rsp = NS.get(UI::class.java).getUserFollowMoment(req).blockingSingle()
        KLog.info(TAG, "getUserFollowMoment rsp size is ${rsp.list.size}")
        // Every entry is appended without filtering. An empty list adds nothing but still returns
        // the response seed.
        rsp.list.forEach {
            val moment = MomentMapper.toMoment(it)
            listResult.add(moment)
        }
        return rsp.seed
    }

    companion object {
        private const val TAG = "HomeSubMomentListVM"
    }
}
