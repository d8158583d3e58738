/*
 * Fetches a theme's details and its tab list through two independent calls that may be made in any
 * order. Each call builds a request with the current user id, the theme id and a millisecond
 * timestamp as seq. It runs the blocking query on the IO dispatcher and, after returning from
 * withContext, sets the matching LiveData. Failures are only logged, so each LiveData keeps
 * whatever value it last held.
 */
package com.dallevex.top.theme.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetThemeInfoReq
import com.duowan.topplayer.GetThemeInfoRsp
import com.duowan.topplayer.GetThemeTabInfoReq
import com.duowan.topplayer.GetThemeTabInfoRsp
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.ThemeTabInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeRankViewModel : ViewModel() {

    /**
     * Holds the latest theme returned by fetchThemeInfo and stays unset until a call succeeds.
     */
    val themeInfo = MutableLiveData<ThemeInfo>()
    /**
     * Holds the latest tab list returned by fetchThemeTabInfo and stays unset until a call
     * succeeds.
     */
    val themeTabInfos = MutableLiveData<ArrayList<ThemeTabInfo>>()

    fun fetchThemeInfo(themeId: Long) {
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val req = GetThemeInfoReq()
                    req.tId = UserManager.getInstance().userId
                    req.themeId = themeId
                    req.seq = System.currentTimeMillis().toString()

                    return@withContext NS.get(UI::class.java).getThemeInfo(req).blockingSingle() as GetThemeInfoRsp
                }
                themeInfo.value = rsp.themeInfo
            }
            onError = {
                KLog.error(TAG, "getThemeInfo", it)
            }
        }
    }

    /**
     * Same steps as fetchThemeInfo, but this publishes rsp.themeTabInfo to themeTabInfos,
     * replacing any earlier list.
     */
    fun fetchThemeTabInfo(themeId: Long) {
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val req = GetThemeTabInfoReq()
                    req.tId = UserManager.getInstance().userId
                    req.themeId = themeId
                    req.seq = System.currentTimeMillis().toString()

                    return@withContext NS.get(UI::class.java).getThemeTabInfo(req).blockingSingle() as GetThemeTabInfoRsp
                }
                themeTabInfos.value = rsp.themeTabInfo
            }
            onError = {
                KLog.error(TAG, "getThemeInfo", it)
            }
        }
    }

    companion object {
        const val TAG = "ThemeRankActivityVM"
    }
}
