/*
 * Holds two process-wide caches: one proxy object per wrapper class, and, for each proxy, a map
 * from Method to the arguments stored on its first caching. getProxy and cacheProxy guard the
 * class map with its own lock. cacheInvoke takes the outer lock only when a proxy has no entry
 * yet, then locks each per-proxy map separately.
 */
package com.dallevex.mtp.furion.core.hub.proxy

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import java.lang.reflect.Method
import java.util.HashMap

object ProxyCenter {
    private val mProxyStorage = HashMap<Class<*>, Any>()
    private val mInvokeStorage = HashMap<Any, HashMap<Method, Array<Any?>>>()

    /**
     * Reads under the lock and returns null when nothing is cached.
     */
    fun getProxy(iSDKWrapper: Class<out ISDKWrapper>): Any? {
        synchronized(mProxyStorage) {
            return mProxyStorage.get(iSDKWrapper)
        }
    }

    /**
     * Replaces any proxy already stored for the class and returns the given one, so a caller can
     * cache and return in one expression.
     */
    fun cacheProxy(iSDKWrapper: Class<*>, proxy: Any): Any {
        synchronized(mProxyStorage) {
            mProxyStorage.put(iSDKWrapper, proxy)
        }
        return proxy
    }

    /**
     * First entry per method wins: a later call for the same Method with different arguments is
     * dropped.
     */
    fun cacheInvoke(proxy: Any, invoker: Pair<Method, Array<Any?>>) {
        var ivk = mInvokeStorage.get(proxy)
        if (ivk != null) {
            synchronized(ivk!!) {
                if (!ivk!!.containsKey(invoker.first)) {
                    ivk!!.put(invoker.first, invoker.second)
                }
            }
        } else {
            synchronized(mInvokeStorage) {
                // Re-read under the outer lock so two threads that both saw null don't install
                // separate maps for the same proxy.
                ivk = mInvokeStorage.get(proxy)
                if (ivk == null) {
                    ivk = HashMap()
                    mInvokeStorage.put(proxy, ivk!!)
                }
                synchronized(ivk!!) {
                    if (!ivk!!.containsKey(invoker.first)) {
                        ivk!!.put(invoker.first, invoker.second)
                    }
                }
            }
        }
    }

}
