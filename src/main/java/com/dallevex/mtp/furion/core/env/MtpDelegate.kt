/*
 * Installs context, environment, debug and logging implementations into MTPApi, each as an
 * anonymous object that forwards to Kernel, Warehouse or android.util.Log. The getters read Kernel
 * and Warehouse on every call instead of copying values at init, so later changes there show
 * through. The debug hooks log through MTPApi.LOGGER. The logger maps each level straight onto the
 * matching Log call.
 */
package com.dallevex.mtp.furion.core.env

import android.app.Application
import android.content.Context
import android.util.Log
import com.dallevex.mtp.api.ContextApi
import com.dallevex.mtp.api.DebugApi
import com.dallevex.mtp.api.EnvVarApi
import com.dallevex.mtp.api.LogApi
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel

object MtpDelegate {
    /**
     * Default tag for the DebugApi hooks and for the LogApi overloads that take no tag argument.
     */
    private var TAG = "MtpDelegate"

    fun init() {
        // Both methods return whatever Kernel.application holds when they are called, not when
        // init() ran.
        MTPApi.setContextApi(object : ContextApi {
            override fun getApplication(): Application = Kernel.application
            override fun getApplicationContext(): Context = Kernel.application.applicationContext

        })
        MTPApi.setEnvVarApi(object : EnvVarApi {
            override fun isDebuggable(): Boolean = Warehouse.debug

            // Returns a fixed 0 and does not consult Warehouse.
            override fun getHotFixVersionCode(): Int = 0

            override fun getVersionCode(): Int = Warehouse.versionCode.toInt()

            override fun isTestEnv(): Boolean = Warehouse.testEnv

            override fun getChannelName(): String? = Warehouse.app_market

            override fun getVersionName(): String = Warehouse.versionName

            /**
             * 是否是快照版
             *
             * @return true 是快照版
             */
            override fun isSnapshot(): Boolean = Warehouse.versionName.contains("snapshot")

        })
        // Each crashIfDebug overload only writes format and args at error level under
        // MtpDelegate's tag. MTPApi.LOGGER is read when a hook fires, so the hook uses whichever
        // logger is current then, not at registration.
        MTPApi.setDebugger(object : DebugApi {
            override fun crashIfDebug(format: String, vararg args: Any?) {
                MTPApi.LOGGER.error(TAG, format, *args)
            }

            override fun crashIfDebug(e: Throwable?, format: String, vararg args: Any?) {
                MTPApi.LOGGER.error(TAG, format, *args)
            }

            override fun crashIfDebug(test: Boolean, format: String, vararg args: Any?) {
                MTPApi.LOGGER.error(TAG, format, *args)
            }
        })
        MTPApi.setLogger(object : LogApi {
            // True only for levels of 4 and above: a level of 3 gives false, while 4 or 5 gives
            // true.
            override fun isLogLevelEnabled(logLevel: Int): Boolean = 4 <= logLevel

            // Tagged overloads turn TAG into a string with Kotlin's nullable toString(), so a null
            // TAG becomes the tag "null" instead of throwing.
            override fun warn(TAG: Any?, msg: String) {
                Log.w(TAG.toString(), msg)
            }

            override fun warn(TAG: Any?, format: String?, vararg args: Any?) {
                // format!! throws NullPointerException for a null format. String.format uses the
                // default locale and throws an IllegalFormatException when args don't fit the
                // format, for example "%d" given a String.
                Log.w(TAG.toString(), String.format(format!!, *args))
            }

            override fun warn(TAG: Any?, e: Throwable?) {
                Log.w(TAG.toString(), e)
            }

            override fun warn(TAG: Any?, msg: String?, e: Throwable?) {
                Log.w(TAG.toString(), msg, e)
            }

            override fun warn(msg: String) {
                // Here TAG is MtpDelegate's own field, because no parameter shadows it in the
                // untagged overloads.
                Log.w(TAG, msg)
            }

            override fun uncaughtException(e: Throwable?) {
                Log.w(TAG, e)
            }

            override fun flushToDisk() {
            }

            // fatal writes through Log.e, the same level as error, so the two are
            // indistinguishable in Logcat.
            override fun fatal(TAG: Any?, msg: String) {
                Log.e(TAG.toString(), msg)
            }

            override fun fatal(TAG: Any?, format: String?, vararg args: Any?) {
                Log.e(TAG.toString(), String.format(format!!, *args))
            }

            override fun fatal(TAG: Any?, e: Throwable?) {
                // Log.e has no (tag, Throwable) overload, so an empty message is passed to reach
                // (tag, msg, tr). warn above uses Log.w's own (tag, Throwable) form instead.
                Log.e(TAG.toString(), "", e)
            }

            override fun fatal(TAG: Any?, msg: String?, e: Throwable?) {
                Log.e(TAG.toString(), msg, e)
            }

            override fun fatal(msg: String) {
                Log.e(TAG, msg)
            }

            override fun info(TAG: Any?, msg: String) {
                Log.i(TAG.toString(), msg)
            }

            override fun info(TAG: Any?, format: String?, vararg args: Any?) {
                Log.i(TAG.toString(), String.format(format!!, *args))
            }

            override fun info(TAG: Any?, e: Throwable?) {
                Log.i(TAG.toString(), "", e)
            }

            override fun info(TAG: Any?, msg: String?, e: Throwable?) {
                Log.i(TAG.toString(), msg, e)
            }

            override fun info(msg: String) {
                Log.i(TAG, msg)
            }

            override fun error(TAG: Any?, msg: String) {
                Log.e(TAG.toString(), msg)
            }

            override fun error(TAG: Any?, format: String?, vararg args: Any?) {
                Log.e(TAG.toString(), String.format(format!!, *args))
            }

            override fun error(TAG: Any?, e: Throwable?) {
                Log.e(TAG.toString(), "", e)
            }

            override fun error(TAG: Any?, msg: String?, e: Throwable?) {
                Log.e(TAG.toString(), msg, e)
            }

            override fun error(msg: String) {
                Log.e(TAG, msg)
            }

            // verbose and debug write directly to Log.v and Log.d without checking
            // isLogLevelEnabled, leaving any filtering to Logcat.
            override fun verbose(TAG: Any?, msg: String) {
                Log.v(TAG.toString(), msg)
            }

            override fun verbose(TAG: Any?, format: String?, vararg args: Any?) {
                Log.v(TAG.toString(), String.format(format!!, *args))
            }

            override fun verbose(TAG: Any?, e: Throwable?) {
                Log.v(TAG.toString(), "", e)
            }

            override fun verbose(TAG: Any?, msg: String?, e: Throwable?) {
                Log.v(TAG.toString(), msg, e)
            }

            override fun verbose(msg: String) {
                Log.v(TAG, msg)
            }

            override fun debug(TAG: Any?, msg: String) {
                Log.d(TAG.toString(), msg)
            }

            override fun debug(TAG: Any?, format: String?, vararg args: Any?) {
                Log.d(TAG.toString(), String.format(format!!, *args))
            }

            override fun debug(TAG: Any?, e: Throwable?) {
                Log.d(TAG.toString(), "", e)
            }

            override fun debug(TAG: Any?, msg: String?, e: Throwable?) {
                Log.d(TAG.toString(), msg, e)
            }

            override fun debug(msg: String) {
                Log.d(TAG, msg)
            }

        })
    }


}
