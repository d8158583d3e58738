/*
 * Declares the UDB login service contract: setting the uid, reading the login token, ticket and
 * token type, and checking login state.
 */
package com.dallevex.mtp.udb.wrapper.api

import com.dallevex.mtp.furion.core.annotation.UnSafeInvoke
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.huyaudbunify.bean.ResGetTicket

interface IUDBWrapper: ISDKWrapper{
    fun setUid(uid: Long)

    fun getLoginToken(): String

    fun getTicket(): ResGetTicket

    fun getLoginTokenType(): Int
    @UnSafeInvoke
    fun isLogin(): Boolean
}
