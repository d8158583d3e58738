/*
 * Sends a user-group update from a process-wide singleton, without any UI feedback. The Holder
 * object delays building the instance until getInstance() first touches it. updateUserGroup
 * launches in GlobalScope, so the request is not tied to any screen, and the request itself
 * matches the view model's update.
 */
package com.dallevex.top.s10

import com.duowan.topplayer.UpdateUserDetailReq
import com.duowan.topplayer.UserDetailInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

class S10UserGroupManager private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): S10UserGroupManager {
            return Holder.instance
        }
    }

    /**
     * The JVM initializes this nested object lazily and only once, so concurrent first calls share
     * one instance.
     */
    private object Holder {
        val instance = S10UserGroupManager()
    }

    fun updateUserGroup(s10UserGroupId: Int) {
        // GlobalScope belongs to no lifecycle, so nothing cancels this job when the caller goes
        // away.
        GlobalScope.safeLaunch {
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

            }

            // Failures are only logged, and the caller never learns whether the update landed.
            onError = {
                KLog.error("S10UserGroupManager", "updateUserDetail", it)
            }
        }
    }
}
