/*
 * Builds pages of recommended themes, each paired with up to three of its moments. A call sends
 * the seed and blocks for the response. It turns each non-null entry that has themeInfo into a
 * HomeSubscriptionBean, appends it, and then returns the response seed. Beans are keyed by
 * themeId, and other item types get null.
 */
package com.dallevex.top.homepage.viewmodel

import android.app.Application
import com.duowan.topplayer.GetThemeAndMomentPageReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseListViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.homepage.bean.HomeSubscriptionBean
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.user.UserManager

class HomeSubscriptionRecommendVm(application: Application) : BaseListViewModel<Any>(application) {

    override fun shouldDeduplicate() = true

    override fun getItemKey(data: Any): String? {
        return if (data is HomeSubscriptionBean) {
            data.themeId.toString()
        } else {
            null
        }
    }

    override fun computeNextSeed(lSeed: Long, listResult: ArrayList<Any>): Long {
        val req = GetThemeAndMomentPageReq()
        req.tId = UserManager.getInstance().getUserId()
        req.seq = System.currentTimeMillis().toString()
        req.seed = lSeed
        KLog.info(TAG, "getThemeAndMomentByPage req is $req")
        val rsp = NS.get(UI::class.java).getThemeAndMomentByPage(req).blockingSingle()
        KLog.info(TAG, "getThemeAndMomentByPage rsp is $rsp")
        rsp.list.forEach {
            if (it != null) {
                val moments = arrayListOf<MomentItemBean>()
                //显示三条瞬间
                for (i in 0..2) {
                    // getOrNull returns null past the end, so for a theme with two moments indexes
                    // 0 and 1 are mapped and 2 is skipped. Null entries inside the list are
                    // skipped the same way.
                    val momentItemBean = it.momentList.getOrNull(i)
                    if (momentItemBean != null) {
                        moments.add(MomentMapper.toMoment(momentItemBean))
                    }
                }
                val themeInfo = it.themeInfo
                // An entry without themeInfo is dropped entirely, even though its moments were
                // already mapped.
                if (themeInfo != null) {
                    // subQty is passed as text, and relation becomes a flag that is true only when
                    // it equals 1.
                    listResult.add(
                        HomeSubscriptionBean(
                            themeInfo.id,
                            themeInfo.avatarUrl,
                            themeInfo.themeName,
                            themeInfo.subQty.toString(),
                            themeInfo.relation == 1,
                            moments,
                            themeInfo
                        )
                    )
                }
            }

        }
        return rsp.seed
    }
    companion object {
        private const val TAG = "HomeSubscriptionRecommendVM"
    }
}
