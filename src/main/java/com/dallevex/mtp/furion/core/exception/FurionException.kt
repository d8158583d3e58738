package com.dallevex.mtp.furion.core.exception

/**
 * Thrown when Furion is used against its rules (e.g. changing the root wrapper's dependency).
 */
class FurionException(message: String) : RuntimeException(message)
