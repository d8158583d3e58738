/*
 * Keeps a growing list of moments for one theme tab, paging by a server seed. Each load runs the
 * blocking query on the IO dispatcher and stores the returned seed. It then publishes either the
 * fresh page alone (refresh) or the old list plus the page to momentList. A failure is logged, and
 * the refresh flag is posted to refreshFailed so an observer can tell a failed reload from a
 * failed load-more.
 */
package com.dallevex.top.theme.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.QueryMomentByThemeReq
import com.duowan.topplayer.QueryMomentByThemeRsp
import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class ThemeRankFragmentViewModel : ViewModel() {
    val momentList = MutableLiveData<ArrayList<TopMomentInfo>>()
    val refreshFailed = MutableLiveData<Boolean>()

    /**
     * Paging cursor: reset to 0 on refresh and replaced by rsp.seed only after a reply arrives, so
     * a failed call leaves it unchanged for the next attempt.
     */
    var seed: Long = 0L

    fun loadMomentList(themeId: Long, tabId: Long, refresh: Boolean) {
        if (refresh) {
            seed = 0L
        }
        viewModelScope.safeLaunch {
            block = {
                KLog.info(TAG, "getMomentListByTheme tabId: $tabId refresh: $refresh")

                val rsp = withContext(Dispatchers.IO) {
                    val req = QueryMomentByThemeReq()
                    req.tId = UserManager.getInstance().userId
                    req.tabId = tabId
                    req.themeId = themeId
                    // The seed is read here when the IO block runs, not when loadMomentList was
                    // called.
                    req.seed = seed
                    req.seq = System.currentTimeMillis().toString()
                    NS.get(UI::class.java).getMomentListByTheme(req).blockingSingle() as QueryMomentByThemeRsp
                }
                seed = rsp.seed

                val list = ArrayList<TopMomentInfo>()
                if (!refresh) {
                    // A new ArrayList is built rather than adding to the held one: 10 held items
                    // plus 5 returned give 15, while a refresh shows only the 5.
                    momentList.value?.let {
                        list.addAll(it)
                    }
                }
                list.addAll(rsp.lists)
                momentList.value = list
            }
            onError = {
                KLog.error(TAG, "getMomentListByTheme", it)
                refreshFailed.postValue(refresh)
            }
        }
    }

    companion object {
        const val TAG = "ThemeRankFragmentVM"
    }
}
