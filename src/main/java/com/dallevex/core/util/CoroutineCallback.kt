/*
 * Holds a suspend body and an error handler, both no-ops by default.
 */
package com.dallevex.core.util

data class CoroutineCallback(
    var block: suspend () -> Unit = {},
    var onError: (Throwable) -> Unit = {}
)
