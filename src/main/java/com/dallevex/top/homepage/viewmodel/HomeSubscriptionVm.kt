/*
 * Fetches the themes the current user follows and publishes them to followThemes and to
 * ThemeRelationHolder. fetchUserFollowTheme runs the blocking request on the IO dispatcher and
 * collects every returned theme id. It then drops deleted or disabled themes, sorts by unread
 * state and switches to Main to post the results. On error, both LiveData values become null,
 * while the holder still gets whatever ids and list were gathered before the failure.
 */
package com.dallevex.top.homepage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetUserFollowThemeReq
import com.duowan.topplayer.ThemeAndFollowersInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.theme.ThemeRelationHolder
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeSubscriptionVm : ViewModel() {

    val followThemes = MutableLiveData<ArrayList<ThemeAndFollowersInfo>>()

    fun fetchUserFollowTheme() {
        val req = GetUserFollowThemeReq()
        req.tId = UserManager.getInstance().getUserId()
        req.seq = System.currentTimeMillis().toString()
        // Declared var because the filter step swaps in a new list. Both the block and onError
        // read this variable, not a fixed list.
        var listResult = arrayListOf<ThemeAndFollowersInfo>()
        // Filled before filtering, so ids of deleted or disabled followed themes still reach
        // replaceFollowedThemeIds.
        val setRelation = hashSetOf<Long>()

        viewModelScope.safeLaunch {
            block = {
                withContext(Dispatchers.IO) {
                    val rsp = NS.get(UI::class.java).getUserFollowTheme(req).blockingSingle()
                    listResult.addAll(rsp.list)
                    listResult.forEach {
                        setRelation.add(
                            it.theme.id
                        )
                        KLog.info(TAG, "relation set " + it.theme.id)
                    }
                    listResult = listResult.filter {
                        // Keeps a theme only when isDeleted is not 1 and isEnable is exactly 1.
                        // For example, isDeleted 0 with isEnable 0 is dropped.
                        !(it.theme.isDeleted == 1 || it.theme.isEnable != 1)
                    }.toCollection(ArrayList())
                    listResult.sortWith(UnreadComparator())

                }
                withContext(Dispatchers.Main) {
                    // Assigning LiveData.value must happen on the main thread, hence the switch to
                    // Dispatchers.Main before these assignments.
                    ThemeRelationHolder.followedThemesLive.value = listResult
                    followThemes.value = listResult
                    ThemeRelationHolder.replaceFollowedThemeIds(setRelation)
                    ThemeRelationHolder.setFollowedThemes(listResult)
                }
            }

            onError = {
                ThemeRelationHolder.followedThemesLive.value = null
                followThemes.value = null
                ThemeRelationHolder.replaceFollowedThemeIds(setRelation)
                ThemeRelationHolder.setFollowedThemes(listResult)
                KLog.error(TAG, "fetchUserFollowTheme  list error +$it")
            }

        }
    }

    /**
     * False before any fetch has published, after an error set the value to null, or when the
     * filtered list is empty.
     */
    fun hasFollowThemes(): Boolean {
        return followThemes.value?.isNotEmpty() == true
    }
    private class UnreadComparator : Comparator<ThemeAndFollowersInfo> {
        /**
         * The arguments are swapped in compareValues, so larger hasUnRead values sort first.
         * sortWith is stable, so ties keep the response order.
         */
        override fun compare(o: ThemeAndFollowersInfo, o1: ThemeAndFollowersInfo): Int {
            return compareValues(o1.themeFollower.hasUnRead, o.themeFollower.hasUnRead)
        }
    }

    companion object {
        private const val TAG = "HomeSubscriptionVM"
    }
}
