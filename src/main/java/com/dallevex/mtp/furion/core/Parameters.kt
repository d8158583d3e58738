/*
 * Holds mutable settings passed to Furion.init, each with a default.
 */
package com.dallevex.mtp.furion.core

class Parameters {
    var appSrc = "mtpdemo_android&CN&2052"
    var physicalCore = false
    var logDir = ""
}
