/*
 * Event that carries a map of string keys to InitializationInfo records.
 */
package com.dallevex.mtp.furion.core.message

import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo

data class WrapperFinishMessage(val map: Map<String, InitializationInfo>)
