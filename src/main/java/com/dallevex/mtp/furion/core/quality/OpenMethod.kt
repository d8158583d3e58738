/*
 * One open call: its nanosecond start, class:method:signature key, outermost flag, SDK, and a flag
 * for being called from run.
 */
package com.dallevex.mtp.furion.core.quality

data class OpenMethod(
    val invokeTime: Long, val signature: String, val top: Boolean,
    val sdkName: String,
    val sdkVersion: String,
    val  threadTop : Boolean
)
