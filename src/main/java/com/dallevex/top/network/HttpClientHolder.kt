/*
 * Lazily builds one shared OkHttpClient with 10-second connect, write and read timeouts;
 * @Synchronized makes concurrent first calls create only one instance.
 */
package com.dallevex.top.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClientHolder {

    private var client: OkHttpClient? = null

    @Synchronized
    fun getClient(): OkHttpClient {
        if (client == null) {
            client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()
        }
        return client!!
    }
}
