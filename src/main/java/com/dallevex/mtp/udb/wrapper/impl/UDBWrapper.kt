/*
 * A managed service that starts the UDB login SDK on the main thread and exposes its login state.
 * `init()` reads the app id from manifest metadata, configures LoginProxy and HuyaAuth, and
 * registers a UDBModule as handler. After that, the getters return whatever that handler last
 * cached. `getTicket()` is the exception and queries LoginProxy directly.
 */
package com.dallevex.mtp.udb.wrapper.impl

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.util.Log

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.udb.wrapper.api.UDBInitDone
import com.dallevex.service.core.ManagedService
import com.huyaudbunify.HuyaAuth
import com.huyaudbunify.bean.ResGetTicket
import com.hy.HyDeviceProxy
import com.hysdkproxy.LoginProxy

open class UDBWrapper : ManagedService(), IUDBWrapper {
    /**
     * Built with the main looper. Until a successful login reaches it, the getters return false,
     * an empty token and type 10.
     */
    private val mUDBModule = UDBModule(Looper.getMainLooper())

    override fun needJoin(): Boolean {
        return super<IUDBWrapper>.needJoin()
    }

    override fun supportHandler(): Boolean {
        return super<IUDBWrapper>.supportHandler()
    }

    override fun init() {
        LoginProxy.getInstance().setDeveloper(Warehouse.testEnv)
        // If the manifest has no metadata or no `HY_APPID` entry, the app id falls back to an
        // empty string instead of failing.
        val metaData: Bundle? = Kernel.application!!.packageManager.getApplicationInfo(Kernel.application!!.packageName, PackageManager.GET_META_DATA).metaData
        val appId = metaData?.getString("HY_APPID") ?: ""
        Log.e("UDBWrapper","udb HY_APPID is $appId")
        HyDeviceProxy.instance().setAppInfoId(appId, Warehouse.guid, Warehouse.androidId)
        LoginProxy.getInstance().init(Kernel.application, "")
        // Registering the handler is what lets `isLogin`, `getLoginToken` and `getLoginTokenType`
        // change. Before `init()` they keep their defaults.
        LoginProxy.getInstance().addHandler(mUDBModule)
        LoginProxy.getInstance().setForbidLog(true)
        // SDK log lines are forwarded to the MTP logger, with a null message replaced by an empty
        // string.
        HuyaAuth.getInstance().setLogCallBack {
            msg -> MTPApi.LOGGER.debug("IDT.UDBWrapper", "UDB_LOG: ${msg ?: ""}")
        }
    }

    override fun initInMainThread(): Boolean {
        return true
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return UDBInitDone()
    }

    /**
     * Limits initialization to the process named after the application package.
     */
    override fun initProcessCluster(): MutableList<String> {
        return mutableListOf(Kernel.application!!.packageName)
    }

    /**
     * 获取ticket
     */
    override fun getTicket(): ResGetTicket {
        // Reads the current default token from LoginProxy on each call, so it can differ from the
        // token cached at the last login callback.
        return LoginProxy.getInstance().defaultToken
    }

    /**
     * Only updates the shared `Warehouse` uid. It does not change the cached login flag or token.
     */
    override fun setUid(uid: Long) {
        Warehouse.uid = uid
    }

    override fun getLoginToken(): String {
        return mUDBModule.loginToken
    }

    override fun getLoginTokenType(): Int {
        return mUDBModule.loginTokenType
    }

    override fun isLogin(): Boolean {
        return mUDBModule.isLogin
    }

}
