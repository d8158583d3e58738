/*
 * Exposes a static facade over Kernel for setting up and reaching SDK wrappers. install builds the
 * wrapper class list with the class named by Kernel.IRootSDKWrapper first. Any classes listed
 * under the manifest meta-data key "sdkwrappers" follow, and the list goes to Kernel.preSet with
 * the optional input stream. init forwards Parameters to Kernel.init, and the remaining calls hand
 * dependency setup, init-done callbacks and delayed initialization to Kernel. getSDKService
 * returns the real wrapper once Kernel reports it initialized, and otherwise a cached dynamic
 * proxy backed by SafeHandler.
 */
package com.dallevex.mtp.furion.core

import android.app.Application
import android.content.pm.PackageManager

import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.hub.proxy.ProxyCenter
import com.dallevex.mtp.furion.core.hub.proxy.SafeHandler
import com.dallevex.mtp.furion.core.message.IDelayMessage
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furion.core.wrapper.callback.ISDKInitDoneCallback

import java.io.InputStream
import java.lang.reflect.Proxy

class Furion {

    companion object {

        @JvmStatic
        fun install(application: Application) {
            // Same as the two-argument overload with no input stream.
            this.install(application, null)
        }

        @JvmStatic
        fun install(application: Application, plainText: InputStream?) {
            val wrapper: MutableList<Class<out ISDKWrapper>> = mutableListOf()
            (Class.forName(Kernel.IRootSDKWrapper) as Class<out ISDKWrapper>).apply {
                wrapper.add(this)
            }
            val key = "sdkwrappers"
            val packageManager = application.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(
                    application.packageName,
                    PackageManager.GET_META_DATA
                )
            val metaData = applicationInfo.metaData
            // A missing meta-data bundle or key yields an empty string, so only the root wrapper
            // is registered.
            val wrapperStr = metaData?.getString(key) ?: ""
            // Names are comma-separated; "a.B, c.D" adds two classes after the root and a lone
            // "a.B" adds one.
            val result = wrapperStr.isNotBlank()

            if (result) {
                wrapperStr.split(',').forEach {
                    // Each name is trimmed before lookup. A name that does not resolve makes
                    // Class.forName throw, and the exception leaves install.
                    val clazz = Class.forName(it.trim())
                    wrapper.add(clazz as Class<out ISDKWrapper>)
                }
            }

            Kernel.preSet(application, plainText, wrapper)
        }

        @JvmStatic
        fun init(parameters: Parameters) {
            Kernel.init(parameters)
        }

        @JvmStatic
        @Throws(Throwable::class)
        fun configure(
            childSDKWrapperClass: Class<out ISDKWrapper>,
            parentSDKWrapperClass: List<Class<out ISDKWrapper>>
        ) {
            Kernel.configureDependency(childSDKWrapperClass, parentSDKWrapperClass)
        }

        @JvmStatic
        fun isSDKInitDone(iSDKWrapper: Class<*>): Boolean = Kernel.isSDKInitDone(iSDKWrapper)

        @JvmStatic
        fun <T : ISDKWrapper> getSDKService(iSDKWrapperClass: Class<T>): T {

            var dst: ISDKWrapper
            // Once Kernel marks the wrapper initialized, callers get the real instance instead of
            // the proxy.
            if (Kernel.isSDKInitDone(iSDKWrapperClass)) {
                dst = Kernel.getSDKWrapper(iSDKWrapperClass)
            } else {
                // The first call before init builds a proxy and stores it through cacheProxy, and
                // later calls reuse it via getProxy. Proxy.newProxyInstance requires
                // iSDKWrapperClass to be an interface.
                dst = (ProxyCenter.getProxy(iSDKWrapperClass)
                    ?: ProxyCenter.cacheProxy(
                        iSDKWrapperClass,
                        Proxy.newProxyInstance(
                            SafeHandler::class.java.classLoader,
                            arrayOf(iSDKWrapperClass),
                            SafeHandler(iSDKWrapperClass)
                        )
                    )) as T
            }

            return dst as T
        }

        @JvmStatic
        fun bindSDKService(
            iSDKWrapperClass: Class<out ISDKWrapper>,
            initCallback: ISDKInitDoneCallback
        ) {
            Kernel.cacheInitDoneCallback(iSDKWrapperClass, initCallback)
        }

        @JvmStatic
        fun unBindSDKService(iSDKWrapperClass: Class<out ISDKWrapper>, initCallback: ISDKInitDoneCallback) {
            Kernel.deleteInitDoneCallback(iSDKWrapperClass, initCallback)
        }

        @JvmStatic
        fun railingSDKService(iSDKWrapperClass: Class<out ISDKWrapper>, iEventClass: Class<out IDelayMessage>){
            // Registers iEventClass with Kernel for this wrapper's delayed init. awakenSDKService
            // later hands Kernel an event instance.
            Kernel.delaySDKInit(iSDKWrapperClass, iEventClass)
        }

        @JvmStatic
        fun awakenSDKService(iEvent: IDelayMessage){
            Kernel.awakenSDKInit(iEvent)
        }

    }
}
