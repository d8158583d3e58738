/*
 * Bootstraps app-wide services at startup. init stores the Application and wires ServiceCenter to
 * the logger and event callbacks nested here. It registers an empty config, then installs Furion,
 * fills Warehouse and calls Furion.init with a Parameters object.
 */
package com.dallevex.top.app

import android.app.Application
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.Parameters
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.tools.StorageUtils
import com.dallevex.service.core.ServiceCallback
import com.dallevex.service.core.ServiceCenter
import com.dallevex.service.core.ServiceConfig
import com.dallevex.service.core.ServiceLogger
import java.io.File

class AppHolder {
    companion object AppCompanion {
        lateinit var instance: Application
        /**
         * Must run before anything reads instance, which is lateinit and throws if read earlier.
         * Furion.install comes before the Warehouse fields are set, and those are set before
         * Furion.init receives the parameters.
         */
        fun init(
            application: Application,
            testEnv: Boolean,
            channel: String,
            uid: Long
        ) {
            instance = application
            ServiceCenter.getInstance().init(MTPApi.LOGGER, LoggerCallback(), ServiceEventCallback())
            ServiceCenter.registerConfig(EmptyMapProvider())
            Furion.install(application)
            Warehouse.uid = uid
            Warehouse.testEnv = testEnv
            Warehouse.app_market = channel
            val parameters = Parameters()
            parameters.physicalCore = true
            parameters.appSrc = "topplayer&CN&2052"
            // Only the path of the logs subfolder under the StorageUtils cache directory is built
            // here; the folder is not created on disk.
            val file = File(StorageUtils.getCacheDir(application), "logs")
            parameters.logDir = file.path
            Furion.init(parameters)
        }

    }

    /**
     * Sends ServiceCenter debug and error output to MTPApi.DEBUGGER, and debug output is enabled
     * only for snapshot builds.
     */
    class LoggerCallback : ServiceLogger {
        override fun isDebugEnabled(): Boolean {
            return MTPApi.ENVVAR.isSnapshot
        }

        override fun debug(format: String, vararg args: Any) {
            MTPApi.DEBUGGER.crashIfDebug(format, *args)
        }

        override fun error(cause: Throwable, format: String, vararg args: Any) {
            MTPApi.DEBUGGER.crashIfDebug(cause, format, *args)
        }

    }

    /**
     * Returns a new empty map on every call, so ServiceCenter gets no built-in or runtime entries.
     */
    class EmptyMapProvider : ServiceConfig() {
        override fun getBuiltinMap(): MutableMap<String, String> {
            return HashMap()
        }

        override fun getRuntimeMap(): MutableMap<String, String> {
            return HashMap()
        }

    }

    class ServiceEventCallback : ServiceCallback {
        override fun onServiceStart(instance: Any) {
            MTPApi.LOGGER.debug("IAbsXServiceCallback onServiceStart----${instance.toString()}")

        }

        override fun onServiceStop(instance: Any) {
            MTPApi.LOGGER.debug("IAbsXServiceCallback onServiceStop----${instance.toString()}")
        }

        override fun onServiceEvent(instance: Any, event: Any) {
            MTPApi.LOGGER.debug("IAbsXServiceCallback dispatchEvent----${instance.toString()}")
        }

    }
}
