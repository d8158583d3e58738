/*
 * Outcome of a permission request: granted, denied, or needing a rationale.
 */
package com.dallevex.core.permission

sealed class PermissionResult {
    class Denied(private val permissions: Array<String>) : PermissionResult()
    class ShowRationale(private val permissions: Array<String>) : PermissionResult()
    object Granted : PermissionResult()
}
