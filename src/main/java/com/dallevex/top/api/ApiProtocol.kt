/*
 * Sets up a singleton Retrofit protocol. On init it installs a loader that builds a Retrofit with
 * an RxJava2 call adapter, then passes itself to NS.initProtocol.
 */
package com.dallevex.top.api

import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.retrofit.RetrofitProtocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ApiProtocol : RetrofitProtocol() {
    init {
        setOnRetrofitLoader(object : RetrofitProtocol.OnRetrofitLoader {
            override fun onLoad(tag: String): Retrofit {
                // Each call builds a new Retrofit with the same base URL; the tag argument is not
                // used.
                return Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("http://api.example/").build()
            }
        })
        NS.initProtocol(ApiProtocol::class.java, this)
    }
}
