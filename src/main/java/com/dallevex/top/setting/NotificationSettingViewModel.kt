/*
 * Holds a user's push-notification settings and keeps them in step with a remote service.
 * getPushConfig fetches the config on the IO dispatcher and publishes it through
 * configInfoLiveData. Each setter changes one field of that loaded object, republishes it and
 * sends the whole object back through updatePushConfig. Setters do nothing until a fetch has
 * stored a value, so getPushConfig must run first.
 */
package com.dallevex.top.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetPushConfigReq
import com.duowan.topplayer.MessageUserConfigInfo
import com.duowan.topplayer.UpdatePushConfigReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationSettingViewModel : ViewModel() {
    /**
     * The setters all mutate this one shared config object in place rather than copying it.
     */
    private val configInfoLiveData = MutableLiveData<MessageUserConfigInfo>()

    fun getConfigInfo() = configInfoLiveData

    fun getPushConfig() {
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val req = GetPushConfigReq().apply {
                        tId = UserManager.getInstance().userId
                        // The sequence id is the current time in milliseconds as a string, such as
                        // "1700000000000".
                        seq = System.currentTimeMillis().toString()
                    }
                    // blockingSingle blocks the calling thread, which is why the request runs
                    // inside withContext(Dispatchers.IO).
                    NS.get(UI::class.java).getPushUserConfig(req).blockingSingle()
                }
                configInfoLiveData.value = rsp.config
            }
            onError = {
                KLog.error(TAG, "getPushConfig", it)
            }
        }
    }

    fun updatePushConfig(configInfo: MessageUserConfigInfo) {
        viewModelScope.safeLaunch {
            block = {
                withContext(Dispatchers.IO) {
                    val req = UpdatePushConfigReq().apply {
                        tId = UserManager.getInstance().userId
                        config = configInfo
                        seq = System.currentTimeMillis().toString()
                    }
                    NS.get(UI::class.java).updatePushUserConfig(req).blockingSingle()
                }
            }
            // A failed update is logged and the config is reloaded from the server.
            onError = {
                KLog.error(TAG, "updatePushConfig", it)
                getPushConfig()
            }
        }
    }

    fun setLikeConfig(likeConfig: Int) {
        // The value is null until the first fetch succeeds, so a setter called before then is
        // silently dropped.
        configInfoLiveData.value?.apply {
            this.likeConfig = likeConfig
            // Assigning the same instance again is what tells observers about the in-place change.
            configInfoLiveData.value = this
            updatePushConfig(this)
        }
    }

    fun setCommentConfig(commentConfig: Int) {
        configInfoLiveData.value?.apply {
            this.commentConfig = commentConfig
            configInfoLiveData.value = this
            updatePushConfig(this)
        }
    }

    fun setFollowConfig(followConfig: Int) {
        configInfoLiveData.value?.apply {
            this.followConfig = followConfig
            configInfoLiveData.value = this
            updatePushConfig(this)
        }
    }

    fun setOfficialConfig(officialConfig: Int) {
        configInfoLiveData.value?.apply {
            this.officialConfig = officialConfig
            configInfoLiveData.value = this
            updatePushConfig(this)
        }
    }

    companion object {
        private const val TAG = "NotificationSettingVM"
    }
}
