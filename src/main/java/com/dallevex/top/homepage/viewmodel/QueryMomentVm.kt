/*
 * Pages moments for a tag. Each call sends tagId, tagLevel, the recommendOnly flag and the seed,
 * then blocks for the response. The mapped moments are appended with time cleared and a position
 * assigned, and the response lSeed is returned. MomentItemBean items are keyed by momentId, and
 * other types fall back to the base class key.
 */
package com.dallevex.top.homepage.viewmodel

import android.app.Application
import com.duowan.topplayer.QueryMomentReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseListViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.user.UserManager

class QueryMomentVm(application: Application) : BaseListViewModel<Any>(application) {

    override fun shouldDeduplicate() = true

    //标签id
    var tagId: Long = -1L

    var tagLevel: Int = 0

    /**
     * Sent as isRecommand, 1 when true and 0 otherwise.
     */
    var recommendOnly = false

    override fun getItemKey(data: Any): String? {
        return if (data is MomentItemBean) {
            data.momentId
        } else {
            super.getItemKey(data)
        }
    }

    override fun computeNextSeed(lSeed: Long, listResult: ArrayList<Any>): Long {
        val req = QueryMomentReq()
        req.tId = UserManager.getInstance().getUserId()
        req.lTagId = tagId
        req.lTagLevel = tagLevel
        req.momState = 0
        req.seq = System.currentTimeMillis().toString()
        req.hotOrder = 0

        req.lSeed = lSeed
        req.isRecommand = if (recommendOnly) 1 else 0
        val rsp = NS.get(UI::class.java).getMomentList(req).blockingSingle()
        val moments = ArrayList<MomentItemBean>()
        rsp.lists.forEachIndexed { index, data ->
            val moment = MomentMapper.toMoment(data)
            moment.time = 0L
            // Position is the seed plus the index within this page, so with seed 20 the third
            // moment gets position 22.
            moment.position = index + lSeed

            moments.add(moment)
        }
        listResult.addAll(moments)
        return rsp.lSeed
    }

}
