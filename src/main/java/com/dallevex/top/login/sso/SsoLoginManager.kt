package com.dallevex.top.login.sso

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import android.util.Base64
import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.Observable
import java.util.UUID

/**
 * One-tap login through the carrier: the number of this phone's SIM, the carrier it belongs to and
 * a login token for that number, which the sign-in SDK turns into the number's account
 * (LoginProxy.loginMobileQuick). The token is Base64 of "number:nonce".
 * A stand-in for the carrier's one-tap SDK, which isn't here: its token comes from the carrier's gateway, signed
 * for the sign-in service; this one is only what the sign-in SDK stand-in (stubs, LoginProxy) reads.
 */
object SsoLoginManager {
    private const val TAG = "SsoLoginManager"

    /** Carrier types as the sign-in SDK numbers them; 0 is unknown. */
    const val CARRIER_MOBILE = 1
    const val CARRIER_UNICOM = 2
    const val CARRIER_TELECOM = 3

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * The SIM's number masked for display, e.g. "138****8000"; "" when there is none to use, in
     * which case one-tap login is not offered.
     */
    fun getPhoneNumber(): String {
        val number = readNumber()
        return if (number.length == 11) number.substring(0, 3) + "****" + number.substring(7) else ""
    }

    /**
     * A login token for the SIM's number; fails when the number can't be read.
     */
    fun getLoginToken(): Observable<String> {
        return Observable.fromCallable {
            val number = readNumber()
            if (number.length != 11) {
                throw IllegalStateException("无法获取本机号码")
            }
            Base64.encodeToString("$number:${UUID.randomUUID()}".toByteArray(), Base64.NO_WRAP)
        }
    }

    /**
     * The carrier of the SIM from its operator code (MCC+MNC), 0 when unknown.
     */
    fun getCarrier(context: Context): Int {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return 0
        return when (tm.simOperator) {
            "46000", "46002", "46004", "46007", "46008" -> CARRIER_MOBILE
            "46001", "46006", "46009" -> CARRIER_UNICOM
            "46003", "46005", "46011" -> CARRIER_TELECOM
            else -> 0
        }
    }

    /** The SIM's number without country code, "" when unknown or not allowed. */
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun readNumber(): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return try {
            val number = tm.line1Number ?: ""
            number.removePrefix("+86").filter { it.isDigit() }
        } catch (e: SecurityException) {
            KLog.info(TAG, "no permission to read the phone number")
            ""
        }
    }
}
