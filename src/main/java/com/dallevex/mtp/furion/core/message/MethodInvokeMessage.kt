/*
 * Event carrying one timed method call: its identity, seconds taken, and SDK.
 */
package com.dallevex.mtp.furion.core.message

data class MethodInvokeMessage(
    val className: String,
    val methodName: String,
    val methodSignature: String,
    val invokeTime: Double,
    val sdkName: String,
    val sdkVersion: String
)
