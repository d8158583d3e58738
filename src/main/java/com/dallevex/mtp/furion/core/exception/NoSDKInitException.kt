package com.dallevex.mtp.furion.core.exception

/**
 * Thrown by a wrapper proxy when a method is called before that wrapper's init is done.
 */
class NoSDKInitException(message: String) : RuntimeException(message)
