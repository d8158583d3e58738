/*
 * Data event holding a single INecessaryMessage, compared and hashed by that value.
 */
package com.dallevex.mtp.furion.core.message

data class WrapperMessage(val message: INecessaryMessage)
