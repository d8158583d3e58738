package com.dallevex.top.testing

import java.security.Permission

/**
 * Runs [block] with `System.exit` refused (JDK 17 still takes a security manager): returns the
 * status the app asked to exit with, or null when it asked for none. The app's "switch and quit"
 * paths end the process, which would end the test JVM.
 */
fun exitStatusOf(block: () -> Unit): Int? {
    var status: Int? = null
    val before = System.getSecurityManager()
    @Suppress("DEPRECATION")
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(code: Int) {
            status = code
            throw SecurityException("exit $code")
        }
    })
    try {
        block()
    } catch (e: SecurityException) {
        if (status == null) throw e
    } finally {
        @Suppress("DEPRECATION")
        System.setSecurityManager(before)
    }
    return status
}
