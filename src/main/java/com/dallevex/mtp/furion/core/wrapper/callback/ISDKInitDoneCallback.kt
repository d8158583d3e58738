/*
 * Callback contract with one method, onInitDone, that takes and returns nothing.
 */
package com.dallevex.mtp.furion.core.wrapper.callback

interface ISDKInitDoneCallback {
    fun onInitDone()
}
