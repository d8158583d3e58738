/*
 * Fetches and updates the current user's group through the UI service and exposes the results as
 * LiveData for a screen to observe. Both methods launch in viewModelScope and run a blocking
 * request on the IO dispatcher. They then publish the outcome: userGroup gets the fetched group,
 * or 0 on error, and updateSuccess gets true or false.
 */
package com.dallevex.top.s10

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetUserDetailReq
import com.duowan.topplayer.UpdateUserDetailReq
import com.duowan.topplayer.UserDetailInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class S10FirstViewModel : ViewModel() {
    companion object{
    }

    private val userGroupLiveData = MutableLiveData<Int>()
    private val updateSuccessLiveData = MutableLiveData<Boolean>()

    /**
     * The getter returns the mutable object itself, so code outside this class can also write to
     * it.
     */
    val userGroup: MutableLiveData<Int>
        get() = userGroupLiveData
    val updateSuccess: MutableLiveData<Boolean>
        get() = updateSuccessLiveData


    fun getPushConfig() {
        viewModelScope.safeLaunch {
            // withContext moves the call to IO because blockingSingle blocks its thread until one
            // response arrives. Control then comes back to viewModelScope's main dispatcher, which
            // is why value is assigned directly.
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val ui = NS.get(UI::class.java)
                    val req = GetUserDetailReq()
                    req.tId = UserManager.getInstance().userId
                    // seq is the current millisecond clock as text, so two requests made in the
                    // same millisecond share the same value.
                    req.seq = System.currentTimeMillis().toString()
                    ui.getUserDetail(req).blockingSingle()
                }
                userGroupLiveData.value = rsp.detail.userGroup
            }

            // A failed fetch publishes 0, so observers cannot tell an error apart from a real
            // group of 0.
            onError = {
                KLog.error("S10FirstViewModel", "getUserDetail", it)
                userGroupLiveData.value = 0
            }
        }
    }

    /**
     * Only userGroup is filled on the new UserDetailInfo, and the response is never read; success
     * means only that no error reached onError.
     */
    fun updateUserDetail(s10UserGroupId: Int) {
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val ui = NS.get(UI::class.java)
                    val req = UpdateUserDetailReq()
                    val info = UserDetailInfo();
                    info.userGroup = s10UserGroupId
                    req.detail = info
                    req.tId = UserManager.getInstance().userId
                    req.seq = System.currentTimeMillis().toString()
                    ui.updateUserDetail(req).blockingSingle()
                }
                updateSuccessLiveData.value = true
            }

            onError = {
                KLog.error("S10FirstViewModel", "updateUserDetail", it)
                updateSuccessLiveData.value = false
            }
        }
    }

}
