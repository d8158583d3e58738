/*
 * Reports two device identifiers as analytics events: reportDeviceIds sends the Umeng ID first,
 * then the Android ID, each under the key "deviceId". The Umeng ID is fetched by reflection, so no
 * compile-time reference to that SDK is needed. Every reflective step silently ignores its own
 * failure, and the ID is then left null.
 */
package com.dallevex.core.util

import android.content.Context
import android.provider.Settings
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class DeviceIdUtils {

    companion object {
        fun reportDeviceIds(context: Context) {
            reportUmengDeviceId(context)
            reportHiidoDeviceId(context)
        }

        private fun reportUmengDeviceId(context: Context) {
            val umengId = getUmengDeviceId(context)
            UmengEvent.tech_deviceid_umeng.report("deviceId", umengId)
        }

        private fun reportHiidoDeviceId(context: Context) {
            val hiidoId = getAndroidId(context)
            UmengEvent.tech_deviceid_hiido.report("deviceId", hiidoId)
        }

        private fun getUmengDeviceId(context: Context): String? {
            var umengId: String? = null
            var umCls: Class<*>? = null
            try {
                umCls = Class.forName("com.umeng.commonsdk.UMConfigure")
            } catch (e: ClassNotFoundException) {

            }

            // A missing class, a missing method, a failed invoke or a null result each leave
            // umengId null.
            if (umCls != null) {
                var method: Method? = null
                var result: Any? = null
                try {
                    method = umCls.getMethod("getUMIDString", Context::class.java)
                } catch (e: NoSuchMethodException) {

                }

                if (method != null) {
                    try {
                        // The null receiver calls getUMIDString as a static method, with the
                        // context as its only argument.
                        result = method.invoke(null, context)
                    } catch (e: IllegalAccessException) {

                    } catch (e: InvocationTargetException) {

                    }

                    if (result != null) {
                        umengId = result.toString()
                    }
                }
            }
            return umengId
        }

        private fun getAndroidId(context: Context): String? {
            // If the settings lookup throws, the initial empty value is returned; otherwise the
            // method returns whatever Settings.Secure gives back, which may be null.
            var androidId: String? = ""
            try {
                androidId = Settings.Secure.getString(context.contentResolver,
                    Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
            }

            return androidId
        }

    }
}
