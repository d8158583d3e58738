package com.dallevex.mtp.furion.core.annotation

/**
 * Marks a wrapper method that a proxy may forward at once, before the wrapper's init is done
 * (SafeHandler reads it at run time).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UnSafeInvoke
