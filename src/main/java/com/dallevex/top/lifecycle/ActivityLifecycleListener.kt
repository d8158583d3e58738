/*
 * Receives each activity along with the lifecycle event it just passed.
 */
package com.dallevex.top.lifecycle

import android.app.Activity
import androidx.lifecycle.Lifecycle

interface ActivityLifecycleListener {
    fun onLifecycleEvent(activity: Activity, lifecycleEvent: Lifecycle.Event)
}
