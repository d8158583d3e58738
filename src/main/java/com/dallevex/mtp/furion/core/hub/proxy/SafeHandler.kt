/*
 * Routes calls on a dynamic proxy to the SDK wrapper instance that Kernel holds for one wrapper
 * class. Methods without UnSafeInvoke are gated on Kernel reporting that class's SDK as
 * initialised: the handler waits once, then throws NoSDKInitException. Annotated methods skip the
 * check and are invoked at once.
 */
package com.dallevex.mtp.furion.core.hub.proxy

import android.util.Log
import com.dallevex.mtp.furion.core.annotation.UnSafeInvoke
import com.dallevex.mtp.furion.core.exception.NoSDKInitException
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class SafeHandler(iSDKWrapperClass: Class<out ISDKWrapper>) : InvocationHandler {
    var mISDKWrapperClass = iSDKWrapperClass
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        if (method?.getAnnotation(UnSafeInvoke::class.java) == null) {

            // If init is not yet done, block the caller for six seconds before checking the SDK state
            if (!Kernel.isSDKInitDone(mISDKWrapperClass)) {
                runBlocking {
                    GlobalScope.async {
                        delay(6_000)
                    }.join()
                }
            }

            // Checked again after the wait; if the SDK is still not done, the call fails instead
            // of reaching the wrapper.
            if (!Kernel.isSDKInitDone(mISDKWrapperClass)) {
                throw NoSDKInitException("SDK has't finished, can't invoke method-->${method?.toString()}")
            } else {
                Log.e("SDKWrapper", "SDKWrapper start invoke by Proxy")
            }
        }
        // Null or empty args take the no-argument invoke. The wrapper is fetched from Kernel on
        // every call, and exceptions it throws arrive wrapped in InvocationTargetException.
        return if (args != null && args.isNotEmpty()) {
            method!!.invoke(Kernel.getSDKWrapper(mISDKWrapperClass), *args)
        } else {
            method!!.invoke(Kernel.getSDKWrapper(mISDKWrapperClass))
        }
    }

}
