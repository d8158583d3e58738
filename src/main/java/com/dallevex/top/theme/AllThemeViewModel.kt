/*
 * Fetches the current user's followed themes and subscribes or unsubscribes them, keeping the
 * shared ThemeRelationHolder in step with each server answer. Each method starts a coroutine on
 * viewModelScope through safeLaunch and makes a blocking request on the IO dispatcher. Its block
 * then updates the holder, shows a toast and sets a result LiveData. The follow list is fetched in
 * pages through the seed field, which each response replaces.
 */
package com.dallevex.top.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetUserFollowThemeReq
import com.duowan.topplayer.ThemeAndFollowersInfo
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.SubThemeReq
import com.duowan.topplayer.UnSubThemeReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllThemeViewModel : ViewModel() {

    var loaded = false

    /**
     * Cursor sent with each follow-list request: a refresh resets it to 0, and every successful
     * response overwrites it with the server's value.
     */
    var seed = 0L
    val seedLiveData: MutableLiveData<Long> = MutableLiveData()

    /**
     * Set to true once subTheme's request and holder updates finish, false from its onError
     * branch.
     */
    val subscribeResult: MutableLiveData<Boolean> = MutableLiveData()
    val unsubscribeResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * With refresh the response list replaces the followed themes; otherwise it is appended, so 10
     * held items plus 5 returned gives 15.
     */
    fun getSubscribeTheme(refresh:Boolean) {
        if (refresh){
            seed = 0L
        }
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val req = GetUserFollowThemeReq().also {
                        it.tId = UserManager.getInstance().userId
                        it.seq = UUID.randomUUID().toString()
                        it.seed = seed
                    }
                    // blockingSingle waits on the IO thread for the one response, and a failed
                    // request is thrown here.
                    NS.get(UI::class.java).getUserFollowTheme(req).blockingSingle()
                }
                seed = rsp.seed
                ThemeRelationHolder.followedThemesLive.value = if (refresh){
                    rsp.list
                }else{
                    ArrayList<ThemeAndFollowersInfo>().also {
                        // Existing items are copied only when the list is non-null and non-empty,
                        // so a null value starts a fresh list instead of failing on the non-null
                        // assertion.
                        if (!ThemeRelationHolder.followedThemesLive.value.isNullOrEmpty()){
                            it.addAll(ThemeRelationHolder.followedThemesLive.value!!)
                        }
                            it.addAll(rsp.list)
                    }
                }
            }
            onError = {
                KLog.info(TAG, "getSubscribeTheme", it)
            }
        }
    }

    fun subTheme(themeInfo: ThemeInfo) {
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val req = SubThemeReq().also {
                        it.tId = UserManager.getInstance().userId
                        it.themeId = themeInfo.id
                        // Unlike the follow-list request, this seq is a millisecond timestamp
                        // rather than a random UUID.
                        it.seq = System.currentTimeMillis().toString()
                    }
                    NS.get(UI::class.java).subTheme(req).blockingSingle()
                }
                ThemeRelationHolder.addFollowedTheme(themeInfo)
                val newInfo = ThemeInfo().apply {
                    this.relation = 1
                    this.id = themeInfo.id
                    // Derived from the caller's count, not the server's, so a passed-in 41 becomes
                    // 42.
                    this.subQty = themeInfo.subQty + 1
                    // 订阅数+1
                }
                ThemeRelationHolder.updateRelation(newInfo)
                ToastUtils.showToast("订阅成功")
                subscribeResult.value = true
            }
            onError = {
                subscribeResult.value = false
                KLog.error(TAG, "subTheme", it)
                ToastUtils.showToast("订阅失败")
            }
        }
    }

    /**
     * Mirrors subTheme: after success it removes the theme by id and pushes relation 0 with the
     * count lowered by one, e.g. 42 becomes 41.
     */
    fun unSubTheme(themeInfo: ThemeInfo) {
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val req = UnSubThemeReq().also {
                        it.tId = UserManager.getInstance().userId
                        it.themeId = themeInfo.id
                        it.seq = System.currentTimeMillis().toString()
                    }
                    NS.get(UI::class.java).unsubTheme(req).blockingSingle()
                }
                ThemeRelationHolder.removeFollowedTheme(themeInfo.id)
                val newInfo = ThemeInfo().apply {
                    this.relation = 0
                    this.id = themeInfo.id
                    this.subQty = themeInfo.subQty - 1
                    // 订阅数-1
                }
                ThemeRelationHolder.updateRelation(newInfo)
                ToastUtils.showToast("已取消订阅")
                unsubscribeResult.value = true
            }
            // Sets false before logging and the toast, so observers see the failure even when no
            // toast appears.
            onError = {
                unsubscribeResult.value = false
                KLog.error(TAG, "unSubTheme", it)
                ToastUtils.showToast("操作失败")
            }
        }
    }

    companion object {
        const val TAG = "AllThemeActivityVM"
    }

}
