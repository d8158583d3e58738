/*
 * Loads pages of themes, either for a tag or as recommendations, from the UI service and publishes
 * the merged list through themeList. Each call builds its request from the current seed and runs
 * it on the IO dispatcher, blocking there for one response. Back on the launching scope it stores
 * the returned seed and copies the old list unless refreshing. It then appends the new items,
 * keeping only needMom == 1 items when momOnly is set. Both loaders read and write the same seed,
 * and a failure sets loadError to the call's refresh flag.
 */
package com.dallevex.top.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetRecThemePageReq
import com.duowan.topplayer.GetThemePageReq
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeListFragmentVM : ViewModel() {
    val themeList = MutableLiveData<ArrayList<ThemeInfo>>()
    val loadError = MutableLiveData<Boolean>()
    /**
     * Paging cursor sent with each request and replaced by the seed in each successful response;
     * both loaders share it, and a refresh resets it to 0 before the request is built.
     */
    var seed: Long = 0

    /**
     * When true, only response items with needMom == 1 are added; items already in the list are
     * carried over without being filtered again.
     */
    var momOnly: Boolean = false

    companion object {
        private const val TAG = "ThemeListFragmentVM"
    }

    fun getThemeByTag(parentTagId: Long, tagId: Long, enableSub: Int, refresh: Boolean) {
        if (refresh) {
            seed = 0
        }
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    NS.get(UI::class.java).getThemeByPage(GetThemePageReq().apply {
                        tId = UserManager.getInstance().userId
                        this.tagId = tagId
                        // The parent id is sent as 0 when it equals the tag itself, so parentTagId
                        // 5 with tagId 5 sends 0, while parentTagId 2 with tagId 5 sends 2.
                        parentId = if (parentTagId == tagId) 0 else parentTagId
                        this.enableSub = enableSub
                        seq = System.currentTimeMillis().toString()
                        seed = this@ThemeListFragmentVM.seed
                    }).blockingSingle()
                }
                seed = rsp.seed
                val ret = arrayListOf<ThemeInfo>()
                if (!refresh) {
                    // When loading more, the current items are copied into a new list before the
                    // page is appended, so observers always receive a new ArrayList with the new
                    // page after the old items.
                    this@ThemeListFragmentVM.themeList.value?.apply {
                        if (isNotEmpty()) {
                            ret.addAll(this)
                        }
                    }
                }

                if (momOnly) {
                    // For example, a response of three themes with needMom 1, 0, 1 adds two of
                    // them.
                    rsp.list.forEach {
                        if (it.needMom == 1) {
                            ret.add(it)
                        }
                    }
                } else {
                    ret.addAll(rsp.list)
                }
                themeList.value = ret
            }
            // Posting the refresh flag lets observers tell a failed first page (true) from a
            // failed next page (false); seed and themeList keep their previous values.
            onError = {
                KLog.error(TAG, "getThemeByTag", it)
                loadError.value = refresh
            }
        }
    }

    /**
     * Follows the same seed, merge and filter steps as getThemeByTag, but its request carries no
     * parent tag or enableSub.
     */
    fun getRecThemeByPage(tagId: Long, refresh: Boolean) {
        if (refresh) {
            seed = 0
        }
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    NS.get(UI::class.java).getRecThemeByPage(GetRecThemePageReq().apply {
                        tId = UserManager.getInstance().userId
                        this.tagId = tagId
                        seed = this@ThemeListFragmentVM.seed
                        seq = System.currentTimeMillis().toString()
                    }).blockingSingle()
                }
                seed = rsp.seed
                val ret = arrayListOf<ThemeInfo>()
                if (!refresh) {
                    this@ThemeListFragmentVM.themeList.value?.apply {
                        if (isNotEmpty()) {
                            ret.addAll(this)
                        }
                    }
                }
                if (momOnly) {
                    rsp.list.forEach {
                        if (it.needMom == 1) {
                            ret.add(it)
                        }
                    }
                } else {
                    ret.addAll(rsp.list)
                }
                themeList.value = ret
            }
            onError = {
                KLog.error(TAG, "getRecThemeByTag", it)
                loadError.value = refresh
            }
        }
    }
}
