/*
 * Keeps an in-memory list of live activities, newest created first, and forwards every lifecycle
 * callback to the registered listeners as a Lifecycle.Event. register must be called with the
 * Application before the list can fill. Creation adds at index 0 and destruction removes, so index
 * 0 is the most recently created activity that is still alive; popUntil and finishAll trim the
 * list directly.
 */
package com.dallevex.top.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.dallevex.top.SplashActivity
import java.util.concurrent.CopyOnWriteArrayList

object ActivityStack {

    private val stacks = ArrayList<Activity>()

    /**
     * Copy-on-write, so the loops below iterate a snapshot and a listener may be added or removed
     * during dispatch.
     */
    private val listeners = CopyOnWriteArrayList<ActivityLifecycleListener>()

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            for (listener in listeners) {
                listener.onLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            for (listener in listeners) {
                listener.onLifecycleEvent(activity, Lifecycle.Event.ON_START)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            stacks.remove(activity)
            for (listener in listeners) {
                listener.onLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            for (listener in listeners) {
                listener.onLifecycleEvent(activity, Lifecycle.Event.ON_STOP)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // An activity recreated from saved state, other than SplashActivity, is finished and
            // the app's launch intent is started instead; returning early keeps it out of stacks
            // and sends no ON_CREATE.
            if (savedInstanceState != null && activity !is SplashActivity) {
                activity.finish()
                activity.startActivity(activity.packageManager.getLaunchIntentForPackage(activity.packageName))
                return
            }
            stacks.add(0, activity)
            for (listener in listeners) {
                listener.onLifecycleEvent(activity, Lifecycle.Event.ON_CREATE)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            for (listener in listeners) {
                listener.onLifecycleEvent(activity, Lifecycle.Event.ON_RESUME)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /**
     * Register activity lifecycle
     */
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    /**
     * Get top activity
     */
    fun getTopActivity(): Activity? {
        return stacks.getOrNull(0)
    }

    fun findActivity(predicate: (Activity) -> Boolean): Activity? {
        return stacks.firstOrNull(predicate)
    }

    /**
     * Pop until activity
     */
    fun popUntil(activity: Activity) {
        // Drops entries above the given activity without finishing them; if that activity isn't in
        // the list, the list ends up empty.
        while (stacks.isNotEmpty() && stacks[0] != activity) {
            stacks.removeAt(0)
        }
    }

    /**
     * Finish all
     */
    fun finishAll(){
        if (stacks.size > 0) {
            val iterator = stacks.iterator()
            while (iterator.hasNext()) {
                // Each activity is finished and removed here, so the later removal in
                // onActivityDestroyed finds nothing to remove.
                iterator.next().finish()
                iterator.remove()
            }
        }
    }
}
