/*
 * Loads pages of moments for one theme tab into the shared list view model, paging by a seed that
 * the server returns. When a page is requested, computeNextSeed sends a theme query with the
 * caller's seed, converts each returned moment to a MomentItemBean and appends it to the supplied
 * list. themeId, tabId and refresh are read on every request, so they must be set before loading
 * starts.
 */
package com.dallevex.top.theme.viewmodel

import android.app.Application
import com.duowan.topplayer.QueryMomentByThemeReq
import com.duowan.topplayer.QueryMomentByThemeRsp
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseListViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.user.UserManager
import java.util.ArrayList

class ThemeMomentList(application: Application) : BaseListViewModel<MomentItemBean>(application) {
    var themeId: Long = 0L
    var tabId: Long = 0L
    var refresh: Boolean = false

    /**
     * Items with the same momentId get the same key, and shouldDeduplicate reports true.
     */
    override fun getItemKey(data: MomentItemBean): String {
        return data.momentId
    }

    /**
     * Fills listResult in place and returns rsp.seed as the next page's seed; blockingSingle holds
     * the calling thread until the reply arrives.
     */
    override fun computeNextSeed(seed: Long, listResult: ArrayList<MomentItemBean>): Long {
        val req = QueryMomentByThemeReq()
        req.tId = UserManager.getInstance().userId
        req.seq = System.currentTimeMillis().toString()
        req.themeId = themeId
        req.tabId = tabId
        req.seed = seed
        req.isRecommand = if (refresh) 1 else 0

        KLog.info(TAG, "getMomentListByTheme req is $req")
        val rsp = NS.get(UI::class.java).getMomentListByTheme(req).blockingSingle() as QueryMomentByThemeRsp
        KLog.info(TAG, "rsp is $rsp")
        val lists = rsp.lists.map {
            MomentMapper.toMoment(it)
        }.onEach {
            // Each mapped item has its themeInfo cleared before being added.
            it.themeInfo = null
        }
        listResult.addAll(lists)
        return rsp.seed
    }

    override fun shouldDeduplicate(): Boolean {
        return true
    }

    companion object {
        const val TAG = "ThemeMomentListVM"
    }
}
