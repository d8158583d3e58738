/*
 * Starts the NS signal SDK with user login data, device fields and dynamic config gathered from
 * Warehouse and other SDK services. It also keeps the SDK's uid in step with
 * Warehouse.dependencyUid. init binds a uid observer first and then builds a HalConfigWrapper for
 * NSEasy.initNSSignal. Only after that call does the observer push uid changes to NSUserInfoApi.
 * GUIDs reported by the SDK are stored in Warehouse.guid.
 */
package com.dallevex.mtp.ns.wrapper.impl

import android.util.Log

import com.dallevex.hysignal.listener.GuidListener
import com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.furion.core.tools.StorageUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSEasy
import com.dallevex.mtp.hyns.api.NSUserInfoApi
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper
import com.dallevex.mtp.ns.wrapper.api.INSWrapper
import com.dallevex.mtp.ns.wrapper.api.NsInitDone
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.utils.bind.DependencyProperty
import com.dallevex.service.core.ManagedService

import java.io.File

class NSWrapper : ManagedService(), INSWrapper {

    /**
     * Set only after NSEasy.initNSSignal returns, and it decides whether the uid observer may call
     * into NS.
     */
    private var isInitNSWrapper = false
    private var mLocalUiD = 0L
    private val mDependencyGUID = Warehouse.dependencyGUID

    override fun init() {
        val dependencyUid = Warehouse.dependencyUid
        // The observer is bound before the initial uid is read, so a change made at any point
        // during init is either seen by the observer or caught by the check after initialization.
        dependencyUid.bind(object : DependencyProperty.Observer<Long> {
            override fun onPropChange(data: Long) {
                if (isInitNSWrapper) {
                    NS.get(NSUserInfoApi::class.java).updateUserInfo(NSUserInfoApi.NSUserInfo.Builder().setUid(data).build())
                } else {
                    // keep the uid until the ns sdk is initialized
                    mLocalUiD = data
                }
            }
        })
        val cachePath = File(StorageUtils.getCacheDir(Kernel.application), "HttpDnsCache").absolutePath
        val userInfoBuilder = NSUserInfoApi.NSUserInfo.Builder()
        // This uid goes into the init user info and is compared against the uid read again after
        // initialization.
        val initUid = dependencyUid.get()
        userInfoBuilder.setUid(initUid)
        val isLogin = Furion.getSDKService(IUDBWrapper::class.java).isLogin()
        userInfoBuilder.setLogin(isLogin)
        if (isLogin) {
            userInfoBuilder.setToken(Furion.getSDKService(IUDBWrapper::class.java).getLoginToken())
            userInfoBuilder.setTokenType(Furion.getSDKService(IUDBWrapper::class.java).getLoginTokenType())
        } else {
            // When not logged in, no token is set and a fixed token type of 10 is sent.
            userInfoBuilder.setTokenType(10)
        }
        // The copy lets the two hysignal keys be forced without touching the source map. If no
        // config is returned, the value stays null and neither key is added.
        var dynamicConfig = Furion.getSDKService(IDynamicConfigWrapper::class.java).getDynamicConfig()?.toMutableMap()
        dynamicConfig?.put("hysignal_quic_enable", "1")
        dynamicConfig?.put("ns.hysignal_ip_sort_strategy", "2")
        // The listener writes each reported GUID to Warehouse.guid, the same field that setGuid
        // sends during init.
        val halConfigWrapper = HalConfigWrapper.Builder(Kernel.application.applicationContext)
            .setGuidListener(object : GuidListener {
            override fun onGuid(guid: String) {
                Log.e(Kernel.TAG, "current gid is $guid")
                Warehouse.guid = guid
            }
        })
        val builder = halConfigWrapper.setUserInfo(userInfoBuilder.build())
        builder.setCacheDir(cachePath)
                .setAppSrc(Warehouse.appSrc)
                .setGuid(Warehouse.guid)
                .setUa(Warehouse.ua)
                .setImei(Warehouse.imei)
                .setDeviceId(Warehouse.deviceId)
                .setExperimentConfig(Furion.getSDKService(IDynamicConfigWrapper::class.java).getExperimentConfig())
                .setDynamicConfig(dynamicConfig)
                .setSimpleConfig(Warehouse.oversea, Warehouse.testEnv)
        NSEasy.initNSSignal(builder.build(), Warehouse.oversea, Warehouse.testEnv)
        isInitNSWrapper = true
        // For example, if initUid was 100 and the uid became 200 while the SDK started, the
        // observer sent nothing because the flag was false. Here 200 differs from 100, so an
        // update with uid 200 goes out.
        val latestUid = dependencyUid.get()
        if (latestUid != initUid) {
            NS.get(NSUserInfoApi::class.java).updateUserInfo(NSUserInfoApi.NSUserInfo.Builder().setUid(latestUid).build())
        }
    }

    override fun getInitDoneMsg(): INecessaryMessage = NsInitDone()

    override fun getGUID() = mDependencyGUID

    /**
     * Limits initialization to the process whose name equals the application package name.
     */
    override fun initProcessCluster(): MutableList<String> {
        val name = mutableListOf<String>()
        name.add(Kernel.application.packageName)
        return name
    }

    override fun initInMainThread() = true
}
