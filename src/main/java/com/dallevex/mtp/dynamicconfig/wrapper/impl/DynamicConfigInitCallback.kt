/*
 * Supplies the dynamic-config SDK with identity data taken from Warehouse, plus the login ticket
 * from the UDB wrapper when one exists.
 */
package com.dallevex.mtp.dynamicconfig.wrapper.impl

import com.dallevex.mtp.dynamicconfig.api.InitCallback
import com.dallevex.mtp.dynamicconfig.api.InitInfo
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.huyaudbunify.bean.ResGetTicket

class DynamicConfigInitCallback: InitCallback {

    override fun getInitInfo(): InitInfo {
        val info = InitInfo()
        info.setAppId(Warehouse.bId)
        info.setUid(Warehouse.uid)
        info.setUA(Warehouse.ua)
        info.setGuid(Warehouse.guid)
        // When getTicket returns null, the token and token type are left unset and the InitInfo is
        // returned without them.
        val ticket: ResGetTicket? = Furion.getSDKService(IUDBWrapper::class.java).getTicket()
        ticket?.let {
            info.setToken(it.token)
            info.setTokenType(it.tokenType)
        }
        return info
    }

    override fun getDeviceId(): String? = Warehouse.deviceId
}
