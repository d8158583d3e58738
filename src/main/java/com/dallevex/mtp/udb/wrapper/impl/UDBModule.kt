/*
 * A handler built on a given looper that watches login results and copies the uid, token and login
 * flag from the login SDK into fields and `Warehouse`. UDBWrapper registers it with LoginProxy and
 * reads those fields through its getters.
 */
package com.dallevex.mtp.udb.wrapper.impl

import android.os.Looper
import android.util.Log

import com.dallevex.mtp.furion.core.cache.Warehouse
import com.huyaudbunify.core.AuthEvent
import com.huyaudbunify.core.LoginEvent
import com.huyaudbunify.handler.HYHandler
import com.huyaudbunify.handler.ProxyEventHandlerEx
import com.hysdkproxy.LoginProxy

/**
 * 监听登录回调，缓存uid、登录状态和token的Handler
 */
class UDBModule (looper: Looper) : HYHandler(looper) {
    private var TAG: String = "UDBModule"

    var isLogin = false
    var loginToken: String = ""
    var loginTokenType = 10

    @HYHandler.MessageHandler(message = 110004)
    fun onAuthRes(et: LoginEvent.LoginResNGEvent) {
        // Only proxy login events whose `uSrvResCode` is 4 and that carry an
        // `AuthEvent.LoginEvent` with a uid update any state. Every other result is ignored, so
        // earlier values stay.
        if (et is ProxyEventHandlerEx.ProxyLoginResNGEvent
                && et.uSrvResCode == 4) {
            if (et.event is AuthEvent.LoginEvent) {
                if (et.event.uid != null) {
                    Warehouse.uid = et.event.uid!!.toLong()
                    Log.d(TAG, "login success uid--------" + Warehouse.uid)
                    // The token is read from LoginProxy when the callback runs, not taken from the
                    // event.
                    val token = LoginProxy.getInstance().defaultToken
                    loginToken = token.token
                    loginTokenType = token.tokenType
                    // Nothing in this class sets `isLogin` back to false once it is true.
                    isLogin = true
                }
            }
        }
    }

}
