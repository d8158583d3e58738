/*
 * Looks up an SDK name by a wrapper class key; only the key "all" is registered, mapping to
 * itself, so any other key returns null.
 */
package com.dallevex.mtp.furion.core.quality

class SdkContainer {

    private val sdkMappings = hashMapOf<String, String>()

    init {
        insertSdkName()
    }

    private fun insertSdkName() {
        sdkMappings["all"] = "all"
    }

    fun getSdkName(sdkWrapperClass: String): String? {
        return sdkMappings[sdkWrapperClass]
    }

}
