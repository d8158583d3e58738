/*
 * safeLaunch fills a CoroutineCallback through a builder lambda, then launches its block in the
 * receiver scope, with an exception handler passing uncaught failures to onError.
 */
package com.dallevex.core.util

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.safeLaunch(init: CoroutineCallback.() -> Unit): Job {
    val callback = CoroutineCallback()
    callback.init()
    return launch(CoroutineExceptionHandler { _, exception ->
        callback.onError(exception)
    } + GlobalScope.coroutineContext) {
        callback.block()
    }
}
