/*
 * Fetches the per-channel app configuration for the splash screen and publishes it, or an empty
 * fallback, through apkConfigLiveData. The request runs on the IO dispatcher and is padded to last
 * at least one second, while a separate four-second timer posts an empty config whatever the
 * outcome. The splash acts on whichever value lands first.
 */
package com.dallevex.top

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.ApkConfigInfo
import com.duowan.topplayer.GetApkConfigRsp
import com.duowan.topplayer.GetApkCongigReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.env.TopEnv
import com.dallevex.top.storage.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : ViewModel() {

    companion object {

    }

    val apkConfigLiveData = MutableLiveData<ApkConfigInfo>()

    fun requestApkConfig(channel: String) {
        viewModelScope.safeLaunch {
            block = {
                val startTime = System.currentTimeMillis()
                val rsp = withContext(Dispatchers.IO) {
                    val ui = NS.get(UI::class.java)
                    // The request carries the current time as its sequence string, the channel as
                    // apkSuffix and a version chosen by TopEnv.isOfficial.
                    val req = GetApkCongigReq().apply {
                        seq = System.currentTimeMillis().toString()
                        apkSuffix = channel
                        apkVersion = if (TopEnv.isOfficial()) {
                            "1.4.6"
                        } else {
                            "1.4.1-SNAPSHOT"
                        }
                    }
                    val config = ui.getApkConfig(req).blockingSingle() as GetApkConfigRsp
                    // A non-empty locateSecId is stored as a long under defaultTagByChannel; an
                    // empty one leaves any earlier value in place.
                    if (config.apkConfig.locateSecId.length > 0) {
                        MmkvStore.getInstance().putLong("defaultTagByChannel", config.apkConfig.locateSecId.toLong())
                    }
                    // pad the request so that it takes at least one second
                    val duration = 1000L - (System.currentTimeMillis() - startTime)
                    KLog.info("SplashViewModel", "duration: $duration")
                    if (duration > 0) {
                        delay(duration)
                    }
                    config
                }
                apkConfigLiveData.value = rsp.apkConfig
            }

            // On failure the error is logged and an empty ApkConfigInfo is set, so the splash
            // still gets a value to route on.
            onError = {
                KLog.error("SplashViewModel", "get App config", it)
                apkConfigLiveData.value = ApkConfigInfo()
            }
        }
    }

    fun startTimeOutCounter() {
        // Runs on the IO dispatcher, hence postValue; it is cancelled only when viewModelScope is
        // cleared, so it fires after four seconds even when the config already arrived.
        viewModelScope.launch(Dispatchers.IO) {
            delay(4000)
            apkConfigLiveData.postValue(ApkConfigInfo())
            KLog.error("SplashViewModel", "getApkConfig time out")
        }
    }
}
