/*
 * Lifecycle observer whose ON_STOP handler always throws NullPointerException, so stopping any
 * observed owner raises it.
 */
package com.dallevex.top.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ThemeTabDialogStopObserver:LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        throw NullPointerException()
    }
}
